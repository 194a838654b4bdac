/*
 * Stores and retrieves Guest records through the shared Dao, and can find a guest by device id.
 * getGuestByDeviceId resolves the device id to a guest id through the "getGuestByDeviceId"
 * mapping, then delegates to getGuest. Any DaoException is rethrown wrapped in a
 * ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.Guest;
import com.lormebex.sdk.service.GuestService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("guestService")
public class GuestServiceImpl implements GuestService {
	private static final Log log = LogFactory.getLog(GuestServiceImpl.class);
	
	/**
	 * Injected by Spring by type; every method here depends on it being set, either by injection
	 * or by setDao.
	 */
	@Autowired
	private Dao dao;
	
	@Override
	public Boolean deleteGuest(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(Guest.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Guest getGuest(Long id) throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null before any Dao call.
			if (null == id)
				return null;

			return dao.get(Guest.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGuest(Guest guest) throws ServiceDaoException,
			ServiceException {
		try {
			// The new key from the Dao is cast to Long; a key of another type would throw an
			// uncaught ClassCastException.
			return (Long)dao.save(guest);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGuest(Guest guest) throws ServiceDaoException,
			ServiceException {
		try {
			dao.update(guest);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Guest getGuestByDeviceId(String deviceId) throws ServiceDaoException,
			ServiceException {
		try {
			// The device id is resolved to a guest id first. The guest itself is then loaded by
			// that id.
			Long id = (Long)dao.getMapping("getGuestByDeviceId", deviceId);

			// No mapping for this device id means no guest, and null is returned.
			if (null == id)
				return null;

			return getGuest(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}

	public void setDao(Dao dao) {
		this.dao = dao;
	}
}
