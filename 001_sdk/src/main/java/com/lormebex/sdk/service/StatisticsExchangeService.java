/*
 * Declares StatisticsExchange storage by Long id, lookups by device and exchange with or without
 * an app, and two recording methods, one for clicks and one for actives; every method may throw
 * the two service exceptions.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.StatisticsExchange;

/**
 * The click and active statistics of the exchanges, per device, app and exchange.
 */
public interface StatisticsExchangeService {

	public Boolean deleteStatisticsExchange(Long id) throws ServiceDaoException, ServiceException;
	public StatisticsExchange getStatisticsExchange(Long id) throws ServiceDaoException, ServiceException;
	public Long saveStatisticsExchange(StatisticsExchange statisticsExchange) throws ServiceDaoException, ServiceException;
	public void updateStatisticsExchange(StatisticsExchange statisticsExchange) throws ServiceDaoException, ServiceException;
	/**
	 * The parameters run appId, deviceId, exchangeId, which is not the order the name lists them
	 * in.
	 */
	public StatisticsExchange getStatisticsExchangeByDeviceIdAndAppIdAndExchangeId(Long appId, String deviceId, Long exchangeId) throws ServiceDaoException, ServiceException;
	public List<StatisticsExchange> getStatisticsExchangeByDeviceIdAndExchangeId(String deviceId, Long exchangeId) throws ServiceDaoException, ServiceException;
	/**
	 * Takes appId, exchangeId, deviceId; the active counterpart below takes no app id.
	 */
	public void StatisticsExchangeClickData(Long appId, Long exchangeId, String deviceId) throws ServiceDaoException, ServiceException;
	public void StatisticsExchangeActiveData(Long exchangeId, String deviceId) throws ServiceDaoException, ServiceException;

}
