/*
 * Declares how PayGateCountry rows are stored by Long id, with two List lookups, one by country id
 * and one by status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.PayGateCountry;

import java.util.List;

/**
 * The countries served by the pay gates, by country and status.
 */
public interface PayGateCountryService {

	public Boolean deletePayGateCountry(Long id) throws ServiceDaoException, ServiceException;
	public PayGateCountry getPayGateCountry(Long id) throws ServiceDaoException, ServiceException;
	public Long savePayGateCountry(PayGateCountry payGateCountry) throws ServiceDaoException, ServiceException;
	public void updatePayGateCountry(PayGateCountry payGateCountry) throws ServiceDaoException, ServiceException;
	/**
	 * Takes a Long countryId and returns a List, so the result may hold several PayGateCountry
	 * rows for one country.
	 */
	public List<PayGateCountry> getPayGateCountryByCountryId(Long countryId) throws ServiceDaoException, ServiceException;
	public List<PayGateCountry> getPayGateCountryByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
