/*
 * Declares only storage by id for DeviceInfoRecords. save returns a Long, get and delete take that
 * Long, update takes the whole object, and there are no query methods.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.DeviceInfoRecords;

/**
 * Recorded device infos.
 */
public interface DeviceInfoRecordsService {

	public Boolean deleteDeviceInfoRecords(Long deviceInfoRecordsId) throws ServiceDaoException, ServiceException;
	public DeviceInfoRecords getDeviceInfoRecords(Long deviceInfoRecordsId) throws ServiceDaoException, ServiceException;
	public Long saveDeviceInfoRecords(DeviceInfoRecords deviceInfoRecords) throws ServiceDaoException, ServiceException;
	public void updateDeviceInfoRecords(DeviceInfoRecords deviceInfoRecords) throws ServiceDaoException, ServiceException;

}
