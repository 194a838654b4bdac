/*
 * Declares price lookups narrowed step by step: by app, then channel, then pay gate or sub pay
 * gate, then product, plus storage by Long id. Every method may throw ServiceDaoException or
 * ServiceException. The lookups typed Price give entities, while getPriceMap, getPriceMapV4,
 * getPriceByProduct and getPayPriceByProduct give name-to-value maps instead.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.Price;

import java.util.List;
import java.util.Map;

/**
 * The price points of the apps, and the price lists and product prices of the pay pages.
 */
public interface PriceService {

	public Boolean deletePrice(Long id) throws ServiceDaoException, ServiceException;
	public Price getPrice(Long id) throws ServiceDaoException, ServiceException;
	public Long savePrice(Price price) throws ServiceDaoException, ServiceException;
	public void updatePrice(Price price) throws ServiceDaoException, ServiceException;
	public List<Price> getPriceByAppId(Long appId) throws ServiceDaoException, ServiceException;
	public List<Price> getPriceByAppIdAndChannelId(Long appId, Long channelId) throws ServiceDaoException, ServiceException;
	public List<Price> getPriceByAppIdAndChannelIdAndPayGate(Long appId, Long channelId, Long payGateId) throws ServiceDaoException, ServiceException;
	public Price getPriceByAppIdAndChannelIdProduct(Long appId, Long channelId, String product) throws ServiceDaoException, ServiceException;
	/**
	 * Unlike getPriceByAppIdAndChannelIdProduct, this one also takes the sub pay gate, as its last
	 * argument.
	 */
	public Price getPriceByProductAndSubPayGate(Long appId, Long channelId, String productId, Long subPayGate) throws ServiceDaoException, ServiceException;
	public List<Price> getPriceByAppIdAndChannelIdAndSubPaygateId(Long appId, Long channelId, Long subPaygateId) throws ServiceDaoException, ServiceException;
	public Map<String, Object> getPriceMap(Long appId, Long channelId, Long subPaygateId) throws ServiceDaoException, ServiceException;
	public Map<String, Object> getPriceMapV4(Long appId, Long channelId, Long subPaygateId) throws ServiceDaoException, ServiceException;
	/**
	 * Takes the same four arguments as getPayPriceByProduct; both answer with a map rather than a
	 * Price.
	 */
	public Map<String, Object> getPriceByProduct(Long appId, Long channelId, Long subPayGateId, String product) throws ServiceDaoException, ServiceException;
	public Map<String, Object> getPayPriceByProduct(Long appId, Long channelId, Long subPayGateId, String product) throws ServiceDaoException, ServiceException;
	/**
	 * Takes a sub pay gate and a currency id, with no app or channel, and returns the unit as a
	 * String.
	 */
	public String getPayViewUnit(Long subPayGateId, Long currencyId) throws ServiceDaoException, ServiceException;

}
