package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityBoxAward;
import com.lormebex.sdk.service.ActivityBoxAwardService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The bean name under which Spring registers this component for name-based wiring.
 */
@Component("activityBoxAwardService")
public class ActivityBoxAwardServiceImpl implements ActivityBoxAwardService {

	private static final Log log = LogFactory.getLog(ActivityBoxAwardServiceImpl.class);

	@Autowired
	private Dao dao;
	
	public Boolean deleteActivityBoxAward(Long id) throws ServiceDaoException,ServiceException {
		try {
			return dao.delete(ActivityBoxAward.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}		
	}

	public ActivityBoxAward getActivityBoxAward(Long id) throws ServiceDaoException,ServiceException {
		try {
			// Null ids never reach the Dao; the caller simply receives null.
			if (null == id) {
				return null;
			}
			return dao.get(ActivityBoxAward.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveActivityBoxAward(ActivityBoxAward activityBoxAward) throws ServiceDaoException,ServiceException {
		try {
			// The Dao's returned key is cast to Long; a key of any other type raises
			// ClassCastException instead of a wrapped DaoException.
			return (Long)dao.save(activityBoxAward);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateActivityBoxAward(ActivityBoxAward activityBoxAward) throws ServiceDaoException,ServiceException {
		try {
			dao.update(activityBoxAward);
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
	
	public List<ActivityBoxAward> getActivityBoxAwardByAppIdAndBoxId(Long appId,Long activityBoxId) throws ServiceDaoException,ServiceException{
		try {
	        // Parameters go to the named query by position in this array, appId first and
	        // activityBoxId second, so reordering them changes which columns are matched.
	        List<Serializable> ids = dao.getIdList("getActivityBoxAwardByAppIdAndBoxId", new Object[]{appId,activityBoxId});
	        // With no matching ids the method returns null, not an empty list.
	        if(CollectionUtils.isEmpty(ids)||ids.size()<=0){
	               return null;
	        }
	        return dao.getList(ActivityBoxAward.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
	
}
