package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityIntegralMall;
import com.lormebex.sdk.service.ActivityIntegralMallService;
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
 * Spring bean name for this component; name-based wiring must use it.
 */
@Component("activityIntegralMallService")
public class ActivityIntegralMallServiceImpl implements ActivityIntegralMallService {

	private static final Log log = LogFactory.getLog(ActivityIntegralMallServiceImpl.class);

	@Autowired
	private Dao dao;
	
	public Boolean deleteActivityIntegralMall(Long id) throws ServiceDaoException,ServiceException {
		try {
			return dao.delete(ActivityIntegralMall.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}		
	}

	public ActivityIntegralMall getActivityIntegralMall(Long id) throws ServiceDaoException,ServiceException {
		try {
			// A null id returns null and skips the Dao.
			if (null == id) {
				return null;
			}
			return dao.get(ActivityIntegralMall.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveActivityIntegralMall(ActivityIntegralMall activityIntegralMall) throws ServiceDaoException,ServiceException {
		try {
			// The generated key is cast to Long; a key of another type causes ClassCastException,
			// which escapes the DaoException handler.
			return (Long)dao.save(activityIntegralMall);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateActivityIntegralMall(ActivityIntegralMall activityIntegralMall) throws ServiceDaoException,ServiceException {
		try {
			dao.update(activityIntegralMall);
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
	
	public List<ActivityIntegralMall> getActivityIntegralMallByAppId(Long appId) throws ServiceDaoException,ServiceException{
		try {
	        // appId is the named query's only positional parameter.
	        List<Serializable> ids = dao.getIdList("getActivityIntegralMallByAppId", new Object[]{appId});
	        // CollectionUtils.isEmpty covers both null and an empty list, and either case makes
	        // the method return null rather than an empty list.
	        if(CollectionUtils.isEmpty(ids)||ids.size()<=0){
	               return null;
	        }
	        return dao.getList(ActivityIntegralMall.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
	
}
