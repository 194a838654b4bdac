/*
 * Declares ThirdUserGumpCoin storage by Long id and two single-row lookups, one by reg user id and
 * one by user id; every method may throw the two service exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.ThirdUserGumpCoin;

/**
 * The GT coin accounts of third-platform users, found by user id or by the bound reg user id.
 */
public interface ThirdUserGumpCoinService {

	public Boolean deleteThirdUserGumpCoin(Long id) throws ServiceDaoException, ServiceException;
	public ThirdUserGumpCoin getThirdUserGumpCoin(Long id) throws ServiceDaoException, ServiceException;
	public Long saveThirdUserGumpCoin(ThirdUserGumpCoin thirdUserGumpCoin) throws ServiceDaoException, ServiceException;
	public void updateThirdUserGumpCoin(ThirdUserGumpCoin thirdUserGumpCoin) throws ServiceDaoException, ServiceException;
	/**
	 * Both lookups return one ThirdUserGumpCoin, not a list, for the id given.
	 */
	public ThirdUserGumpCoin getThirdUserGumpCoinByRegUserId(Long regUserId) throws ServiceDaoException, ServiceException;
	public ThirdUserGumpCoin getThirdUserGumpCoinByUserId(Long userId) throws ServiceDaoException, ServiceException;

}
