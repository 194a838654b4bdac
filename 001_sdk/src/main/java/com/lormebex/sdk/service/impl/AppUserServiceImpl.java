/*
 * Stores AppUser records and finds them either by app, player id and platform id, or by
 * AppGumpUser id and app id. Both finders map the key values to an id through a named Dao mapping,
 * then load the record through getAppUser. They return null when no id maps, and DaoException is
 * rewrapped as ServiceDaoException throughout.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppUser;
import com.lormebex.sdk.service.AppUserService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appUserService")
public class AppUserServiceImpl implements AppUserService {

	private static final Log log = LogFactory.getLog(AppUserServiceImpl.class);

	/**
	 * Spring injects this Dao by field; setDao can replace it for all later calls.
	 */
	@Autowired
	private Dao dao;
	
	/**
	 * 删除appUser
	 * @param id
	 * @return Boolean
	 */
	@Override
	public Boolean deleteAppUser(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id is passed to the Dao unchecked.
			return dao.delete(AppUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 获取appUser
	 * @param id
	 * @return appUser
	 */
	@Override
	public AppUser getAppUser(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id returns null with no Dao call.
			if (null == id) {
				return null;
			}
			return dao.get(AppUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 保存appUser
	 * @param appUser
	 * @return Long
	 */
	@Override
	public Long saveAppUser(AppUser appUser) throws ServiceDaoException,
			ServiceException {
		try {
			// The cast expects a Long key from the Dao; any other type throws an uncaught
			// ClassCastException.
			return (Long) dao.save(appUser);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 更新app用户
	 * @param appUser
	 * @return void
	 */
	@Override
	public void updateAppUser(AppUser appUser) throws ServiceDaoException,
			ServiceException {
		try {
			dao.update(appUser);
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
	public AppUser getAppUserByAppIdAndPlayerIdAndPlatformId(Long appId,
			String playerId, int platformId) throws ServiceDaoException,
			ServiceException {
		try {
			// The three values go to the mapping in this order, appId, playerId, platformId; a
			// null id means no match and skips the load.
			Long id = (Long)dao.getMapping("getAppUserByAppIdAndPlayerIdAndPlatformId", appId, playerId, platformId);
			if(null == id){
				return null;
			}
			return getAppUser(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public AppUser getAppUserByAppGumpUserIdAndAppId(Long appGumpUserId,
			Long appId) throws ServiceDaoException, ServiceException {
		try {
			// Links an AppGumpUser to its AppUser within one app; no mapped id gives null, and
			// otherwise the record loads via getAppUser.
			Long id = (Long)dao.getMapping("getAppUserByAppGumpUserIdAndAppId", appGumpUserId, appId);
			if(null == id){
				return null;
			}
			return getAppUser(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	
	

}
