/*
 * Persists and looks up ApplePushToken records through the injected Dao, wrapping every
 * DaoException in a ServiceDaoException so callers only deal with service-layer exceptions. The
 * plain create, read, update and delete calls pass their argument straight to the Dao. The
 * device-id and device-token lookups work in two steps: they first resolve a named mapping to a
 * Long record id, then load the record through getApplePushToken.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.ApplePushToken;
import com.lormebex.sdk.service.ApplePushTokenService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("applePushTokenService")
public class ApplePushTokenServiceImpl implements ApplePushTokenService {

	/** log */
	private static final Log log = LogFactory
			.getLog(ApplePushTokenServiceImpl.class);

	/**
	 * Spring injects this by type. Each method reads the field on every call and keeps no other
	 * state.
	 */
	@Autowired
	private Dao dao;

	@Override
	public ApplePushToken getApplePushToken(Long applePushTokenId)
			throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null before the Dao is reached.
			if (null == applePushTokenId) {
				return null;
			}
			return dao.get(ApplePushToken.class, applePushTokenId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveApplePushToken(ApplePushToken applePushToken)
			throws ServiceDaoException, ServiceException {
		try {
			// The cast assumes the Dao returns a Long key. Any other type throws
			// ClassCastException, which this catch does not handle.
			return (Long) dao.save(applePushToken);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateApplePushToken(ApplePushToken applePushToken)
			throws ServiceDaoException, ServiceException {
		try {
			dao.update(applePushToken);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Boolean deleteApplePushToken(Long applePushTokenId)
			throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(ApplePushToken.class, applePushTokenId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public ApplePushToken getApplePushTokenByDeviceId(String deviceId)
			throws ServiceDaoException, ServiceException {
		try {
			// Asks the mapping named getApplePushTokenByDeviceId for the record id of this device.
			// A null answer is returned as a null token.
			Long id = (Long) dao.getMapping("getApplePushTokenByDeviceId",
					new Object[] { deviceId });
			if (null == id) {
				return null;
			}
			// For example, deviceId "d1" mapped to id 42 is loaded as getApplePushToken(42).
			return getApplePushToken(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public ApplePushToken getApplePushTokenByDeviceToken(String deviceToken)
			throws ServiceDaoException, ServiceException {
		try {
			// Follows the same two-step path as the device-id lookup, keyed on the
			// getApplePushTokenByDeviceToken mapping.
			Long id = (Long) dao.getMapping(
					"getApplePushTokenByDeviceToken",
					new Object[] { deviceToken });
			if (null == id) {
				return null;
			}
			return getApplePushToken(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

}
