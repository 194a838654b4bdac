/*
 * Declares how GmUser records are stored by id, with a single-result lookup by user name and List
 * lookups by group and by status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.gm.GmUser;

import java.util.List;

/**
 * GM (admin) users, by user name, group and status.
 */
public interface GmUserService {

	public Boolean deleteGmUser(Long id) throws ServiceDaoException, ServiceException;
	public GmUser getGmUser(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGmUser(GmUser gmUser) throws ServiceDaoException, ServiceException;
	public void updateGmUser(GmUser gmUser) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one GmUser for a userName, whereas the group and status lookups below return Lists.
	 */
	public GmUser getGmUserByUserName(String userName) throws ServiceDaoException, ServiceException;
	public List<GmUser> getGmUserByGroup(Integer group) throws ServiceDaoException, ServiceException;
	public List<GmUser> getGmUserByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
