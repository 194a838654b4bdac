/*
 * Declares only storage by id for AppsFlyerPushIOSEvent records. save returns a Long, get and
 * delete take a Long id, update takes the whole object, and there are no lookups by any other
 * field.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppsFlyerPushIOSEvent;

/**
 * AppsFlyer push events of iOS apps.
 */
public interface AppsFlyerPushIOSEventService {

	public Boolean deleteAppsFlyerPushIOSEvent(Long appsFlyerPushIOSEventId) throws ServiceDaoException, ServiceException;
	public AppsFlyerPushIOSEvent getAppsFlyerPushIOSEvent(Long appsFlyerPushIOSEventId) throws ServiceDaoException, ServiceException;
	public Long saveAppsFlyerPushIOSEvent(AppsFlyerPushIOSEvent appsFlyerPushIOSEvent) throws ServiceDaoException, ServiceException;
	public void updateAppsFlyerPushIOSEvent(AppsFlyerPushIOSEvent appsFlyerPushIOSEvent) throws ServiceDaoException, ServiceException;

}
