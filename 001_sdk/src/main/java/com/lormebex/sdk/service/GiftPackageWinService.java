/*
 * Declares how GiftPackageWin records are stored by id, with one single-result lookup by three
 * keys and one List lookup by package.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.gift.GiftPackageWin;

/**
 * Users' wins of gift packages: saved, changed, deleted, found by app, user and package, listed by package.
 */
public interface GiftPackageWinService {

	public Boolean deleteGiftPackageWin(Long id) throws ServiceDaoException, ServiceException;
	public GiftPackageWin getGiftPackageWin(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGiftPackageWin(GiftPackageWin giftPackageWin) throws ServiceDaoException, ServiceException;
	public void updateGiftPackageWin(GiftPackageWin giftPackageWin) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one GiftPackageWin for the app, user and gift package triple. Callers must use the
	 * method name exactly as spelled.
	 */
	public GiftPackageWin getGiftPackageWinByAppIdAndByUserIdAndgGiftPackageId(Long appId, Long userId, Long giftPackageId) throws ServiceDaoException, ServiceException;
	/**
	 * Lists wins by gift package id alone, without filtering on app or user, so the result may
	 * cover several users.
	 */
	public List<GiftPackageWin> getGiftPackageWinByGiftPackageId(Long giftPackageId) throws ServiceDaoException, ServiceException;

}
