/*
 * Thin data-access service for UserIPAddress rows. Each method forwards to the generic DAO's
 * delete, get, save or update and rethrows any DaoException wrapped in ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserIPAddress;
import com.lormebex.sdk.service.UserIPAddressService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* 用户IP地址服务实现类[UserIPAddress对应的服务类]
* @see com.lormebex.sdk.model.UserIPAddress
 */
@Component("userIPAddressService")
public class UserIPAddressServiceImpl implements UserIPAddressService {

	private static final Log log = LogFactory.getLog(UserIPAddressServiceImpl.class);
	/**
	 * The injected DAO does all storage work; setDao can replace it.
	 */
	@Autowired
	private Dao dao;

	public Boolean deleteUserIPAddress(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// Returns whatever the DAO reports for the delete.
			return dao.delete(UserIPAddress.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public UserIPAddress getUserIPAddress(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id returns null at once instead of querying the DAO.
			if (null == id) {
				return null;
			}
			return dao.get(UserIPAddress.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveUserIPAddress(UserIPAddress userIPAddress)
			throws ServiceDaoException, ServiceException {
		try {

			// The DAO's generated key is cast to Long.
			return (Long)dao.save(userIPAddress);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateUserIPAddress(UserIPAddress userIPAddress)
			throws ServiceDaoException, ServiceException {
		try {

			dao.update(userIPAddress);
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
