/*
 * Declares create, read, update and delete by id for the items of the integral mall, plus a lookup
 * that lists the items of one app. Each method declares both ServiceDaoException and
 * ServiceException.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityIntegralMall;

/**
 * The integral mall of apps: its items listed by app.
 */
public interface ActivityIntegralMallService {

	public Boolean deleteActivityIntegralMall(Long id) throws ServiceDaoException, ServiceException;
	public ActivityIntegralMall getActivityIntegralMall(Long id) throws ServiceDaoException, ServiceException;
	public Long saveActivityIntegralMall(ActivityIntegralMall activityIntegralMall) throws ServiceDaoException, ServiceException;
	public void updateActivityIntegralMall(ActivityIntegralMall activityIntegralMall) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a List, so an app with no mall items still gets a list type back rather than a
	 * single item.
	 */
	public List<ActivityIntegralMall> getActivityIntegralMallByAppId(Long appId) throws ServiceDaoException, ServiceException;

}
