/*
 * Declares UserOrder storage by Long id, lookups by app, user, trade id and status, order creation
 * from a servlet request, and two pay-gate report queries. The two report queries,
 * getListByPayGateAndDate and getListByPayGateAndMemo, return name-to-value maps and are the only
 * methods that declare no checked exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.UserOrder;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Payment orders: made from a pay request, found by app, user, trade id and status; MyCard queries.
 */
public interface UserOrderService {

	public Boolean deleteUserOrder(Long id) throws ServiceDaoException, ServiceException;
	public UserOrder getUserOrder(Long id) throws ServiceDaoException, ServiceException;
	public Long saveUserOrder(UserOrder userOrder) throws ServiceDaoException, ServiceException;
	public void updateUserOrder(UserOrder userOrder) throws ServiceDaoException, ServiceException;
	public List<UserOrder> getUserOrderByAppId(Long appId) throws ServiceDaoException, ServiceException;
	public List<UserOrder> getUserOrderByAppIdandUserId(Long appId, Long userId) throws ServiceDaoException, ServiceException;
	public List<UserOrder> getUserOrderByTradId(String tradId) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a raw List, so callers get no element type.
	 */
	public List getUserOrderByTradIdExist(String tradId) throws ServiceDaoException, ServiceException;
	/**
	 * Takes the user id as a String though rows use Long ids, plus the HttpServletRequest;
	 * addUserOrderNew has the same parameters.
	 */
	public UserOrder addUserOrder(String userId, Float amount, Long appId, String extraInfo, String product, String payType, String memo, Integer status, Long channelId, HttpServletRequest request) throws ServiceDaoException, ServiceException;
	public UserOrder addUserOrderNew(String userId, Float amount, Long appId, String extraInfo, String product, String payType, String memo, Integer status, Long channelId, HttpServletRequest request) throws ServiceDaoException, ServiceException;
	/**
	 * Start and end are primitive long times, while the sub pay gate id is a boxed Long.
	 */
	public List<Map<String, Object>> getListByPayGateAndDate(Long subPayGateId, long startTime, long endTime);
	public List<Map<String, Object>> getListByPayGateAndMemo(String memo, Long subPayGateId);
	public List<UserOrder> getUserOrderByAppIdAndStatus(Long appId, Integer status) throws ServiceDaoException, ServiceException;

}
