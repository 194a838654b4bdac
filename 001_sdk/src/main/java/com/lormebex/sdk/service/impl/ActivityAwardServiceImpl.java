/*
 * Wraps the injected Dao so callers can create, load, update and delete ActivityAward records and
 * list every award belonging to one app. Each data method passes its call straight to the Dao and
 * rethrows any DaoException as ServiceDaoException, so callers only handle service-level checked
 * exceptions. The per-app listing runs in two steps: a named query returns matching ids, then the
 * records are loaded by that id list.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityAward;
import com.lormebex.sdk.service.ActivityAwardService;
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
 * Registered under this bean name, which name-based injection or lookups must match.
 */
@Component("activityAwardService")
public class ActivityAwardServiceImpl implements ActivityAwardService {

	private static final Log log = LogFactory.getLog(ActivityAwardServiceImpl.class);

	@Autowired
	private Dao dao;
	
	public Boolean deleteActivityAward(Long id) throws ServiceDaoException,ServiceException {
		try {
			return dao.delete(ActivityAward.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}		
	}

	public ActivityAward getActivityAward(Long id) throws ServiceDaoException,ServiceException {
		try {
			// A null id returns null at once, without a Dao call.
			if (null == id) {
				return null;
			}
			return dao.get(ActivityAward.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveActivityAward(ActivityAward activityAward) throws ServiceDaoException,ServiceException {
		try {
			// The generated key is cast to Long, so an entity keyed by another type fails here
			// with ClassCastException, which the DaoException handler does not catch.
			return (Long)dao.save(activityAward);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateActivityAward(ActivityAward activityAward) throws ServiceDaoException,ServiceException {
		try {
			dao.update(activityAward);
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

	public List<ActivityAward> getActivityAwardByAppId(Long appId) throws ServiceDaoException,ServiceException{
		try {
	        List<Serializable> ids = dao.getIdList("getActivityAwardByAppId", new Object[]{appId});
	        // CollectionUtils.isEmpty is true for both null and empty lists, so an app with no
	        // awards yields null rather than an empty list and callers must null-check.
	        if(CollectionUtils.isEmpty(ids)||ids.size()<=0){
	               return null;
	        }
	        return dao.getList(ActivityAward.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
	
}
