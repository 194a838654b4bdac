/*
 * Service for DeviceInfoRecords that forwards each create, read, update and delete call to the
 * injected Dao. It rethrows any DaoException as a ServiceDaoException, so the storage-layer
 * exception never reaches callers. The Dao reference is the only state.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.DeviceInfoRecords;
import com.lormebex.sdk.service.DeviceInfoRecordsService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("deviceInfoRecordsService")
public class DeviceInfoRecordsServiceImpl implements DeviceInfoRecordsService {

	/** log */
	private static final Log log = LogFactory
			.getLog(DeviceInfoRecordsServiceImpl.class);

	/**
	 * Spring injects this by type. getDao and setDao expose it.
	 */
	@Autowired
	private Dao dao;

	@Override
	public Boolean deleteDeviceInfoRecords(Long deviceInfoRecordsId)
			throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(DeviceInfoRecords.class, deviceInfoRecordsId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public DeviceInfoRecords getDeviceInfoRecords(Long deviceInfoRecordsId)
			throws ServiceDaoException, ServiceException {

		try {
			// A null id returns null without calling the Dao.
			if (null == deviceInfoRecordsId) {
				return null;
			}
			return dao.get(DeviceInfoRecords.class, deviceInfoRecordsId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveDeviceInfoRecords(DeviceInfoRecords deviceInfoRecords)
			throws ServiceDaoException, ServiceException {
		try {
			// Casts the key from save to Long. A key of another type fails with
			// ClassCastException, which escapes unwrapped.
			return (Long) dao.save(deviceInfoRecords);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateDeviceInfoRecords(DeviceInfoRecords deviceInfoRecords)
			throws ServiceDaoException, ServiceException {
		try {
			// Nothing is returned, so an update error is visible only as a ServiceDaoException.
			dao.update(deviceInfoRecords);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}

	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Overrides the autowired Dao for every later call.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

}
