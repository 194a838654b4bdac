/*
 * Stores and reads PushMessage records through the injected Dao. The status queries load ids with
 * named queries and then fetch the records, returning null when nothing matches.
 * getPushMessageByPushIdAndLocale maps a push id and locale to a single record id and reuses
 * getPushMessage to load it. Every DaoException is rethrown as ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PushMessage;
import com.lormebex.sdk.service.PushMessageService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("pushMessageService")
public class PushMessageServiceImpl implements PushMessageService {
	private static final Log log= LogFactory.getLog(PushMessageServiceImpl.class);
	/**
	 * All reads and writes here go through this Dao, which the setter below can also replace.
	 */
	@Autowired
	private Dao dao;

	@Override
	public Boolean deletePushMessage(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(PushMessage.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public PushMessage getPushMessage(Long id) throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null without calling the Dao, which
			// getPushMessageByPushIdAndLocale relies on only after its own null check.
			if(null==id){
				return null;
			}
			return dao.get(PushMessage.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long savePushMessage(PushMessage pushMessage) throws ServiceDaoException,
	ServiceException {
		try {
			// The cast requires the Dao's generated key to be a Long.
			return (Long) dao.save(pushMessage);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updatePushMessage(PushMessage pushMessage) throws ServiceDaoException,
	ServiceException {
		try {
			dao.update(pushMessage);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<PushMessage> getPushMessageByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// The status is the only query argument. When no id matches, the result is null, not
			// an empty list.
			List<Serializable> ids=dao.getIdList("getPushMessageByStatus", new Object[]{status });
			if(!CollectionUtils.isEmpty(ids) && ids.size()>0){
				return dao.getList(PushMessage.class, ids);
			}else{
				return null;
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<PushMessage> getPushMessageByAppIdAndStatus(long appId,
			int status) throws ServiceDaoException, ServiceException {
		try {
			// An empty match also returns null.
			List<Serializable> ids=dao.getIdList("getPushMessageByAppIdAndStatus", new Object[]{appId,status });
			if(!CollectionUtils.isEmpty(ids) && ids.size()>0){
				return dao.getList(PushMessage.class, ids);
			}else{
				return null;
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public PushMessage getPushMessageByPushIdAndLocale(Long pushId, String locale)
			throws ServiceDaoException, ServiceException {
		try {
			// getMapping resolves the pushId and locale pair to at most one id, so each pair
			// yields one message or null.
			Long id=(Long) dao.getMapping("getPushMessageByPushIdAndLocale", new Object[]{pushId,locale });
			if(null==id){
				return null;
			}
			// The record is loaded through getPushMessage, which shares the same null handling and
			// exception wrapping.
			return getPushMessage(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}


	public Dao getDao() {
		return dao;
	}
	public void setDao(Dao dao) {
		this.dao = dao;
	}

}
