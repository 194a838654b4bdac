/*
 * Declares how App records are stored by Long id, with two lookups that return Lists. Every method
 * may throw both checked exceptions.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.App;

import java.util.List;

/**
 * Apps (merchants): stored by id, listed by status and by the H5-game flag.
 */
public interface AppService {

	public Boolean deleteApp(Long id) throws ServiceDaoException, ServiceException;
	public App getApp(Long id) throws ServiceDaoException, ServiceException;
	public Long saveApp(App app) throws ServiceDaoException, ServiceException;
	public void updateApp(App app) throws ServiceDaoException, ServiceException;
	public List<App> getAppByStatus(Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Takes a primitive int flag, so unlike the Integer status of getAppByStatus it cannot be
	 * passed null.
	 */
	public List<App> getAppByIsH5Game(int isH5Game) throws ServiceDaoException, ServiceException;

}
