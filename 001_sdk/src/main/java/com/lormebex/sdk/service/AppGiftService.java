/*
 * Declares create, read, update and delete by id for AppGift records, a single lookup by gift id,
 * and list lookups that combine status, app, locale, second locale and platform. Every method
 * declares both ServiceDaoException and ServiceException, so each caller must catch or rethrow
 * both.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppGift;

/**
 * Gifts that apps offer: found by gift id, listed by app, status, locale and platform, and the ones valid today.
 */
public interface AppGiftService {

	public Boolean deleteAppGift(Long id) throws ServiceDaoException, ServiceException;
	public AppGift getAppGift(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppGift(AppGift appGift) throws ServiceDaoException, ServiceException;
	public void updateAppGift(AppGift appGift) throws ServiceDaoException, ServiceException;
	/**
	 * Takes an Integer gift id, a separate key from the Long id that getAppGift and deleteAppGift
	 * use.
	 */
	public AppGift getAppGiftByGiftId(Integer giftId) throws ServiceDaoException, ServiceException;
	public List<AppGift> getAppGiftByStatus(Integer status) throws ServiceDaoException, ServiceException;
	public List<AppGift> getAppGiftByAppId(Long appId) throws ServiceDaoException, ServiceException;
	public List<AppGift> getAppGiftByStatusAndLocale(Integer status, String localeName) throws ServiceDaoException, ServiceException;
	public List<AppGift> getAppGiftByStatusAndLocaleAndPlatform(Integer status, String localeName, String platform) throws ServiceDaoException, ServiceException;
	/**
	 * Takes no status argument, unlike getAppGiftByStatusAndLocaleAndPlatform, so the caller does
	 * not choose the status filter.
	 */
	public List<AppGift> getValidAppGiftByLocaleAndPlatform(String localeName, String platform) throws ServiceDaoException, ServiceException;
	/**
	 * Filters on the second locale name instead of the locale name that the other lookups use.
	 */
	public List<AppGift> getAppGiftByStatusAndSecondLocale(Integer status, String secondLocaleName) throws ServiceDaoException, ServiceException;

}
