/*
 * Declares how AppPayGate rows are stored by id and looked up by app, channel, version, pay gate
 * or sub pay gate. One method returns PayGate objects instead of AppPayGate rows.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.AppPayGate;
import com.lormebex.sdk.model.pay.PayGate;

import java.util.List;

/**
 * The pay gates an app offers per channel, version and sub pay gate.
 */
public interface AppPayGateService {

	public Boolean deleteAppPayGate(Long id) throws ServiceDaoException, ServiceException;
	public AppPayGate getAppPayGate(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppPayGate(AppPayGate appPayGate) throws ServiceDaoException, ServiceException;
	public void updateAppPayGate(AppPayGate appPayGate) throws ServiceDaoException, ServiceException;
	/**
	 * Matches on three keys at once and returns a List. getAppPayGateByAppIdAndChannelId below
	 * matches on app and channel only.
	 */
	public List<AppPayGate> getAppPayGateByAppIdAndChannelIdAndVersion(Long appId, Long channelId, Long version) throws ServiceDaoException, ServiceException;
	public List<AppPayGate> getAppPayGateByAppId(Long appId) throws ServiceDaoException, ServiceException;
	/**
	 * This method and the next each return a single AppPayGate within one app and channel. This
	 * one matches on payGateId, the next on subPayGateId.
	 */
	public AppPayGate getAppPayGateByAppIdAndChannelIdAndPayGate(Long appId, Long channelId, Long payGateId) throws ServiceDaoException, ServiceException;
	public AppPayGate getAppPayGateByAppIdAndChannelIdAndSubPayGate(Long appId, Long channelId, Long subPayGateId) throws ServiceDaoException, ServiceException;
	/**
	 * Unlike the methods around it, returns PayGate objects, and it takes a country String as well
	 * as app, channel and version.
	 */
	public List<PayGate> getPayGate(Long appId, Long channelId, String country, Long version) throws ServiceDaoException, ServiceException;
	public List<AppPayGate> getAppPayGateByAppIdAndChannelId(Long appId, Long channelId) throws ServiceDaoException, ServiceException;

}
