/*
 * Declares how PackageCheck records are stored by id, with two List lookups by app and two
 * single-result lookups that add a check type.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PackageCheck;

import java.util.List;

/**
 * The packages whose store pages are checked for being online.
 */
public interface PackageCheckService {

	public Boolean deletePackageCheck(Long id) throws ServiceDaoException, ServiceException;
	public PackageCheck getPackageCheck(Long id) throws ServiceDaoException, ServiceException;
	public Long savePackageCheck(PackageCheck packageCheck) throws ServiceDaoException, ServiceException;
	public void updatePackageCheck(PackageCheck packageCheck) throws ServiceDaoException, ServiceException;
	public List<PackageCheck> getPackageCheckByAppIdAndStatus(Long appId, Integer status) throws ServiceDaoException, ServiceException;
	public List<PackageCheck> getPackageCheckByAppId(Long appId) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one PackageCheck for app, package name, check type and status. The next method
	 * leaves out packageName but still returns a single record, not a List.
	 */
	public PackageCheck getPackageCheckByAppIdAndPackageNameAndCheckTypeAndStatus(Long appId, String packageName, Integer checkType, Integer status) throws ServiceDaoException, ServiceException;
	public PackageCheck getPackageCheckByAppIdAndCheckTypeAndStatus(Long appId, Integer checkType, Integer status) throws ServiceDaoException, ServiceException;

}
