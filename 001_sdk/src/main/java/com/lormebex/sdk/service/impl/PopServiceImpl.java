/*
 * Serves a promotional event feature. It reads PopEvent and PopUser records through the generic
 * Dao and sends ticket and Zjyb operations to the dedicated PopDao. Event timing is checked
 * against the current system clock. User lookups resolve an Integer id through a named mapping
 * before loading the record. No DaoException is caught here, so Dao failures reach callers
 * unwrapped.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.dao.PopDao;
import com.lormebex.sdk.model.PopEvent;
import com.lormebex.sdk.model.PopUser;
import com.lormebex.sdk.service.PopService;
import com.matrixjoy.dal.dao.Dao;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("popService")
public class PopServiceImpl implements PopService {

	private final static Log log = LogFactory
			.getLog(PopServiceImpl.class);
	
	@Autowired
	private Dao dao;
	@Autowired
	private PopDao popDao;
	@Override
	public PopEvent getPopEvent(int eventId) {
		// Looks up the event by its int id directly and returns whatever the Dao yields, including
		// null.
		return dao.get(PopEvent.class, eventId);
	}

	@Override
	public boolean isPopEventTime(int eventId) {
		PopEvent event = dao.get(PopEvent.class, eventId);
		if(event == null){
			return false;
		}
		long nowTime = new Date().getTime();
		// The window is half-open, so the start time counts as inside and the end time as outside.
		// For example, with start 1000 ms and end 2000 ms, a current time of 1000 gives true and
		// 2000 gives false.
		if(event.getStartTime().getTime() <= nowTime && event.getEndTime().getTime() > nowTime ){
			return true;
		}
		return false;
	}
	@Override
	public PopUser getPopUser(long platformUid, int eventId) {
		// Arguments go in as eventId then platformUid, the reverse of this method's parameter
		// order. The mapped id is an Integer.
		Integer id = (Integer) dao.getMapping("getPopUserByEventIdAndPlatFormUid",new Object[]{eventId,platformUid});
		// No mapped id means the user has no record for this event, so null is returned without a
		// second Dao call.
		if(id == null){
			return null;
		}
		return dao.get(PopUser.class, id);
	}
	
	@Override
	public boolean updatePopUser(PopUser popUser){
		return dao.update(popUser);
	}

	@Override
	public List<PopUser> getPopUserListByEventIdAndStatus(long eventId,
			int status) {
		List<Serializable> ids = dao.getIdList(
				"getPopUserListByEventIdAndStatus",
				new Object[] { eventId, status });
		// An empty or null id list returns null, not an empty list.
		if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
			return null;
		} else {
			return dao.getList(PopUser.class, ids);
		}
	}

	@Override
	public int savePopUser(PopUser popUser) {
		// The key is cast to Integer and unboxed to int. A null key throws NullPointerException
		// and a non-Integer key throws ClassCastException.
		return (Integer) dao.save(popUser);
	}

	@Override
	public List<Map<String, Object>> getTicketByIp(String ip){		
		// The ticket and Zjyb methods pass their arguments straight to PopDao in the same order
		// and return its result unchanged.
		return popDao.getTicketByIp(ip);
	}

	@Override
	public Map<String, Object> getTicketByIpAndGameId(String ip,int gameId){
		return popDao.getTicketByIpAndGameId(ip,gameId);
	}
	
	@Override
	public boolean updateTicketStatus(String ip, int gameId) {
		return popDao.updateStatus(ip,gameId);
	}

	@Override
	public void insertZjyb(String mobile, String email, int mobileType){
		popDao.insertZjyb(mobile,email,mobileType);
	}
	
}
