/*
 * Declares how ApplePushToken records are stored by a Long id, with two lookups by String device
 * fields.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.ApplePushToken;

/**
 * Apple push tokens of iOS devices, by device id and device token.
 */
public interface ApplePushTokenService {

	public ApplePushToken getApplePushToken(Long applePushTokenId) throws ServiceDaoException, ServiceException;
	public Long saveApplePushToken(ApplePushToken applePushToken) throws ServiceDaoException, ServiceException;
	public void updateApplePushToken(ApplePushToken applePushToken) throws ServiceDaoException, ServiceException;
	public Boolean deleteApplePushToken(Long applePushTokenId) throws ServiceDaoException, ServiceException;
	/**
	 * This lookup and the next each return one ApplePushToken. This one matches on deviceId and
	 * the next on deviceToken, so a record can be found from either value.
	 */
	public ApplePushToken getApplePushTokenByDeviceId(String deviceId) throws ServiceDaoException, ServiceException;
	public ApplePushToken getApplePushTokenByDeviceToken(String deviceToken) throws ServiceDaoException, ServiceException;

}
