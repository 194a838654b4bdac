/*
 * Declares create, read, update and delete by id for ActivityBoxAward records, plus a list lookup
 * that needs both an app id and an activity box id. Each method declares ServiceDaoException and
 * ServiceException, which callers must handle or pass on.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityBoxAward;

/**
 * The awards of activity boxes: listed by app and box.
 */
public interface ActivityBoxAwardService {

	public Boolean deleteActivityBoxAward(Long id) throws ServiceDaoException, ServiceException;
	public ActivityBoxAward getActivityBoxAward(Long id) throws ServiceDaoException, ServiceException;
	public Long saveActivityBoxAward(ActivityBoxAward activityBoxAward) throws ServiceDaoException, ServiceException;
	public void updateActivityBoxAward(ActivityBoxAward activityBoxAward) throws ServiceDaoException, ServiceException;
	/**
	 * Takes two ids, so the awards of a box come back narrowed to one app as well.
	 */
	public List<ActivityBoxAward> getActivityBoxAwardByAppIdAndBoxId(Long appId, Long activityBoxId) throws ServiceDaoException, ServiceException;

}
