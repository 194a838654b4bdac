/*
 * Declares only storage by id for AppsFlyerPushInfo records. save returns a Long, get and delete
 * take a Long id, update takes the whole object, and there are no query methods.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppsFlyerPushInfo;

/**
 * AppsFlyer push infos of Android apps.
 */
public interface AppsFlyerPushInfoService {

	public Boolean deleteAppsFlyerPushInfo(Long appsFlyerPushInfoId) throws ServiceDaoException, ServiceException;
	public AppsFlyerPushInfo getAppsFlyerPushInfo(Long appsFlyerPushInfoId) throws ServiceDaoException, ServiceException;
	public Long saveAppsFlyerPushInfo(AppsFlyerPushInfo appsFlyerPushInfo) throws ServiceDaoException, ServiceException;
	public void updateAppsFlyerPushInfo(AppsFlyerPushInfo appsFlyerPushInfo) throws ServiceDaoException, ServiceException;

}
