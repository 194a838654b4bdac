/*
 * Declares how GumpCoinData rows are stored by Long id, with one List lookup by Integer status.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GumpCoinData;

/**
 * Coin data rows, listed by status.
 */
public interface GumpCoinDataService {

	public Boolean deleteGumpCoinData(Long id) throws ServiceDaoException, ServiceException;
	public GumpCoinData getGumpCoinData(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGumpCoinData(GumpCoinData gumpCoinData) throws ServiceDaoException, ServiceException;
	public void updateGumpCoinData(GumpCoinData gumpCoinData) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a List for a status, in contrast to the single record that GumpCoinConfService
	 * returns from its status lookup.
	 */
	public List<GumpCoinData> getGumpCoinDataByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
