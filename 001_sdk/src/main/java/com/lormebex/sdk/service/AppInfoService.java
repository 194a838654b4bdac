/*
 * Declares how AppInfo records are stored by id and found by several keys. Every method may throw
 * ServiceDaoException or ServiceException, so callers must handle both.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppInfo;

import java.util.List;

/**
 * The published packages of the apps, by status, package name, version and client platform.
 */
public interface AppInfoService {

	public Boolean deleteAppInfo(Long id) throws ServiceDaoException, ServiceException;
	public AppInfo getAppInfo(Long id) throws ServiceDaoException, ServiceException;
	public Long saveAppInfo(AppInfo appInfo) throws ServiceDaoException, ServiceException;
	public void updateAppInfo(AppInfo appInfo) throws ServiceDaoException, ServiceException;
	public List<AppInfo> getAppInfoByStatus(Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Takes appId as a String, while the two lookups below take a Long appId, so callers must pass
	 * it in that form here.
	 */
	public List<AppInfo> getAppInfoByAppIdAndStatus(String appId, Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one AppInfo for the full key of package name, app, game version, client platform and
	 * status. The next method leaves out game version and returns a List.
	 */
	public AppInfo getAppInfoByPackageNameAndAppIdAndGameVersionAndFromAndStatus(String packageName, Long appId, String gameVersion, String clientPlatform, Integer status) throws ServiceDaoException, ServiceException;
	public List<AppInfo> getAppInfoByPackageNameAndAppIdAndFromAndStatus(String packageName, Long appId, String clientPlatform, Integer status) throws ServiceDaoException, ServiceException;

}
