/*
 * Declares only storage by id for AppsFlyerPushIOSInfo records. save returns a Long, get and
 * delete take a Long id, update takes the whole object, and there are no lookups by any other
 * field.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppsFlyerPushIOSInfo;

/**
 * AppsFlyer push infos of iOS apps.
 */
public interface AppsFlyerPushIOSInfoService {

	public Boolean deleteAppsFlyerPushIOSInfo(Long appsFlyerPushIOSInfoId) throws ServiceDaoException, ServiceException;
	public AppsFlyerPushIOSInfo getAppsFlyerPushIOSInfo(Long appsFlyerPushIOSInfoId) throws ServiceDaoException, ServiceException;
	public Long saveAppsFlyerPushIOSInfo(AppsFlyerPushIOSInfo appsFlyerPushIOSInfo) throws ServiceDaoException, ServiceException;
	public void updateAppsFlyerPushIOSInfo(AppsFlyerPushIOSInfo appsFlyerPushIOSInfo) throws ServiceDaoException, ServiceException;

}
