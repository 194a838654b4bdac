/*
 * Declares UserSession storage, a lookup by user id, and token generation and checking; every
 * method may throw the two service exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserSession;

/**
 * Session tokens of users: one row per user, a new token on each login.
 */
public interface UserSessionService {

	/**
	 * Delete and get both need the id and the userId together.
	 */
	public Boolean deleteUserSession(Long id, Long userId) throws ServiceDaoException, ServiceException;
	public UserSession getUserSession(Long id, Long userId) throws ServiceDaoException, ServiceException;
	public Long saveUserSession(UserSession userSession) throws ServiceDaoException, ServiceException;
	public void updateUserSession(UserSession userSession) throws ServiceDaoException, ServiceException;
	public UserSession getUserSessionByUserId(Long userId) throws ServiceDaoException, ServiceException;
	public UserSession generateUserSession(Long userId) throws ServiceDaoException, ServiceException;
	/**
	 * Answers a Boolean for the user id and session string given.
	 */
	public Boolean valideUserSession(Long userId, String session) throws ServiceDaoException, ServiceException;

}
