/*
 * Declares UserDeviceRecords storage by Long id and one lookup returning a single record; every
 * method may throw ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserDeviceRecords;

/**
 * Devices seen per app, found by app, device id and status.
 */
public interface UserDeviceRecordsService {

	public Boolean deleteUserDeviceRecords(Long id) throws ServiceDaoException, ServiceException;
	public UserDeviceRecords getUserDeviceRecords(Long id) throws ServiceDaoException, ServiceException;
	public Long saveUserDeviceRecords(UserDeviceRecords userDeviceRecords) throws ServiceDaoException, ServiceException;
	public void updateUserDeviceRecords(UserDeviceRecords userDeviceRecords) throws ServiceDaoException, ServiceException;
	/**
	 * All three keys are required, and the result is one record rather than a list.
	 */
	public UserDeviceRecords getUserDeviceRecordsByAppIdAndDeviceIdAndStatus(Long appId, String deviceId, Integer status) throws ServiceDaoException, ServiceException;

}
