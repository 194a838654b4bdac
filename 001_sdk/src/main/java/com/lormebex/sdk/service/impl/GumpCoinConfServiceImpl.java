/*
 * Stores, loads, updates and deletes GumpCoinConf records through the shared Dao, and fetches a
 * single record by status. getGumpCoinConfByStatus maps the status to one id through a named
 * mapping, then loads the record through getGumpCoinConf. Every DaoException reaches the caller as
 * a ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GumpCoinConf;
import com.lormebex.sdk.service.GumpCoinConfService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("gumpCoinConfService")
public class GumpCoinConfServiceImpl implements GumpCoinConfService {
	private static final Log log = LogFactory.getLog(GumpCoinConfServiceImpl.class);
	
	/**
	 * Injected by type; all methods route their storage calls through it, and setDao can swap it
	 * after construction.
	 */
	@Autowired
	private Dao dao;
	
	@Override
	public Boolean deleteGumpCoinConf(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(GumpCoinConf.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public GumpCoinConf getGumpCoinConf(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id is answered with null without querying the Dao.
			if (null == id)
				return null;
			return dao.get(GumpCoinConf.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGumpCoinConf(GumpCoinConf gumpCoinConf)
			throws ServiceDaoException, ServiceException {
		try {
			// The Dao's returned key is cast to Long, so this entity's keys must be Long.
			return (Long)dao.save(gumpCoinConf);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGumpCoinConf(GumpCoinConf gumpCoinConf)
			throws ServiceDaoException, ServiceException {
		try {
			dao.update(gumpCoinConf);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public GumpCoinConf getGumpCoinConfByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// A mapping gives back a single id, so this returns one configuration for a status, or
			// null, never a list.
			Long id = (Long)dao.getMapping("getGumpCoinConfByStatus", status);
			
			// No id mapped for the status means null is returned and getGumpCoinConf is not
			// called.
			if(null == id)
				return null;
			return getGumpCoinConf(id);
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
