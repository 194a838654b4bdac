/*
 * Declares create, read, update and delete by id for AppGumpCoinConf records, plus a lookup by app
 * that returns a single configuration rather than a list. Every method declares both checked
 * exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppGumpCoinConf;

/**
 * The coin activity configuration of the apps.
 */
public interface AppGumpCoinConfService {

	public Boolean deleteAppGumpCoinConf(Long id) throws ServiceDaoException, ServiceException;
	public AppGumpCoinConf getAppGumpCoinConf(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppGumpCoinConf(AppGumpCoinConf appGumpCoinConf) throws ServiceDaoException, ServiceException;
	public void updateAppGumpCoinConf(AppGumpCoinConf appGumpCoinConf) throws ServiceDaoException, ServiceException;
	public AppGumpCoinConf getAppGumpCoinConfByAppId(Long appId) throws ServiceDaoException, ServiceException;

}
