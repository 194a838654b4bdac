/*
 * Wraps the injected Dao as a service for AppsFlyerPushInfo records, one method per create, read,
 * update and delete. Every DaoException is rethrown as a ServiceDaoException. The only state is
 * the Dao reference.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppsFlyerPushInfo;
import com.lormebex.sdk.service.AppsFlyerPushInfoService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appsFlyerPushInfoService")
public class AppsFlyerPushInfoServiceImpl implements AppsFlyerPushInfoService {

	/** log */
	private static final Log log = LogFactory
			.getLog(AppsFlyerPushInfoServiceImpl.class);

	/**
	 * Injected by Spring. getDao and setDao expose it.
	 */
	@Autowired
	private Dao dao;

	@Override
	public Boolean deleteAppsFlyerPushInfo(Long appsFlyerPushInfoId)
			throws ServiceDaoException, ServiceException {
		try {
			// The id reaches the Dao exactly as passed, and the Dao's Boolean is returned
			// unchanged.
			return dao.delete(AppsFlyerPushInfo.class, appsFlyerPushInfoId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public AppsFlyerPushInfo getAppsFlyerPushInfo(Long appsFlyerPushInfoId)
			throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null before any Dao access.
			if (null == appsFlyerPushInfoId) {
				return null;
			}
			return dao.get(AppsFlyerPushInfo.class, appsFlyerPushInfoId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveAppsFlyerPushInfo(AppsFlyerPushInfo appsFlyerPushInfo)
			throws ServiceDaoException, ServiceException {
		try {
			// Expects the Dao to return a Long key. Another type fails the cast with a
			// ClassCastException that this catch does not convert.
			return (Long) dao.save(appsFlyerPushInfo);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateAppsFlyerPushInfo(AppsFlyerPushInfo appsFlyerPushInfo)
			throws ServiceDaoException, ServiceException {
		try {
			 // Nothing comes back, so errors surface only as the wrapped ServiceDaoException.
			 dao.update(appsFlyerPushInfo);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Replaces the Dao used by every later call.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

}
