/*
 * Declares only storage by id for AppsFlyerPushEvent records. save returns a Long, get and delete
 * take a Long id, update takes the whole object, and there are no query methods.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppsFlyerPushEvent;

/**
 * AppsFlyer push events of Android apps.
 */
public interface AppsFlyerPushEventService {

	public Boolean deleteAppsFlyerPushEvent(Long appsFlyerPushEventId) throws ServiceDaoException, ServiceException;
	public AppsFlyerPushEvent getAppsFlyerPushEvent(Long appsFlyerPushEventId) throws ServiceDaoException, ServiceException;
	public Long saveAppsFlyerPushEvent(AppsFlyerPushEvent appsFlyerPushEvent) throws ServiceDaoException, ServiceException;
	public void updateAppsFlyerPushEvent(AppsFlyerPushEvent appsFlyerPushEvent) throws ServiceDaoException, ServiceException;

}
