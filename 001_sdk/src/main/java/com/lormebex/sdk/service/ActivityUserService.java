/*
 * Declares create, read, update and delete by id for ActivityUser records, a single-record lookup
 * by app, server and role, and a list lookup by app. Each method declares both checked exceptions.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityUser;

/**
 * Users of activities: found by app, server and role, listed by app.
 */
public interface ActivityUserService {

	public Boolean deleteActivityUser(Long id) throws ServiceDaoException, ServiceException;
	public ActivityUser getActivityUser(Long id) throws ServiceDaoException, ServiceException;
	public Long saveActivityUser(ActivityUser activityUser) throws ServiceDaoException, ServiceException;
	public void updateActivityUser(ActivityUser activityUser) throws ServiceDaoException, ServiceException;
	/**
	 * Keys one ActivityUser by app id, server id and role id; serverId and roleId are Strings
	 * here, of the same type as the serverId and roleId fields of UserOrder.
	 */
	public ActivityUser getActivityUserByAppIdAndServerIdAndRoleId(Long appId, String serverId, String roleId) throws ServiceDaoException, ServiceException;
	public List<ActivityUser> getActivityUserByAppId(Long appId) throws ServiceDaoException, ServiceException;

}
