/*
 * Declares create, read, update and delete by id for AppExchange records, list lookups by app and
 * by status, and a single-record lookup by app. Every method declares both checked exceptions.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppExchange;

/**
 * The exchanges of the apps, listed by app or status, and the one open now.
 */
public interface AppExchangeService {

	public Boolean deleteAppExchange(Long id) throws ServiceDaoException, ServiceException;
	public AppExchange getAppExchange(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppExchange(AppExchange appExchange) throws ServiceDaoException, ServiceException;
	public void updateAppExchange(AppExchange appExchange) throws ServiceDaoException, ServiceException;
	public List<AppExchange> getAppExchangeByAppId(Long appId) throws ServiceDaoException, ServiceException;
	public List<AppExchange> getAppExchangeByStatus(Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one AppExchange for an app, whereas getAppExchangeByAppId returns every exchange of
	 * that app as a list.
	 */
	public AppExchange getAppExchangeData(Long appId) throws ServiceDaoException, ServiceException;

}
