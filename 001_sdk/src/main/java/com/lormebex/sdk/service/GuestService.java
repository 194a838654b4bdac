/*
 * Declares how Guest records are stored by Long id, with one single-result lookup by String
 * deviceId.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.Guest;

/**
 * Guest accounts, found by device id.
 */
public interface GuestService {

	public Boolean deleteGuest(Long id) throws ServiceDaoException, ServiceException;
	public Guest getGuest(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGuest(Guest guest) throws ServiceDaoException, ServiceException;
	public void updateGuest(Guest guest) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one Guest for each deviceId, not a List.
	 */
	public Guest getGuestByDeviceId(String deviceId) throws ServiceDaoException, ServiceException;

}
