/*
 * Declares only storage of UserIPAddress rows by Long id, with no lookups; every method may throw
 * ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserIPAddress;

/**
 * Recorded IP addresses of users.
 */
public interface UserIPAddressService {

	public Boolean deleteUserIPAddress(Long id) throws ServiceDaoException, ServiceException;
	public UserIPAddress getUserIPAddress(Long id) throws ServiceDaoException, ServiceException;
	/**
	 * Returns the new row's id as a Long.
	 */
	public Long saveUserIPAddress(UserIPAddress userIPAddress) throws ServiceDaoException, ServiceException;
	public void updateUserIPAddress(UserIPAddress userIPAddress) throws ServiceDaoException, ServiceException;

}
