/*
 * Keeps GoogleRefundInfo records through the shared Dao: saving, loading, updating and deleting
 * them, and looking them up by app id, by status, by both, or by app id, package name and status
 * together. The list lookups run in two steps. They first ask the Dao for matching ids through a
 * named id-list query, then load all the entities with one getList call. The single-record lookup
 * resolves a named mapping to one id and reuses getGoogleRefundInfo. An empty result comes back as
 * null, not as an empty list, and every DaoException is rethrown as a ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GoogleRefundInfo;
import com.lormebex.sdk.service.GoogleRefundInfoService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("googleRefundInfoService")
public class GoogleRefundInfoServiceImpl implements GoogleRefundInfoService {
	private static final Log log = LogFactory.getLog(GoogleRefundInfoServiceImpl.class);
	
	/**
	 * Shared by every method in this class and injected by type; setDao can replace it after
	 * construction.
	 */
	@Autowired
	private Dao dao;
	
	@Override
	public Boolean deleteGoogleRefundInfo(Long id)
			throws ServiceDaoException, ServiceException {
		try{
		  return dao.delete(GoogleRefundInfo.class, id);
		}catch(DaoException e){
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public GoogleRefundInfo getGoogleRefundInfo(Long id)
			throws ServiceDaoException, ServiceException {
		try{
			// A null id short-circuits to null without touching the Dao.
			if(null == id)
				return null;
			return dao.get(GoogleRefundInfo.class, id);
		}catch(DaoException e){
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGoogleRefundInfo(GoogleRefundInfo googleRefundInfo)
			throws ServiceDaoException, ServiceException {
		try{
			// The returned key is cast to Long, so the Dao must produce Long ids for this entity.
			return (Long)dao.save(googleRefundInfo);
		}catch(DaoException e){
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGoogleRefundInfo(GoogleRefundInfo googleRefundInfo)
			throws ServiceDaoException, ServiceException {
		try{
			dao.update(googleRefundInfo);
		}catch(DaoException e){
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
	public List<GoogleRefundInfo> getGoogleRefundInfoByAppIdAndStatus(
			String appId, Integer status) throws ServiceDaoException,
			ServiceException {
		// The named query is given appId and then status, in that order, after its name.
		try {
			List<Serializable> ids = dao.getIdList(
					"getGoogleRefundInfoByAppIdAndStatus", appId, status);
			// CollectionUtils.isEmpty is true for a null list and for an empty one, so both cases
			// return null; callers must null-check the result instead of iterating it.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0)
				return null;
			// The ids found above are loaded in a single batch call, not one get per id.
			return dao.getList(GoogleRefundInfo.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public GoogleRefundInfo getGoogleRefundInfoByAppIdAndPackageNameAndStatus(
			String appId, String packageName, Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// A mapping yields at most one id, so this lookup returns a single record or null,
			// unlike the list lookups in this class.
			Long id = (Long)dao.getMapping("getGoogleRefundInfoByAppIdAndPackageNameAndStatus", 
					appId, packageName, status);

			if (null == id)
				return null;

			return getGoogleRefundInfo(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<GoogleRefundInfo> getGoogleRefundInfoByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// Same two-step pattern as the app-id-and-status lookup, filtered on status alone.
			List<Serializable> ids = dao.getIdList("getGoogleRefundInfoByStatus", status);
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0)
				return null;
			return dao.getList(GoogleRefundInfo.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<GoogleRefundInfo> getGoogleRefundInfoByAppId(String appId)
			throws ServiceDaoException, ServiceException {
		try {
			// Filters on app id alone; no match gives null, as in the other list lookups.
			List<Serializable> ids = dao.getIdList("getGoogleRefundInfoByAppId", appId);
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0)
				return null;
			return dao.getList(GoogleRefundInfo.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

}
