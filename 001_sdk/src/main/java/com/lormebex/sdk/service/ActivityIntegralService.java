/*
 * Declares create, read, update and delete by id for ActivityIntegral records, a single-record
 * lookup by activity user and a list lookup by app. Every method declares both ServiceDaoException
 * and ServiceException.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityIntegral;

/**
 * Integrals of activity users: found by activity user, listed by app.
 */
public interface ActivityIntegralService {

	public Boolean deleteActivityIntegral(Long id) throws ServiceDaoException, ServiceException;
	public ActivityIntegral getActivityIntegral(Long id) throws ServiceDaoException, ServiceException;
	public Long saveActivityIntegral(ActivityIntegral activityIntegral) throws ServiceDaoException, ServiceException;
	public void updateActivityIntegral(ActivityIntegral activityIntegral) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one ActivityIntegral for an activity user id, while getActivityIntegralByAppId
	 * returns a list for a whole app.
	 */
	public ActivityIntegral getActivityIntegralByActivityUserId(Long activityUserId) throws ServiceDaoException, ServiceException;
	public List<ActivityIntegral> getActivityIntegralByAppId(Long appId) throws ServiceDaoException, ServiceException;

}
