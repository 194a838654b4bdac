/*
 * Manages Platform records through the injected Dao as the Spring bean "platformService". It
 * offers create, read, update and delete by id, plus a status query. The status query resolves ids
 * through the "getPlatformByStatus" mapping and loads them in one batch. DaoException is rethrown
 * as ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.Platform;
import com.lormebex.sdk.service.PlatformService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("platformService")
public class PlatformServiceImpl implements PlatformService {
	private final static Log log = LogFactory.getLog(PlatformServiceImpl.class);
	@Autowired
	private Dao dao;

	@Override
	public Boolean deletePlatform(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(Platform.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public Platform getPlatform(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// Returns null for a null id before reaching the Dao.
			if (null == id) {
				return null;
			}
			return dao.get(Platform.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public Long savePlatform(Platform platform) throws ServiceDaoException,
			ServiceException {
		try {
			// The generated key must be a Long or the cast throws ClassCastException.
			return (Long) dao.save(platform);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public void updatePlatform(Platform platform) throws ServiceDaoException,
			ServiceException {
		try {
			dao.update(platform);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Replaces the Dao. Each later call reads the new field value.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

	@Override
	public List<Platform> getPlatformByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList(
					"getPlatformByStatus", new Object[] { status });
			// If no ids are found, null is returned rather than an empty list.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			} else {
				return dao.getList(Platform.class, ids);
			}
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

}
