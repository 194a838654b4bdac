/*
 * Declares how NewPush records are stored by Long id, with one List lookup by app and status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.NewPush;

import java.util.List;

/**
 * Pushes of the newer push system, by app and status.
 */
public interface NewPushService {

	public Boolean deleteNewPush(Long id) throws ServiceDaoException, ServiceException;
	public NewPush getNewPush(Long id) throws ServiceDaoException, ServiceException;
	public Long saveNewPush(NewPush newPush) throws ServiceDaoException, ServiceException;
	public void updateNewPush(NewPush newPush) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a List of NewPush for an app id and status pair, and both parameters are boxed
	 * types.
	 */
	public List<NewPush> getNewPushByAppIdAndStatus(Long appId, Integer status) throws ServiceDaoException, ServiceException;

}
