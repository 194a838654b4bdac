/*
 * Declares create, read, update and delete by id for ActivityConf records, a lookup by app and a
 * method that lists every configuration. Each method declares both ServiceDaoException and
 * ServiceException.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityConf;

/**
 * Activity configurations of apps: found by app, all of them listed.
 */
public interface ActivityConfService {

	public Boolean deleteActivityConf(Long id) throws ServiceDaoException, ServiceException;
	public ActivityConf getActivityConf(Long id) throws ServiceDaoException, ServiceException;
	public Long saveActivityConf(ActivityConf activityConf) throws ServiceDaoException, ServiceException;
	public void updateActivityConf(ActivityConf activityConf) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one ActivityConf rather than a list, unlike getAllActivityConf, so a caller gets at
	 * most one configuration per app from it.
	 */
	public ActivityConf getActivityConfByAppId(Long appId) throws ServiceDaoException, ServiceException;
	public List<ActivityConf> getAllActivityConf() throws ServiceDaoException, ServiceException;

}
