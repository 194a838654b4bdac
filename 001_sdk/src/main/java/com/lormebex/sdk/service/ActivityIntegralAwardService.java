/*
 * Declares create, read, update and delete by id for ActivityIntegralAward records, and two list
 * lookups, one by app and one by app and grade. Every method declares both ServiceDaoException and
 * ServiceException.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityIntegralAward;

/**
 * Integral awards of apps: listed by app and by app and grade.
 */
public interface ActivityIntegralAwardService {

	public Boolean deleteActivityIntegralAward(Long id) throws ServiceDaoException, ServiceException;
	public ActivityIntegralAward getActivityIntegralAward(Long id) throws ServiceDaoException, ServiceException;
	public Long saveActivityIntegralAward(ActivityIntegralAward activityIntegralAward) throws ServiceDaoException, ServiceException;
	public void updateActivityIntegralAward(ActivityIntegralAward activityIntegralAward) throws ServiceDaoException, ServiceException;
	public List<ActivityIntegralAward> getActivityIntegralAwardByAppId(Long appId) throws ServiceDaoException, ServiceException;
	/**
	 * Narrows the by-app lookup with a boxed Integer grade, so a caller can pass null; this
	 * signature does not fix what null matches.
	 */
	public List<ActivityIntegralAward> getActivityIntegralAwardByAppIdAndGrade(Long appId, Integer grade) throws ServiceDaoException, ServiceException;

}
