/*
 * Declares QuickRegUser storage by Long id, a lookup keyed by e-mail and app id, and three account
 * flows that take raw e-mail and password strings and return the QuickRegUser; every method may
 * throw the two service exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.QuickRegUser;

/**
 * Quick accounts, one e-mail per app: registration, login and moving accounts between apps.
 */
public interface QuickRegUserService {

	public Boolean deleteQuickRegUser(Long id) throws ServiceDaoException, ServiceException;
	public QuickRegUser getQuickRegUser(Long id) throws ServiceDaoException, ServiceException;
	public Long saveQuickRegUser(QuickRegUser quickRegUser) throws ServiceDaoException, ServiceException;
	public void updateQuickRegUser(QuickRegUser quickRegUser) throws ServiceDaoException, ServiceException;
	public QuickRegUser getQuickRegUserByEmailAndAppId(String email, Long appId) throws ServiceDaoException, ServiceException;
	public QuickRegUser regQuickUser(String email, String passwd, String nickname, Long appId) throws ServiceDaoException, ServiceException;
	public QuickRegUser login(String email, String passwd, Long appId) throws ServiceDaoException, ServiceException;
	/**
	 * Takes only the e-mail, with no app id, unlike the other lookups and flows here.
	 */
	public QuickRegUser handleAccountError(String email) throws ServiceDaoException, ServiceException;

}
