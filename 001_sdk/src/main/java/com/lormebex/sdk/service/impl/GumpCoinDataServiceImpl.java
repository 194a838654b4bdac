/*
 * Stores, loads, updates and deletes GumpCoinData records through the shared Dao, and lists
 * records by status. The status lookup takes a page of matching ids from a named id-list query,
 * then loads those entities in one getList call. Every DaoException is rethrown wrapped in a
 * ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GumpCoinData;
import com.lormebex.sdk.service.GumpCoinDataService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("gumpCoinDataService")
public class GumpCoinDataServiceImpl implements GumpCoinDataService {
	private static final Log log = LogFactory.getLog(GumpCoinDataServiceImpl.class);
	
	/**
	 * Injected by Spring by type; setDao can replace it, and every method here calls it.
	 */
	@Autowired
	private Dao dao;
	
	@Override
	public Boolean deleteGumpCoinData(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(GumpCoinData.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public GumpCoinData getGumpCoinData(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id short-circuits to null before the Dao is reached.
			if(null == id)
				return null;
			return dao.get(GumpCoinData.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGumpCoinData(GumpCoinData gumpCoinData)
			throws ServiceDaoException, ServiceException {
		try {
			// The new key is cast to Long; a key of another type throws ClassCastException, which
			// the catch does not handle.
			return (Long)dao.save(gumpCoinData);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGumpCoinData(GumpCoinData gumpCoinData)
			throws ServiceDaoException, ServiceException {
		try {
			dao.update(gumpCoinData);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<GumpCoinData> getGumpCoinDataByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		// This paged getIdList call takes the query arguments as an Object[], then an offset and a
		// count. For example, 35 matching records still yield at most 20 entities here, and
		// callers have no way to ask for the rest through this method.
		try {
			// only the first page of 20 ids, starting at 0
			List<Serializable> ids = dao.getIdList("getGumpCoinDataByStatus", new Object[]{status}, 0, 20);
			// CollectionUtils.isEmpty covers both a null and an empty id list, and in either case
			// the method returns null instead of an empty list.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0)
				return null;
			return dao.getList(GumpCoinData.class, ids);
		}catch(DaoException e) {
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
