/*
 * Declares PushMessage storage by Long id plus three lookups: by status, by app and status, and
 * one message per push id and locale; every method may throw the two service exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PushMessage;

import java.util.List;

/**
 * Push messages of the apps, by status, app and locale.
 */
public interface PushMessageService {

	public Boolean deletePushMessage(Long id) throws ServiceDaoException, ServiceException;
	public PushMessage getPushMessage(Long id) throws ServiceDaoException, ServiceException;
	public Long savePushMessage(PushMessage pushMessage) throws ServiceDaoException, ServiceException;
	public void updatePushMessage(PushMessage pushMessage) throws ServiceDaoException, ServiceException;
	public List<PushMessage> getPushMessageByStatus(Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Takes a primitive long and int, so unlike getPushMessageByStatus it cannot receive null.
	 */
	public List<PushMessage> getPushMessageByAppIdAndStatus(long appId, int status) throws ServiceDaoException, ServiceException;
	public PushMessage getPushMessageByPushIdAndLocale(Long pushId, String locale) throws ServiceDaoException, ServiceException;

}
