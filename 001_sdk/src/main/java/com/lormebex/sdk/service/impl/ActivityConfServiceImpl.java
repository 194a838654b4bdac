package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityConf;
import com.lormebex.sdk.service.ActivityConfService;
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
 * The bean name this component is registered under.
 */
@Component("activityConfService")
public class ActivityConfServiceImpl implements ActivityConfService {

	private static final Log log = LogFactory.getLog(ActivityConfServiceImpl.class);

	@Autowired
	private Dao dao;
	
	public Boolean deleteActivityConf(Long id) throws ServiceDaoException,ServiceException {
		try {
			return dao.delete(ActivityConf.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}		
	}

	public ActivityConf getActivityConf(Long id) throws ServiceDaoException,ServiceException {
		try {
			// Null id returns null without calling the Dao.
			if (null == id) {
				return null;
			}
			return dao.get(ActivityConf.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveActivityConf(ActivityConf activityConf) throws ServiceDaoException,ServiceException {
		try {
			// The key from save is cast to Long, so a non-Long key throws ClassCastException.
			return (Long)dao.save(activityConf);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateActivityConf(ActivityConf activityConf) throws ServiceDaoException,ServiceException {
		try {
			dao.update(activityConf);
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
	
	public ActivityConf getActivityConfByAppId(Long appId) throws ServiceDaoException,ServiceException{
		try {
	        // The mapping yields at most one id, so an app is expected to map to one
	        // configuration; the result is cast to Long, which fails for any other key type.
	        Long id = (Long) dao.getMapping("getActivityConfByAppId", new Object[]{appId});
	        if (null == id) {
	               return null;
	        }
	        // Loading goes through getActivityConf, so the per-app path and the by-id path read
	        // records the same way.
	        return getActivityConf(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
	
	public List<ActivityConf> getAllActivityConf() throws ServiceDaoException,ServiceException{
		try {
	        // An empty argument array is passed because this named query takes no parameters.
	        List<Serializable> ids = dao.getIdList("getAllActivityConf", new Object[]{});
	        // No configurations at all yields null, not an empty list.
	        if(CollectionUtils.isEmpty(ids)||ids.size()<=0){
	               return null;
	        }
	        return dao.getList(ActivityConf.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
}
