/*
 * Declares UserPushMessage storage by Long id, a list by device, and the choice of a PushMessage
 * for a device; every method may throw the two service exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PushMessage;
import com.lormebex.sdk.model.UserPushMessage;

import java.util.List;

/**
 * Pushes delivered to devices, and the choice of the next push a device gets.
 */
public interface UserPushMessageService {

	public Boolean deleteUserPushMessage(Long id) throws ServiceDaoException, ServiceException;
	public UserPushMessage getUserPushMessage(Long id) throws ServiceDaoException, ServiceException;
	public Long saveUserPushMessage(UserPushMessage userPushMessage) throws ServiceDaoException, ServiceException;
	public void updateUserPushMessage(UserPushMessage userPushMessage) throws ServiceDaoException, ServiceException;
	/**
	 * Its one argument is the device id String.
	 */
	public List<UserPushMessage> getUserPushMessageByUserId(String deviceId) throws ServiceDaoException, ServiceException;
	/**
	 * Overloads getUserPushMessage but returns a PushMessage, chosen from app, version code,
	 * language and device.
	 */
	public PushMessage getUserPushMessage(long appId, int versionCode, String lang, String deviceId) throws ServiceDaoException, ServiceException;

}
