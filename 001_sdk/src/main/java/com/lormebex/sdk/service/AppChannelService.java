/*
 * Declares create, read, update and delete by id for AppChannel records, list lookups by status
 * and by app, and one lookup that picks a single channel by app and channel id. Every method
 * declares both checked exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.AppChannel;

import java.util.List;

/**
 * The channels of the apps, by status, by app and by app + channel id.
 */
public interface AppChannelService {

	public Boolean deleteAppChannel(Long id) throws ServiceDaoException, ServiceException;
	public AppChannel getAppChannel(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppChannel(AppChannel appChannel) throws ServiceDaoException, ServiceException;
	public void updateAppChannel(AppChannel appChannel) throws ServiceDaoException, ServiceException;
	public List<AppChannel> getAppChannelByStatus(Integer status) throws ServiceDaoException, ServiceException;
	public List<AppChannel> getAppChannelByAppId(Long appId) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one AppChannel, whereas getAppChannelByAppId returns every channel of the app as a
	 * list.
	 */
	public AppChannel getAppChannelByAppIdAndChannelId(Long appId, Long channelId) throws ServiceDaoException, ServiceException;

}
