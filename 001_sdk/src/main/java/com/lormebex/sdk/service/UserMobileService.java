/*
 * Declares UserMobile storage by Long id and a single-row lookup by device id string; every method
 * may throw the two service exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserMobile;

/**
 * Mobiles of users, found by device id.
 */
public interface UserMobileService {

	public Boolean deleteUserMobile(Long id) throws ServiceDaoException, ServiceException;
	public UserMobile getUserMobile(Long id) throws ServiceDaoException, ServiceException;
	/**
	 * Takes the device id as a String, unlike the Long row id.
	 */
	public UserMobile getUserMobileByDeviceId(String deviceId) throws ServiceDaoException, ServiceException;
	public Long saveUserMobile(UserMobile userMobile) throws ServiceDaoException, ServiceException;
	public void updateUserMobile(UserMobile userMobile) throws ServiceDaoException, ServiceException;

}
