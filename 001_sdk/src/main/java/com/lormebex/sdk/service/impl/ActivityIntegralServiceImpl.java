package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityIntegral;
import com.lormebex.sdk.service.ActivityIntegralService;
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
 * The bean name Spring registers this class under.
 */
@Component("activityIntegralService")
public class ActivityIntegralServiceImpl implements ActivityIntegralService {

	private static final Log log = LogFactory.getLog(ActivityIntegralServiceImpl.class);

	@Autowired
	private Dao dao;
	
	public Boolean deleteActivityIntegral(Long id) throws ServiceDaoException,ServiceException {
		try {
			return dao.delete(ActivityIntegral.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}		
	}

	public ActivityIntegral getActivityIntegral(Long id) throws ServiceDaoException,ServiceException {
		try {
			// A null id yields null without reaching the Dao.
			if (null == id) {
				return null;
			}
			return dao.get(ActivityIntegral.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveActivityIntegral(ActivityIntegral activityIntegral) throws ServiceDaoException,ServiceException {
		try {
			// The key from the Dao is cast to Long; a non-Long key throws ClassCastException
			// instead of a wrapped DaoException.
			return (Long)dao.save(activityIntegral);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateActivityIntegral(ActivityIntegral activityIntegral) throws ServiceDaoException,ServiceException {
		try {
			dao.update(activityIntegral);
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
	
	public ActivityIntegral getActivityIntegralByActivityUserId(Long activityUserId) throws ServiceDaoException,ServiceException{
		try {
	        // The mapping returns at most one id per activity user, so each user has at most one
	        // integral record; the id is cast to Long.
	        Long id = (Long) dao.getMapping("getActivityIntegralByActivityUserId", new Object[]{activityUserId});
	        // A user with no mapped record gets null here, before any load is attempted.
	        if (null == id) {
	               return null;
	        }
	        // Loads through getActivityIntegral so this lookup and the by-id read share one code
	        // path.
	        return getActivityIntegral(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
	
	public List<ActivityIntegral> getActivityIntegralByAppId(Long appId) throws ServiceDaoException,ServiceException{
		try {
	        List<Serializable> ids = dao.getIdList("getActivityIntegralByAppId", new Object[]{appId});
	        // With no matching ids the method returns null, not an empty list.
	        if(CollectionUtils.isEmpty(ids)||ids.size()<=0){
	               return null;
	        }
	        return dao.getList(ActivityIntegral.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
	
}
