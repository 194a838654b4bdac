/*
 * Declares how Platform records are stored by Long id, with one List lookup by Integer status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.Platform;
import java.util.List;

/**
 * Login platforms, listed by status.
 */
public interface PlatformService {

	public Boolean deletePlatform(Long id) throws ServiceDaoException, ServiceException;
	public Platform getPlatform(Long id) throws ServiceDaoException, ServiceException;
	public Long savePlatform(Platform platform) throws ServiceDaoException, ServiceException;
	public void updatePlatform(Platform platform) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a List of platforms for the status value rather than a single record.
	 */
	public List<Platform> getPlatformByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
