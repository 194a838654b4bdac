/*
 * Declares UserGift storage by Long id, a list of a user's gifts and one gift per user; every
 * method may throw the two service exceptions.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserGift;

/**
 * Gifts that users hold: listed by user and found by user and gift.
 */
public interface UserGiftService {

	public Boolean deleteUserGift(Long id) throws ServiceDaoException, ServiceException;
	public UserGift getUserGift(Long id) throws ServiceDaoException, ServiceException;
	public Long saveUserGift(UserGift userGift) throws ServiceDaoException, ServiceException;
	public void updateUserGift(UserGift userGift) throws ServiceDaoException, ServiceException;
	public List<UserGift> getUserGiftByUserId(Long userId) throws ServiceDaoException, ServiceException;
	/**
	 * The gift id is an Integer, while the user id and row ids are Long.
	 */
	public UserGift getUserGiftByUserIdAndGiftId(Long userId, Integer giftId) throws ServiceDaoException, ServiceException;

}
