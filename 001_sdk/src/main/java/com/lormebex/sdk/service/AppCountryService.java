/*
 * Declares create, read, update and delete by id for AppCountry records, and three list lookups:
 * by status, by app and by country. Each method declares both ServiceDaoException and
 * ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.AppCountry;

import java.util.List;

/**
 * The countries the apps are offered in, by status, app or country.
 */
public interface AppCountryService {

	public Boolean deleteAppCountry(Long id) throws ServiceDaoException, ServiceException;
	public AppCountry getAppCountry(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppCountry(AppCountry appCountry) throws ServiceDaoException, ServiceException;
	public void updateAppCountry(AppCountry appCountry) throws ServiceDaoException, ServiceException;
	public List<AppCountry> getAppCountryByStatus(Integer status) throws ServiceDaoException, ServiceException;
	public List<AppCountry> getAppCountryByAppId(Long appId) throws ServiceDaoException, ServiceException;
	/**
	 * Lists the rows for a country across all apps, the reverse direction of getAppCountryByAppId.
	 */
	public List<AppCountry> getAppCountryByCountryId(Long countryId) throws ServiceDaoException, ServiceException;

}
