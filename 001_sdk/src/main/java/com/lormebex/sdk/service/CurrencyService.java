/*
 * Declares how Currency records are stored by Long id, with one List lookup by Integer status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.Currency;

import java.util.List;

/**
 * The currencies, by id and status.
 */
public interface CurrencyService {

	public Boolean deleteCurrency(Long currencyId) throws ServiceDaoException, ServiceException;
	public Currency getCurrency(Long currencyId) throws ServiceDaoException, ServiceException;
	public Long saveCurrency(Currency currency) throws ServiceDaoException, ServiceException;
	public void updateCurrency(Currency currency) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a List of Currency for the given status rather than a single record.
	 */
	public List<Currency> getCurrencyByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
