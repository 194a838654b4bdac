/*
 * Handles GmMenu records by plain Dao delegation, rewrapping every DaoException as
 * ServiceDaoException. The status filter runs a named id query and then batch-loads the matching
 * menus. getGmMenu skips the Dao entirely for a null id.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.gm.GmMenu;
import com.lormebex.sdk.service.GmMenuService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * GM菜单服务实现类
 * 
 */
@Component("gmMenuService")
public class GmMenuServiceImpl implements GmMenuService {
	
	private static final Log log = LogFactory.getLog(GmMenuServiceImpl.class);
	
	/**
	 * Spring injects this, and the setter at the end of the class can replace it; it must be set
	 * before any call.
	 */
	@Autowired
	private Dao dao;
	
	public GmMenuServiceImpl() {
    }

	@Override
	public Boolean deleteGmMenu(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(GmMenu.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}	
	}

	@Override
	public GmMenu getGmMenu(Long id) throws ServiceDaoException, ServiceException {
		try {
			if(null == id) {
				return null;
			}
			return dao.get(GmMenu.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGmMenu(GmMenu gmMenu) throws ServiceDaoException, ServiceException {
		try {
			// The cast requires the Dao to return a Long key; otherwise a ClassCastException
			// escapes the catch.
			return (Long)dao.save(gmMenu);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGmMenu(GmMenu gmMenu) throws ServiceDaoException, ServiceException {
		try {
			dao.update(gmMenu);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<GmMenu> getGmMenuByStatus(Integer status) throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList("getGmMenuByStatus", new Object[]{status});
			// An empty match returns null rather than an empty list, so code that uses the menus
			// must null-check.
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(GmMenu.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	
	/**
	 * These accessors expose the injected Dao so it can be read or swapped outside Spring wiring.
	 */
	public Dao getDao() {
		return dao;
	}
	
	public void setDao(Dao dao) {
		this.dao = dao;
	}
	
}
