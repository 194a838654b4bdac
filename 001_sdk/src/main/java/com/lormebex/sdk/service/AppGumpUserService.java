/*
 * Declares create, read, update and delete by id for AppGumpUser records, a lookup by e-mail, and
 * a password method. Every method declares both ServiceDaoException and ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppGumpUser;

/**
 * App gump accounts, found by e-mail, and their password digest.
 */
public interface AppGumpUserService {

	public Boolean deleteAppGumpUser(Long id) throws ServiceDaoException, ServiceException;
	public AppGumpUser getAppGumpUser(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppGumpUser(AppGumpUser appGumpUser) throws ServiceDaoException, ServiceException;
	public void updateAppGumpUser(AppGumpUser appGumpUser) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one AppGumpUser for an e-mail rather than a boolean, despite the check prefix.
	 */
	public AppGumpUser checkAppGumpUserEmail(String email) throws ServiceDaoException, ServiceException;
	/**
	 * Takes a String and returns a String, and declares the same two exceptions as the data
	 * methods.
	 */
	public String generatePasswd(String passwd) throws ServiceDaoException, ServiceException;

}
