/*
 * Declares how Country records are stored by Long id, with a List lookup by status and a
 * single-result lookup by short name.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.Country;

import java.util.List;

/**
 * The countries, by status and short name.
 */
public interface CountryService {

	public Boolean deleteCountry(Long countryId) throws ServiceDaoException, ServiceException;
	public Country getCountry(Long countryId) throws ServiceDaoException, ServiceException;
	public Long saveCountry(Country country) throws ServiceDaoException, ServiceException;
	public void updateCountry(Country country) throws ServiceDaoException, ServiceException;
	public List<Country> getCountryByStatus(Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one Country for the shortName String. Callers must use the method name exactly as
	 * spelled, getCountryByShotName.
	 */
	public Country getCountryByShotName(String shortName) throws ServiceDaoException, ServiceException;

}
