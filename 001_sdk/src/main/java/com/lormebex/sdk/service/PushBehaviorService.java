/*
 * Declares storage of PushBehavior rows by Long id and one status filter; every method may throw
 * ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PushBehavior;

import java.util.List;

/**
 * Behaviours recorded for pushes, by status.
 */
public interface PushBehaviorService {

	public Boolean deletePushBehavior(Long id) throws ServiceDaoException, ServiceException;
	public PushBehavior getPushBehavior(Long id) throws ServiceDaoException, ServiceException;
	/**
	 * Returns the saved row's id as a Long; update, by contrast, returns nothing.
	 */
	public Long savePushBehavior(PushBehavior pushBehavior) throws ServiceDaoException, ServiceException;
	public void updatePushBehavior(PushBehavior pushBehavior) throws ServiceDaoException, ServiceException;
	public List<PushBehavior> getPushBehaviorByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
