/*
 * Declares create, read, update and delete by id for ActivityBox records and a lookup that returns
 * the boxes of one app as a list. Every method declares both checked exceptions, so each caller
 * must catch or rethrow them.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityBox;

/**
 * Activity boxes of apps: listed by app.
 */
public interface ActivityBoxService {

	public Boolean deleteActivityBox(Long id) throws ServiceDaoException, ServiceException;
	public ActivityBox getActivityBox(Long id) throws ServiceDaoException, ServiceException;
	public Long saveActivityBox(ActivityBox activityBox) throws ServiceDaoException, ServiceException;
	public void updateActivityBox(ActivityBox activityBox) throws ServiceDaoException, ServiceException;
	public List<ActivityBox> getActivityBoxByAppId(Long appId) throws ServiceDaoException, ServiceException;

}
