/*
 * Declares create, read, update and delete by id for ActivityAward records, plus one lookup that
 * returns all the awards of an app as a list. Every method declares both ServiceDaoException and
 * ServiceException, so each caller must catch or rethrow both.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityAward;

/**
 * Activity awards of apps: listed by app.
 */
public interface ActivityAwardService {

	public Boolean deleteActivityAward(Long id) throws ServiceDaoException, ServiceException;
	public ActivityAward getActivityAward(Long id) throws ServiceDaoException, ServiceException;
	public Long saveActivityAward(ActivityAward activityAward) throws ServiceDaoException, ServiceException;
	public void updateActivityAward(ActivityAward activityAward) throws ServiceDaoException, ServiceException;
	public List<ActivityAward> getActivityAwardByAppId(Long appId) throws ServiceDaoException, ServiceException;

}
