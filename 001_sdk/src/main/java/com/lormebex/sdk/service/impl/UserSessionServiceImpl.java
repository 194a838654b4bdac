/*
 * Stores, loads and checks per-user session tokens through the injected Dao, passing the user id
 * as the first argument of every Dao call. Any DaoException is rethrown wrapped in
 * ServiceDaoException. getUserSessionByUserId first resolves a session id through the named
 * mapping "getUserSessionByUserId" and then loads the row by that id. generateUserSession uses
 * that lookup to insert or refresh the row, and valideUserSession uses it to compare a caller's
 * token and expiry with the stored ones.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserSession;
import com.lormebex.sdk.service.UserSessionService;
import com.lormebex.sdk.util.MD5;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("userSessionService")
public class UserSessionServiceImpl implements UserSessionService {

	private final static Log log = LogFactory.getLog(UserSessionServiceImpl.class);
	/**
	 * getDao and setDao read and write this same field, so it can also be set by hand when Spring
	 * autowiring is not in play.
	 */
	@Autowired
	private Dao dao;

	/**
	 * Returns whatever Boolean the Dao gives for the delete; the row is addressed by id, with
	 * userId as the Dao's leading argument.
	 */
	public Boolean deleteUserSession(Long id, Long userId)
			throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(userId, UserSession.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public UserSession getUserSession(Long id, Long userId)
			throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null at once instead of asking the Dao for a row with a null key.
			if (null == id) {
				return null;
			}
			return dao.get(userId, UserSession.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveUserSession(UserSession userSession)
			throws ServiceDaoException, ServiceException {
		try {
			// The cast relies on the Dao returning the new row's id as a Long; generateUserSession
			// stores this value back on the object.
			return (Long) dao.save(userSession.getUserId(), userSession);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateUserSession(UserSession userSession)
			throws ServiceDaoException, ServiceException {
		try {
			// The Dao call takes userSession.getUserId(), so the user id must already be set on
			// the object before updating.
			dao.update(userSession.getUserId(), userSession);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}

	public void setDao(Dao dao) {
		this.dao = dao;
	}

	public UserSession getUserSessionByUserId(Long userId)
			throws ServiceDaoException, ServiceException {
		try {
			// The mapping yields a session id or null. Null means the user has no row, and a found
			// id costs a second Dao call through getUserSession.
			Long id = (Long) dao.getMapping(userId, "getUserSessionByUserId",
					new Object[] { userId });
			if (null == id) {
				return null;
			}
			return this.getUserSession(id, userId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * Each user keeps one session row. Every call stores a fresh token, so any earlier token stops
	 * validating. createdAt holds now plus 30 days.
	 */
	public UserSession generateUserSession(Long userId)
			throws ServiceDaoException, ServiceException {
		UserSession userSession = this.getUserSessionByUserId(userId);
		// 30 days in milliseconds
		Long expiresAt = System.currentTimeMillis() + 2592000000L;
		if (null == userSession) {
			userSession = new UserSession();
			userSession.setCreatedAt(expiresAt);
			// session token comes from a secure random source, not from the timestamp
			userSession.setSession(MD5.crypt(UUID.randomUUID().toString()));
			userSession.setUserId(userId);
			// Saving first and then setting the returned id hands the caller an object that
			// carries its stored id.
			Long id = this.saveUserSession(userSession);
			userSession.setId(id);
		} else {
			// An existing row keeps its id; only the expiry and the token change before the
			// update.
			userSession.setCreatedAt(expiresAt);
			userSession.setSession(MD5.crypt(UUID.randomUUID().toString()));
			this.updateUserSession(userSession);
		}
		return userSession;
	}

	/**
	 * A null or different session string gives false, as do a user with no session and a session
	 * whose createdAt (its expiry) has passed.
	 */
	public Boolean valideUserSession(Long userId, String session)
			throws ServiceDaoException, ServiceException {
		UserSession userSession = this.getUserSessionByUserId(userId);
		if (null == userSession) {
			return false;
		} else if (!userSession.getSession().equals(session)) {
			return false;
		} else if (userSession.getCreatedAt() < System.currentTimeMillis()) {
			return false;
		}
		return true;
	}
}
