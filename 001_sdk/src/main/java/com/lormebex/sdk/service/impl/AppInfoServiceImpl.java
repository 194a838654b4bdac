/*
 * Reads and writes AppInfo records through the shared Dao. Single-record finders resolve one id
 * through a named mapping and then load it via getAppInfo. List finders fetch an id list by a
 * named query and batch-load the records with dao.getList. Every method turns a DaoException into
 * a ServiceDaoException, and the list finders return null rather than an empty list when nothing
 * matches, so callers must check for null.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppInfo;
import com.lormebex.sdk.service.AppInfoService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appInfoService")
public class AppInfoServiceImpl implements AppInfoService {

	/**
	 * Spring injects this Dao by field; setDao can replace it for all later calls.
	 */
	@Autowired
	private Dao dao;
	
	/**
	 * 删除appInfo
	 * @param id
	 * @return Boolean
	 */
	@Override
	public Boolean deleteAppInfo(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// Returns the Dao's Boolean as is; a null id is passed through without a check.
			return dao.delete(AppInfo.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 获取AppInfo
	 * @param id
	 * @return AppInfo
	 */
	@Override
	public AppInfo getAppInfo(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// Shields the Dao from a null id; the mapping-based finder below reaches this only
			// with a non-null id.
			if (null == id) {
				return null;
			}
			return dao.get(AppInfo.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 保存appinfo
	 * @param appInfo 
	 * @return id
	 */
	@Override
	public Long saveAppInfo(AppInfo appInfo) throws ServiceDaoException,
			ServiceException {
		try {
			// The cast expects a Long key from the Dao; any other type throws a
			// ClassCastException, which is not caught.
			return (Long) dao.save(appInfo);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 更新appInfo
	 * @param appInfo
	 * @return void
	 */
	@Override
	public void updateAppInfo(AppInfo appInfo) throws ServiceDaoException,
			ServiceException {
		try {
			dao.update(appInfo);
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
	public List<AppInfo> getAppInfoByStatus(Integer status) throws ServiceDaoException, ServiceException {
		try {
			// Ids come first and records second: a null or empty id list returns null at once, so
			// dao.getList is never called with nothing to load.
			List<Serializable> ids = dao.getIdList("getAppInfoByStatus", status);
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
				return null;
			}else{
				return dao.getList(AppInfo.class, ids);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<AppInfo> getAppInfoByAppIdAndStatus(String appId, Integer status) throws ServiceDaoException, ServiceException {
		try {
			// Follows the same ids-then-records pattern, but here appId is a String, while the
			// package-name finders take it as a Long.
			List<Serializable> ids = dao.getIdList("getAppInfoByAppIdAndStatus", appId, status);
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
				return null;
			}else{
				return dao.getList(AppInfo.class, ids);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public AppInfo getAppInfoByPackageNameAndAppIdAndGameVersionAndFromAndStatus(
			String packageName, Long appId, String gameVersion,
			String clientPlatform, Integer status) throws ServiceDaoException,
			ServiceException {
		try {
			// The mapping receives five values in this fixed order, with clientPlatform in the
			// slot the mapping name calls From; a missing row yields a null id, and the method
			// returns null without loading anything.
			Long id = (Long)dao.getMapping("getAppInfoByPackageNameAndAppIdAndGameVersionAndFromAndStatus", packageName, appId, gameVersion, clientPlatform, status);
			if(null == id){
				return null;
			}
			return getAppInfo(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<AppInfo> getAppInfoByPackageNameAndAppIdAndFromAndStatus(
			String packageName, Long appId, String clientPlatform, Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// This finder drops gameVersion, unlike the single-record finder above, so it can
			// match several records and returns them all, or null when none match.
			List<Serializable> ids = dao.getIdList("getAppInfoByPackageNameAndAppIdAndFromAndStatus", packageName, appId, clientPlatform, status);
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
				return null;
			}else{
				return dao.getList(AppInfo.class, ids);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
}
