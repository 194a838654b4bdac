/*
 * Keeps PackageCheck records through the shared Dao and looks them up by app id, by app id and
 * status, or by app id with check type, status and optionally package name. Unlike the other
 * services here, save and update stamp timestamps before writing. Save sets both createTime and
 * updateTime to the current epoch milliseconds, and update refreshes only updateTime. List lookups
 * fetch ids from a named query and then load them in one batch. Single lookups resolve a mapping
 * to one id and reuse getPackageCheck. No match gives null, and each DaoException is rethrown as a
 * ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PackageCheck;
import com.lormebex.sdk.service.PackageCheckService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("packageCheckService")
public class PackageCheckServiceImpl implements PackageCheckService {

	/**
	 * Injected by type; all methods here depend on it, and setDao can replace it.
	 */
	@Autowired
	private Dao dao;
	
	@Override
	public Boolean deletePackageCheck(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(PackageCheck.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public PackageCheck getPackageCheck(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id returns null before any Dao call, which also covers the single lookups
			// when their mapping finds nothing.
			if(null == id)
				return null;
			return dao.get(PackageCheck.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long savePackageCheck(PackageCheck packageCheck)
			throws ServiceDaoException, ServiceException {
		try {
			// The two timestamps come from separate currentTimeMillis calls, so updateTime can be
			// a millisecond or so later than createTime. A null packageCheck throws
			// NullPointerException here, before the Dao is reached, and the catch does not handle
			// it.
			packageCheck.setCreateTime(System.currentTimeMillis());
			packageCheck.setUpdateTime(System.currentTimeMillis());
			return (Long)dao.save(packageCheck);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updatePackageCheck(PackageCheck packageCheck)
			throws ServiceDaoException, ServiceException {
		try {
			// Only updateTime is refreshed; createTime keeps whatever value the passed object
			// already holds when it is written back.
			packageCheck.setUpdateTime(System.currentTimeMillis());
			dao.update(packageCheck);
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
	public List<PackageCheck> getPackageCheckByAppIdAndStatus(Long appId,
			Integer status) throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList(
					"getPackageCheckByAppIdAndStatus", appId, status);
			// A null or empty id list returns null, so a caller looping over the result must check
			// for null first.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0)
				return null;
			return dao.getList(PackageCheck.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<PackageCheck> getPackageCheckByAppId(Long appId)
			throws ServiceDaoException, ServiceException {
		try {
			// Same id-then-batch pattern as above, filtered on app id alone.
			List<Serializable> ids = dao.getIdList("getPackageCheckByAppId", appId);
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0)
				return null;
			return dao.getList(PackageCheck.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public PackageCheck getPackageCheckByAppIdAndPackageNameAndCheckTypeAndStatus(
			Long appId, String packageName, Integer checkType, Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// The four arguments are passed in the order appId, packageName, checkType, status
			// after the mapping name, and the mapping gives at most one id.
			Long id = (Long)dao.getMapping(
					"getPackageCheckByAppIdAndPackageNameAndCheckTypeAndStatus",
					appId, packageName, checkType, status);

			if (null == id)
				return null;

			return getPackageCheck(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public PackageCheck getPackageCheckByAppIdAndCheckTypeAndStatus(
			Long appId, Integer checkType, Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// Like the lookup above but without a package name; it still returns one record or
			// null, never a list.
			Long id = (Long)dao.getMapping(
					"getPackageCheckByAppIdAndCheckTypeAndStatus", appId,
					checkType, status);

			if (null == id)
				return null;

			return getPackageCheck(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

}
