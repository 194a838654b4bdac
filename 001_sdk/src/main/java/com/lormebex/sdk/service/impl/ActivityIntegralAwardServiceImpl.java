package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityIntegralAward;
import com.lormebex.sdk.service.ActivityIntegralAwardService;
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
 * Registered with Spring under this bean name.
 */
@Component("activityIntegralAwardService")
public class ActivityIntegralAwardServiceImpl implements ActivityIntegralAwardService {

	private static final Log log = LogFactory.getLog(ActivityIntegralAwardServiceImpl.class);

	@Autowired
	private Dao dao;
	
	public Boolean deleteActivityIntegralAward(Long id) throws ServiceDaoException,ServiceException {
		try {
			return dao.delete(ActivityIntegralAward.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}		
	}

	public ActivityIntegralAward getActivityIntegralAward(Long id) throws ServiceDaoException,ServiceException {
		try {
			// A null id is answered with null before the Dao is consulted.
			if (null == id) {
				return null;
			}
			return dao.get(ActivityIntegralAward.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveActivityIntegralAward(ActivityIntegralAward activityIntegralAward) throws ServiceDaoException,ServiceException {
		try {
			// The save result is cast to Long; a key of any other type raises ClassCastException,
			// which is not converted to ServiceDaoException.
			return (Long)dao.save(activityIntegralAward);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateActivityIntegralAward(ActivityIntegralAward activityIntegralAward) throws ServiceDaoException,ServiceException {
		try {
			dao.update(activityIntegralAward);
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
	
	public List<ActivityIntegralAward> getActivityIntegralAwardByAppId(Long appId) throws ServiceDaoException,ServiceException{
		try {
	        // Ids come from the named query and the records are then fetched in one list call.
	        List<Serializable> ids = dao.getIdList("getActivityIntegralAwardByAppId", new Object[]{appId});
	        // A null or empty id list returns null, so callers must check before iterating.
	        if(CollectionUtils.isEmpty(ids)||ids.size()<=0){
	               return null;
	        }
	        return dao.getList(ActivityIntegralAward.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
	
	public List<ActivityIntegralAward> getActivityIntegralAwardByAppIdAndGrade(Long appId,Integer grade) throws ServiceDaoException,ServiceException{
		try {
	        // The array order appId then grade is the positional order the named query receives,
	        // and a null grade is passed through unchanged to the query.
	        List<Serializable> ids = dao.getIdList("getActivityIntegralAwardByAppIdAndGrade", new Object[]{appId,grade});
	        // As in the per-app listing, no match yields null rather than an empty list.
	        if(CollectionUtils.isEmpty(ids)||ids.size()<=0){
	               return null;
	        }
	        return dao.getList(ActivityIntegralAward.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
}
