/*
 * Keeps NewPush records through the shared Dao: saving, loading, updating and deleting them, and
 * listing them by app id and status. Each method catches DaoException and rethrows it wrapped in a
 * ServiceDaoException. When no records match, the list lookup returns null rather than an empty
 * list.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.NewPush;
import com.lormebex.sdk.service.NewPushService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("newPushService")
public class NewPushServiceImpl implements NewPushService {
	private static final Log log = LogFactory.getLog(NewPushServiceImpl.class);
	
	/**
	 * Injected by Spring by type; every method here calls it, and setDao can swap it after
	 * construction.
	 */
	@Autowired
	private Dao dao;
	
	@Override
	public Boolean deleteNewPush(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(NewPush.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public NewPush getNewPush(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id yields null without a Dao call.
			if(null == id)
				return null;
			return dao.get(NewPush.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveNewPush(NewPush newPush) throws ServiceDaoException,
			ServiceException {
		try {
			// The Dao's new key is cast to Long; a key of another type would throw an uncaught
			// ClassCastException.
			return (Long)dao.save(newPush);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateNewPush(NewPush newPush) throws ServiceDaoException,
			ServiceException {
		try {
			dao.update(newPush);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<NewPush> getNewPushByAppIdAndStatus(Long appId, Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// The ids matching appId and status are fetched first, then the
			// entities are loaded by id.
			List<Serializable> ids = dao.getIdList(
					"getNewPushByAppIdAndStatus", appId, status);
			// CollectionUtils.isEmpty is true for both null and empty, so in either case callers
			// get null and must check for it before iterating.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0)
				return null;
			// All matching entities are fetched in one batch call rather than one get per id.
			return dao.getList(NewPush.class, ids);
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
