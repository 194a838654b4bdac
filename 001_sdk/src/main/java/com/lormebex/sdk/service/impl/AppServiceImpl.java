/*
 * Reads and writes App records through the shared Dao, rewrapping DaoException as
 * ServiceDaoException in each method. Besides the basic record methods, two finders select apps by
 * status or by the H5-game flag. Both fetch ids by a named query, batch-load the matching records,
 * and return null when no id matches.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.App;
import com.lormebex.sdk.service.AppService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appService")
public class AppServiceImpl implements AppService {

	private static final Log log = LogFactory.getLog(AppServiceImpl.class);

	/**
	 * Spring injects this Dao by field; setDao can replace it for all later calls.
	 */
	@Autowired
	private Dao dao;
	
	/**
	 * 删除app
	 * @param id
	 * @return boolean
	 */
	@Override
	public Boolean deleteApp(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// The id is passed to the Dao without a null check.
			return dao.delete(App.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 获取App
	 * @param id
	 * @return App
	 */
	@Override
	public App getApp(Long id) throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null with no Dao call.
			if (null == id) {
				return null;
			}
			return dao.get(App.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 保存App
	 * @param app
	 * @return id
	 */
	@Override
	public Long saveApp(App app) throws ServiceDaoException, ServiceException {
		try {
			// The cast expects a Long key; any other type throws an uncaught ClassCastException.
			return (Long) dao.save(app);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 更新App
	 * @param app
	 * @return void
	 */
	@Override
	public void updateApp(App app) throws ServiceDaoException, ServiceException {
		try {
			dao.update(app);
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

	@Override
	public List<App> getAppByStatus(Integer status) throws ServiceDaoException,
			ServiceException {
		try {
			// A null or empty id list returns null, so dao.getList runs only when there are ids to
			// load.
			List<Serializable> ids = dao.getIdList("getAppByStatus", status);
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
				return null;
			}else{
				return dao.getList(App.class, ids);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<App> getAppByIsH5Game(int isH5Game) throws ServiceDaoException,
			ServiceException {
		try {
			// The int flag is boxed and passed to the query unchecked, so any value, not only 0 or
			// 1, reaches the Dao.
			List<Serializable> ids = dao.getIdList("getAppByIsH5Game", isH5Game);
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
				return null;
			}else{
				return dao.getList(App.class, ids);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	
	
}
