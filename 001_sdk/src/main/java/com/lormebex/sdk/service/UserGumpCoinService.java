/*
 * Declares UserGumpCoin storage by Long id, lookup by reg user id, order verification, balance
 * changes and a count; every method may throw ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import org.apache.commons.lang3.tuple.Pair;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserGumpCoin;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.model.pay.UserOrder;

/**
 * The GT coin accounts of the users: recharges and coin orders credit them, purchases debit them.
 */
public interface UserGumpCoinService {

	public Boolean deleteUserGumpCoin(Long id) throws ServiceDaoException, ServiceException;
	public UserGumpCoin getUserGumpCoin(Long id) throws ServiceDaoException, ServiceException;
	public Long saveUserGumpCoin(UserGumpCoin userGumpCoin) throws ServiceDaoException, ServiceException;
	public void updateUserGumpCoin(UserGumpCoin userGumpCoin) throws ServiceDaoException, ServiceException;
	public UserGumpCoin getUserGumpCoinByRegUserId(Long regUserId) throws ServiceDaoException, ServiceException;
	/**
	 * Verification answers with a Pair of an Integer and a String; verifyOrderV4 has the same
	 * signature.
	 */
	public Pair<Integer, String> verifyOrder(UserOrder userOrder) throws ServiceDaoException, ServiceException;
	public Pair<Integer, String> verifyOrderV4(UserOrder userOrder) throws ServiceDaoException, ServiceException;
	/**
	 * Takes the coin change as a boxed Float but returns a primitive double.
	 */
	public double updateUserGumpCoinAccount(User user, Float gumpCoin) throws ServiceDaoException, ServiceException;
	public void copyThirdAccount2UserGumpCoin(User user) throws ServiceDaoException, ServiceException;
	/**
	 * Keyed by user id, while getUserGumpCoinByRegUserId is keyed by reg user id.
	 */
	public Integer getUserGumpCoinCount(Long userId) throws ServiceDaoException, ServiceException;

}
