/*
 * Declares create, read, update and delete by id for ActivityWin records, and three list lookups:
 * by activity user, by app, and by app, user, type and status together. Every method declares both
 * ServiceDaoException and ServiceException.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityWin;

/**
 * Wins of activity users: listed by activity user, by app, and by app, user, type and status.
 */
public interface ActivityWinService {

	public Boolean deleteActivityWin(Long id) throws ServiceDaoException, ServiceException;
	public ActivityWin getActivityWin(Long id) throws ServiceDaoException, ServiceException;
	public Long saveActivityWin(ActivityWin activityWin) throws ServiceDaoException, ServiceException;
	public void updateActivityWin(ActivityWin activityWin) throws ServiceDaoException, ServiceException;
	/**
	 * Its name mentions Integral, but the signature filters only by activity user id.
	 */
	public List<ActivityWin> getActivityWinIntegralByActivityUserId(Long activityUserId) throws ServiceDaoException, ServiceException;
	/**
	 * Here type and status are primitive int while the ids are boxed Long, so the ids can be
	 * passed as null but type and status always carry a value.
	 */
	public List<ActivityWin> getActivityWinByAppIdAndByActivityUserIdByTypeAndByStatus(Long appId, Long activityUserId, int type, int status) throws ServiceDaoException, ServiceException;
	public List<ActivityWin> getActivityWinByAppId(Long appId) throws ServiceDaoException, ServiceException;

}
