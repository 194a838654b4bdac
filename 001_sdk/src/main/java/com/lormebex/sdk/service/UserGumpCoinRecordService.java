/*
 * Declares UserGumpCoinRecord storage by Long id, a list by reg user id, and two overloads of
 * initGTCoinRecord that build a record from an order, a coin amount and a type; every method may
 * throw the two service exceptions.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppUser;
import com.lormebex.sdk.model.UserGumpCoinRecord;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.model.pay.UserOrder;

/**
 * The records of GT coin changes, written for orders that credit or spend coin.
 */
public interface UserGumpCoinRecordService {

	public Boolean deleteUserGumpCoinRecord(Long id) throws ServiceDaoException, ServiceException;
	public UserGumpCoinRecord getUserGumpCoinRecord(Long id) throws ServiceDaoException, ServiceException;
	public Long saveUserGumpCoinRecord(UserGumpCoinRecord userGumpCoinRecord) throws ServiceDaoException, ServiceException;
	public void updateUserGumpCoinRecord(UserGumpCoinRecord userGumpCoinRecord) throws ServiceDaoException, ServiceException;
	public List<UserGumpCoinRecord> getUserGumpCoinRecordByRegUserId(Long regUserId) throws ServiceDaoException, ServiceException;
	/**
	 * The two overloads differ only in their last argument, a User here and an AppUser below; the
	 * static type of the caller's argument picks which one runs.
	 */
	public UserGumpCoinRecord initGTCoinRecord(UserOrder userOrder, float gtCoin, int type, User user) throws ServiceDaoException, ServiceException;
	public UserGumpCoinRecord initGTCoinRecord(UserOrder userOrder, float gtCoin, int type, AppUser appUser) throws ServiceDaoException, ServiceException;

}
