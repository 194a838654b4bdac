/*
 * Declares how GumpCoinConf records are stored by Long id, with one lookup by status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GumpCoinConf;

/**
 * The coin rate configurations, the one in force found by status.
 */
public interface GumpCoinConfService {

	public Boolean deleteGumpCoinConf(Long id) throws ServiceDaoException, ServiceException;
	public GumpCoinConf getGumpCoinConf(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGumpCoinConf(GumpCoinConf gumpCoinConf) throws ServiceDaoException, ServiceException;
	public void updateGumpCoinConf(GumpCoinConf gumpCoinConf) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a single GumpCoinConf for a status value rather than a List, unlike
	 * getGumpCoinDataByStatus, which returns a List.
	 */
	public GumpCoinConf getGumpCoinConfByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
