/*
 * Declares how Locale records are stored by Long id, with a single-result lookup by name and a
 * List lookup by status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.Locale;
import java.util.List;

/**
 * Locales, found by name or listed by status.
 */
public interface LocaleService {

	public Boolean deleteLocale(Long id) throws ServiceDaoException, ServiceException;
	public Locale getLocale(Long id) throws ServiceDaoException, ServiceException;
	public Long saveLocale(Locale locale) throws ServiceDaoException, ServiceException;
	public void updateLocale(Locale locale) throws ServiceDaoException, ServiceException;
	/**
	 * Takes the name as a String and returns one Locale. This is the imported
	 * com.lormebex.sdk.model.Locale, not java.util.Locale.
	 */
	public Locale getLocaleByName(String name) throws ServiceDaoException, ServiceException;
	public List<Locale> getLocaleByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
