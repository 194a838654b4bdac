/*
 * Manages User records through the injected generic DAO and rethrows each DaoException wrapped in
 * ServiceDaoException. Single-user lookups by platform, reg user or app fetch one id through
 * getMapping, then load it through getUser, so a missing mapping returns null. List lookups
 * resolve ids through named queries, then load all of them, and return null instead of an empty
 * list when nothing matches. Saves and updates stamp timestamps onto the user before writing.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.service.UserService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("userService")
public class UserServiceImpl implements UserService{
    private static final Log log =
        LogFactory.getLog(UserServiceImpl.class);
	
    @Autowired
    private Dao dao;

    @Override
    public Boolean deleteUser(Long id) throws ServiceDaoException,
    	ServiceException {
	try {
	    return dao.delete(User.class, id);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public User getUser(Long id) throws ServiceDaoException,
    	ServiceException {
	try {
	    // A null id returns null without a DAO call, and the mapping lookups below rely on this
	    // path.
	    if(null == id){
		return null;
	    }else{
		return dao.get(User.class, id);
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public User getUserByPlatformUserIdAndPlatform(String platformUserId,
    		Integer platformId,Long appId) throws ServiceDaoException, ServiceException {
	try {
	    // The platform user id is a String in this lookup, and it uses a different named mapping
	    // from the Long variant below.
	    Long id = (Long) dao.getMapping("getUserByPlatformUIdAndPlatformAndAppId", new Object[]{platformUserId,platformId,appId});
	    if (null == id) {
	    	return null;
	    }else{
	    	return getUser(id);
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

	@Override
    public User getUserByPlatformUserIdAndPlatformAndAppId(Long platformUserId,
		    Integer platformId,Long appId) throws ServiceDaoException, ServiceException {
	try {
	    Long id = (Long) dao.getMapping("getUserByPlatformUserIdAndPlatformAndAppId", new Object[]{platformUserId,platformId,appId});
	    if (null == id) {
	    	return null;
	    }else{
	    	return getUser(id);
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
	
	@Override
	public User getUserByDeviceId(String deviceId)
			throws ServiceDaoException, ServiceException {
		try {

			// Requests ids with the bounds 0 and 10 and returns only the first loaded user, so
			// when several users share a device, the query's ordering decides which one comes
			// back.
			List<Serializable> ids = dao.getIdList("getUserByDeviceId",
					new Object[] { deviceId }, 0, 10);
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(User.class, ids).get(0);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
    public List<User> getUserByDeviceIdAndAppId(String deviceId,Long appId,Integer platformId)
			throws ServiceDaoException, ServiceException {
		try {

			// Device id, app id and platform id all go into the query, and every matching user is
			// returned.
			List<Serializable> ids = dao.getIdList("getUserByDeviceIdAndAppId",
					new Object[] { deviceId,appId,platformId});
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(User.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

    @Override
    public Long saveUser(User user) throws ServiceDaoException,
    	ServiceException {
	try {
		// Overwrites any caller-set regTime and lastLoginAt with the current time. They come from
		// two separate clock reads, so they can differ by a millisecond.
		user.setRegTime(System.currentTimeMillis());
		user.setLastLoginAt(System.currentTimeMillis());
	    return (Long) dao.save(user);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    @Override
    public void updateUser(User user) throws ServiceDaoException,
    	ServiceException {
	try {
		// Every update, not only a login, refreshes lastLoginAt to the current time.
		user.setLastLoginAt(System.currentTimeMillis());
	    dao.update(user);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    @Override
	public List<User> getUserByPlatformUid(Long platformUserId)
			throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList("getUserByPlatformUserId",
					new Object[] { platformUserId });
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(User.class, ids);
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

    @Override
    public User getUserByRegUserIdAndAppId(Long regUserId, Long appId)
    	throws ServiceDaoException, ServiceException {
	try {
	    // The mapping gives at most one id per reg user and app pair; null means no such user.
	    Long id = (Long) dao.getMapping("getUserByRegUserIdAndAppId", new Object[]{regUserId,appId});
	    if (null == id) {
	    	return null;
	    }else{
	    	return getUser(id);
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public List<User> getUserByRegUserId(Long regUserId)
    	throws ServiceDaoException, ServiceException {
	try {
	    List<Serializable> ids = dao.getIdList("getUserByRegUserId", new Object[]{regUserId});
	    if (!CollectionUtils.isEmpty(ids) && ids.size() > 0) {
		return dao.getList(User.class, ids);
	    }else{
	     return null;
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    /**
     * This overload takes a Long id and two criteria and returns every match as a list. The String
     * overload above also needs an app id and returns a single user.
     */
    @Override
    public List<User> getUserByPlatformUserIdAndPlatform(Long platformUserId,
    		Integer platformId) throws ServiceDaoException, ServiceException {
	try {
	    List<Serializable> ids = dao.getIdList("getUserByPlatformUserIdAndPlatform", new Object[]{platformUserId,platformId});
	    if (!CollectionUtils.isEmpty(ids) && ids.size() > 0) {
		return dao.getList(User.class, ids);
	    }else{
	     return null;
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
}
