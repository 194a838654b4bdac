/*
 * Declares how GmUserAuthority records are stored by id, with one lookup by GM user id.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.gm.GmUserAuthority;

/**
 * Authorities of GM users.
 */
public interface GmUserAuthorityService {

	public Boolean deleteGmUserAuthority(Long id) throws ServiceDaoException, ServiceException;
	public GmUserAuthority getGmUserAuthority(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGmUserAuthority(GmUserAuthority userAuthority) throws ServiceDaoException, ServiceException;
	public void updateGmUserAuthority(GmUserAuthority userAuthority) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a single GmUserAuthority for a gmUserId rather than a List, so each call yields at
	 * most one authority record.
	 */
	public GmUserAuthority getGmUserAuthorityByGmUserId(Long gmUserId) throws ServiceDaoException, ServiceException;

}
