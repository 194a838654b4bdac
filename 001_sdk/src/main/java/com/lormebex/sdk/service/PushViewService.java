/*
 * Declares PushView storage by Long id and a list lookup by Integer status; each method may throw
 * ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PushView;

import java.util.List;

/**
 * Views of pushes, by status.
 */
public interface PushViewService {

	/**
	 * Answers with a Boolean, whereas save answers with the new Long id.
	 */
	public Boolean deletePushView(Long id) throws ServiceDaoException, ServiceException;
	public PushView getPushView(Long id) throws ServiceDaoException, ServiceException;
	public Long savePushView(PushView pushView) throws ServiceDaoException, ServiceException;
	public void updatePushView(PushView pushView) throws ServiceDaoException, ServiceException;
	public List<PushView> getPushViewByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
