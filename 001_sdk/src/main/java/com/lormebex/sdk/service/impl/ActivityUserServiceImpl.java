package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityUser;
import com.lormebex.sdk.service.ActivityUserService;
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
 * Spring registers this component under this bean name.
 */
@Component("activityUserService")
public class ActivityUserServiceImpl implements ActivityUserService {

	private static final Log log = LogFactory.getLog(ActivityUserServiceImpl.class);

	@Autowired
	private Dao dao;
	
	public Boolean deleteActivityUser(Long id) throws ServiceDaoException,ServiceException {
		try {
			return dao.delete(ActivityUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}		
	}

	public ActivityUser getActivityUser(Long id) throws ServiceDaoException,ServiceException {
		try {
			// A null id short-circuits to null without a Dao call.
			if (null == id) {
				return null;
			}
			return dao.get(ActivityUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveActivityUser(ActivityUser activityUser) throws ServiceDaoException,ServiceException {
		try {
			// The save result is cast to Long; any other key type raises ClassCastException, which
			// is not converted to ServiceDaoException.
			return (Long)dao.save(activityUser);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateActivityUser(ActivityUser activityUser) throws ServiceDaoException,ServiceException {
		try {
			dao.update(activityUser);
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
	
	public ActivityUser getActivityUserByAppIdAndServerIdAndRoleId(Long appId,String serverId,
			String roleId) throws ServiceDaoException,ServiceException{
		try {
	        // Parameters go to the named mapping by position as appId, serverId, roleId. The
	        // mapping returns one id, so each such triple identifies at most one user.
	        Long id = (Long) dao.getMapping("getActivityUserByAppIdAndServerIdAndRoleId", new Object[]{appId,serverId,roleId});
	        // No mapped id means no user for that app, server and role, and null is returned.
	        if (null == id) {
	               return null;
	        }
	        // Loads through getActivityUser, so the three-key path reads records the same way as
	        // the by-id path.
	        return getActivityUser(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
	
	public List<ActivityUser> getActivityUserByAppId(Long appId) throws ServiceDaoException,ServiceException{
		try {
	        List<Serializable> ids = dao.getIdList("getActivityUserByAppId", new Object[]{appId});
	        // A null or empty id list makes the method return null, so callers must check before
	        // iterating.
	        if(CollectionUtils.isEmpty(ids)||ids.size()<=0){
	               return null;
	        }
	        return dao.getList(ActivityUser.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	
}
