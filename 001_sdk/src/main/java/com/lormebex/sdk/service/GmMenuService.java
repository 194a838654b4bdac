/*
 * Declares how GmMenu records are stored by Long id, with one List lookup by Integer status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.gm.GmMenu;

import java.util.List;

/**
 * Menus of the GM admin, by status.
 */
public interface GmMenuService {

	public Boolean deleteGmMenu(Long id) throws ServiceDaoException, ServiceException;
	public GmMenu getGmMenu(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGmMenu(GmMenu gmMenu) throws ServiceDaoException, ServiceException;
	public void updateGmMenu(GmMenu gmMenu) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a List of menus for the status value, not a single record.
	 */
	public List<GmMenu> getGmMenuByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
