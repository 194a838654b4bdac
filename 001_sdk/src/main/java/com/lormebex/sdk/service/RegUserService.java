/*
 * Declares RegUser storage by Long id and the e-mail account flows, each taking plain strings and
 * returning the RegUser; every method may throw ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.RegUser;

/**
 * E-mail accounts of the platform: registration, login and password changes.
 */
public interface RegUserService {

	public Boolean deleteRegUser(Long id) throws ServiceDaoException, ServiceException;
	public RegUser getRegUser(Long id) throws ServiceDaoException, ServiceException;
	public Long saveRegUser(RegUser regUser) throws ServiceDaoException, ServiceException;
	public void updateRegUser(RegUser regUser) throws ServiceDaoException, ServiceException;
	public RegUser regUser(String email, String passwd, String nickname) throws ServiceDaoException, ServiceException;
	public RegUser login(String email, String passwd) throws ServiceDaoException, ServiceException;
	/**
	 * Takes both the old and the new password, whereas resetPasswd takes only the new one.
	 */
	public RegUser modifyPasswd(String email, String oldPasswd, String newPasswd) throws ServiceDaoException, ServiceException;
	public RegUser checkEmail(String email) throws ServiceDaoException, ServiceException;
	/**
	 * The one method that returns a String, built from a password String, rather than a RegUser.
	 */
	public String generatePasswd(String passwd) throws ServiceDaoException, ServiceException;
	public RegUser resetPasswd(String email, String newPasswd) throws ServiceDaoException, ServiceException;

}
