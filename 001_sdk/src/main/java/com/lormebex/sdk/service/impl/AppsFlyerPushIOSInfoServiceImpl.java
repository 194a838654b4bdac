/*
 * Service for AppsFlyerPushIOSInfo records that forwards create, read, update and delete to the
 * injected Dao. Each catch turns a DaoException into a ServiceDaoException, so callers handle one
 * checked exception from the storage layer. The Dao field is the only shared state.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppsFlyerPushIOSInfo;
import com.lormebex.sdk.service.AppsFlyerPushIOSInfoService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appsFlyerPushIOSInfoService")
public class AppsFlyerPushIOSInfoServiceImpl implements
		AppsFlyerPushIOSInfoService {

	/** log */
	private static final Log log = LogFactory
			.getLog(AppsFlyerPushIOSInfoServiceImpl.class);

	/**
	 * Autowired by type. It is read on every call, so replacing it via setDao takes effect
	 * immediately.
	 */
	@Autowired
	private Dao dao;

	@Override
	public Boolean deleteAppsFlyerPushIOSInfo(Long appsFlyerPushIOSInfoId)
			throws ServiceDaoException, ServiceException {
		try {
			// Hands the id to the Dao without a null check and passes back its Boolean answer.
			return dao.delete(AppsFlyerPushIOSInfo.class,
					appsFlyerPushIOSInfoId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public AppsFlyerPushIOSInfo getAppsFlyerPushIOSInfo(Long appsFlyerPushIOSInfoId)
			throws ServiceDaoException, ServiceException {
		try {
			// Returns null for a null id instead of querying the Dao.
			if (null == appsFlyerPushIOSInfoId) {
				return null;
			}
			return dao.get(AppsFlyerPushIOSInfo.class, appsFlyerPushIOSInfoId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveAppsFlyerPushIOSInfo(AppsFlyerPushIOSInfo appsFlyerPushIOSInfo)
			throws ServiceDaoException, ServiceException {
		try {
			// The Dao must return a Long key. Any other type makes this cast throw
			// ClassCastException, which escapes unwrapped.
			return (Long) dao.save(appsFlyerPushIOSInfo);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateAppsFlyerPushIOSInfo(AppsFlyerPushIOSInfo appsFlyerPushIOSInfo)
			throws ServiceDaoException, ServiceException {
		try {
			 // A failed update shows up only as a ServiceDaoException.
			 dao.update(appsFlyerPushIOSInfo);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Overrides the autowired Dao for all later calls.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

}
