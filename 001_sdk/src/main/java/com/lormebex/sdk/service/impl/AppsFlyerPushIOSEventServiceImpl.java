/*
 * Stores and loads AppsFlyerPushIOSEvent records by delegating each of the four operations to the
 * injected Dao. Any DaoException is converted into a ServiceDaoException, so the storage-layer
 * exception type never reaches callers. The service keeps no state besides the Dao reference.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppsFlyerPushIOSEvent;
import com.lormebex.sdk.service.AppsFlyerPushIOSEventService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appsFlyerPushIOSEventService")
public class AppsFlyerPushIOSEventServiceImpl implements
		AppsFlyerPushIOSEventService {

	/** log */
	private static final Log log = LogFactory
			.getLog(AppsFlyerPushIOSEventServiceImpl.class);

	/**
	 * Injected by Spring. It is also exposed through getDao and setDao for wiring outside the
	 * container.
	 */
	@Autowired
	private Dao dao;

	@Override
	public Boolean deleteAppsFlyerPushIOSEvent(Long appsFlyerPushIOSEventId)
			throws ServiceDaoException, ServiceException {
		try {
			// The id goes to the Dao unchecked, and its Boolean result is returned as is.
			return dao.delete(AppsFlyerPushIOSEvent.class,
					appsFlyerPushIOSEventId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public AppsFlyerPushIOSEvent getAppsFlyerPushIOSEvent(Long appsFlyerPushIOSEventId)
			throws ServiceDaoException, ServiceException {
		try {
			// Short-circuits a null id to a null result, so the Dao never receives one from this
			// method.
			if (null == appsFlyerPushIOSEventId) {
				return null;
			}
			return dao.get(AppsFlyerPushIOSEvent.class, appsFlyerPushIOSEventId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveAppsFlyerPushIOSEvent(AppsFlyerPushIOSEvent appsFlyerPushIOSEvent)
			throws ServiceDaoException, ServiceException {
		try {
			// Casts the key from save to Long. A key of another type fails with
			// ClassCastException, which is not caught here.
			return (Long) dao.save(appsFlyerPushIOSEvent);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateAppsFlyerPushIOSEvent(AppsFlyerPushIOSEvent appsFlyerPushIOSEvent)
			throws ServiceDaoException, ServiceException {
		try {
			 // Any failure reaches the caller only as a ServiceDaoException, since nothing is
			 // returned.
			 dao.update(appsFlyerPushIOSEvent);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Swaps the Dao. The next call on any method uses the new one.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

}
