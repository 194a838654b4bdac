/*
 * Data-access service for UserMobile rows, delegating to the generic DAO and rethrowing
 * DaoException wrapped in ServiceDaoException. Besides delete, get, save and update by id, it
 * finds a row by device id through the "getUserMobileByDeviceId" mapping, which yields the row id.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserMobile;
import com.lormebex.sdk.service.UserMobileService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* 用户手机信息服务实现类[UserMobile对应的服务类]
* @see com.lormebex.sdk.model.UserMobile
*/
@Component("userMobileService")
public class UserMobileServiceImpl implements UserMobileService {

	private static final Log log = LogFactory.getLog(UserMobileServiceImpl.class);
	/**
	 * The injected DAO does all storage work; setDao can replace it.
	 */
	@Autowired
	private Dao dao;

	public Boolean deleteUserMobile(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(UserMobile.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public UserMobile getUserMobile(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id returns null without a DAO call; getUserMobileByDeviceId relies on this
			// method to load the row.
			if (null == id) {
				return null;
			}
			return dao.get(UserMobile.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	/**
	 * Two-step lookup: the mapping turns deviceId into a row id, then the row is loaded by id.
	 * Returns null when the device has no mapping.
	 */
	public UserMobile getUserMobileByDeviceId(String deviceId)throws ServiceDaoException, ServiceException {
		try {
			Long id = (Long)dao.getMapping("getUserMobileByDeviceId", new Object[]{deviceId});
			if (null == id) {
				return null;
			}
			return this.getUserMobile(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	


	public Long saveUserMobile(UserMobile userMobile)
		throws ServiceDaoException, ServiceException {
		try {
			// Returns the key the DAO generates for the new row, cast to Long.
			return (Long)dao.save(userMobile);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateUserMobile(UserMobile userMobile)
		throws ServiceDaoException, ServiceException {
		try {
			dao.update(userMobile);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Lets the DAO be supplied without Spring injection.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}



}
