/*
 * Declares how AppUser records are stored by Long id, with two single-result lookups that both
 * include the app id.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppUser;

/**
 * Players of an app, found by app, player id and platform or by app gump user.
 */
public interface AppUserService {

	public Boolean deleteAppUser(Long id) throws ServiceDaoException, ServiceException;
	public AppUser getAppUser(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppUser(AppUser appUser) throws ServiceDaoException, ServiceException;
	public void updateAppUser(AppUser appUser) throws ServiceDaoException, ServiceException;
	/**
	 * Matches on three values: the Long appId, the String playerId and the primitive int
	 * platformId, which cannot be null.
	 */
	public AppUser getAppUserByAppIdAndPlayerIdAndPlatformId(Long appId, String playerId, int platformId) throws ServiceDaoException, ServiceException;
	/**
	 * Matches on the app gump user id and the app id, both Long, and returns one AppUser.
	 */
	public AppUser getAppUserByAppGumpUserIdAndAppId(Long appGumpUserId, Long appId) throws ServiceDaoException, ServiceException;

}
