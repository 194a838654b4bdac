/*
 * Stores AppThirdUser records and finds them by id, by an AppGumpUser id plus platform id, or by a
 * third-platform uid plus platform id. Both finders resolve an id through a named Dao mapping and
 * then load the record via getAppThirdUser. Every DaoException is rewrapped as
 * ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppThirdUser;
import com.lormebex.sdk.service.AppThirdUserService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appThirdUserService")
public class AppThirdUserServiceImpl implements AppThirdUserService {

	private static final Log log = LogFactory.getLog(AppThirdUserServiceImpl.class);

	/**
	 * Spring injects this Dao by field; setDao can replace it for all later calls.
	 */
	@Autowired
	private Dao dao;
	
	/**
	 * 删除AppThirdUser
	 * @param id
	 * @return Boolean
	 */
	@Override
	public Boolean deleteAppThirdUser(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id reaches the Dao unchecked.
			return dao.delete(AppThirdUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 获取AppThirdUser
	 * @param id
	 * @return AppThirdUser
	 */
	@Override
	public AppThirdUser getAppThirdUser(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id returns null with no Dao call.
			if (null == id) {
				return null;
			}
			return dao.get(AppThirdUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 保存AppThirdUser
	 * @param appThirdUser
	 * @return id
	 */
	@Override
	public Long saveAppThirdUser(AppThirdUser appThirdUser)
			throws ServiceDaoException, ServiceException {
		try {
			// The cast expects a Long key; any other type throws an uncaught ClassCastException.
			return (Long) dao.save(appThirdUser);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 更新AppThirdUser
	 * @param appThirdUser
	 * @return void
	 */
	@Override
	public void updateAppThirdUser(AppThirdUser appThirdUser)
			throws ServiceDaoException, ServiceException {
		try {
			dao.update(appThirdUser);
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
	public AppThirdUser getAppThirdUserByAppGumpUserIdAndPlatformId(
			Long appGumpUserId, int platformId) throws ServiceDaoException,
			ServiceException {
		try {
			// The argument order must follow the mapping, gump user id then platform id. No
			// matching row gives a null id, and the method returns null without loading anything.
			Long id = (Long) dao.getMapping("getAppThirdUserByAppGumpUserIdAndPlatformId", appGumpUserId, platformId);
			if(null == id){
				return null;
			}
			return getAppThirdUser(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public AppThirdUser getAppThirdUserByThirdPlatformUidAndPlatformId(
			String thirdPlatformUid, int platformId)
			throws ServiceDaoException, ServiceException {
		try {
			// Works in the opposite direction from the finder above: it starts from the uid on the
			// third platform, and the platform id keeps uids from different platforms apart.
			Long id = (Long) dao.getMapping("getAppThirdUserByThirdPlatformUidAndPlatformId", thirdPlatformUid, platformId);
			if(null == id){
				return null;
			}
			return getAppThirdUser(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}


}
