/*
 * Declares how GiftPackage records are stored by Long id, with two List lookups that both key on
 * the app.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.gift.GiftPackage;

/**
 * Gift packages of apps: saved, changed, deleted and listed by app and status.
 */
public interface GiftPackageService {

	public Boolean deleteGiftPackage(Long id) throws ServiceDaoException, ServiceException;
	public GiftPackage getGiftPackage(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGiftPackage(GiftPackage giftPackage) throws ServiceDaoException, ServiceException;
	public void updateGiftPackage(GiftPackage giftPackage) throws ServiceDaoException, ServiceException;
	public List<GiftPackage> getGiftPackageByAppId(Long appId) throws ServiceDaoException, ServiceException;
	/**
	 * Narrows getGiftPackageByAppId by also matching status. Both methods return Lists and take a
	 * Long appId.
	 */
	public List<GiftPackage> getGiftPackageByAppIdAndStatus(Long appId, Integer status) throws ServiceDaoException, ServiceException;

}
