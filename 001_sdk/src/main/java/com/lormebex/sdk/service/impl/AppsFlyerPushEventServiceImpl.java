/*
 * Service for AppsFlyerPushEvent records that hands each create, read, update and delete call to
 * the injected Dao. It rethrows any DaoException as a ServiceDaoException. The Dao reference is
 * the only state it keeps.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppsFlyerPushEvent;
import com.lormebex.sdk.service.AppsFlyerPushEventService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appsFlyerPushEventService")
public class AppsFlyerPushEventServiceImpl implements AppsFlyerPushEventService {

	/** log */
	private static final Log log = LogFactory
			.getLog(AppsFlyerPushEventServiceImpl.class);

	/**
	 * Field-injected by Spring. setDao below can replace it.
	 */
	@Autowired
	private Dao dao;

	@Override
	public Boolean deleteAppsFlyerPushEvent(Long appsFlyerPushEventId)
			throws ServiceDaoException, ServiceException {
		try {
			// Passes the id to the Dao as given and returns the Dao's Boolean unchanged.
			return dao.delete(AppsFlyerPushEvent.class, appsFlyerPushEventId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public AppsFlyerPushEvent getAppsFlyerPushEvent(Long appsFlyerPushEventId)
			throws ServiceDaoException, ServiceException {
		try {
			// A null id yields null without a Dao call.
			if (null == appsFlyerPushEventId) {
				return null;
			}
			return dao.get(AppsFlyerPushEvent.class, appsFlyerPushEventId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveAppsFlyerPushEvent(AppsFlyerPushEvent appsFlyerPushEvent)
			throws ServiceDaoException, ServiceException {
		try {
			// The key returned by save must be a Long. Otherwise the cast throws
			// ClassCastException, which this catch does not wrap.
			return (Long) dao.save(appsFlyerPushEvent);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateAppsFlyerPushEvent(AppsFlyerPushEvent appsFlyerPushEvent)
			throws ServiceDaoException, ServiceException {
		try {
			 // The method returns nothing, so a failed update is reported only through the
			 // ServiceDaoException.
			 dao.update(appsFlyerPushEvent);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Replaces the autowired Dao. Every method reads the field per call, so the next call uses the
	 * new instance.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

}
