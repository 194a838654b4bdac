/*
 * Declares how AppThirdUser records are stored by id, with two lookups that each return a single
 * record scoped by a platform id.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppThirdUser;

/**
 * Third-platform accounts bound to app gump users.
 */
public interface AppThirdUserService {

	public Boolean deleteAppThirdUser(Long id) throws ServiceDaoException, ServiceException;
	public AppThirdUser getAppThirdUser(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppThirdUser(AppThirdUser appThirdUser) throws ServiceDaoException, ServiceException;
	public void updateAppThirdUser(AppThirdUser appThirdUser) throws ServiceDaoException, ServiceException;
	/**
	 * Looks up by the Long app gump user id. platformId is a primitive int, so this lookup and the
	 * next both need a concrete platform value.
	 */
	public AppThirdUser getAppThirdUserByAppGumpUserIdAndPlatformId(Long appGumpUserId, int platformId) throws ServiceDaoException, ServiceException;
	/**
	 * Looks up by the String thirdPlatformUid, paired with the same int platformId as the method
	 * above.
	 */
	public AppThirdUser getAppThirdUserByThirdPlatformUidAndPlatformId(String thirdPlatformUid, int platformId) throws ServiceDaoException, ServiceException;

}
