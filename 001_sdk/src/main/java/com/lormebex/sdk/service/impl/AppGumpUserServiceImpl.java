/*
 * Stores and loads AppGumpUser records through the shared Dao and derives password strings for
 * them. Each record method forwards to a single Dao call and rewraps any DaoException as
 * ServiceDaoException, so callers only ever see service exceptions. The email check first resolves
 * an id through a named mapping, then loads the record through getAppGumpUser.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppGumpUser;
import com.lormebex.sdk.service.AppGumpUserService;
import com.lormebex.sdk.util.MD5;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appGumpUserService")
public class AppGumpUserServiceImpl implements AppGumpUserService {

	private static final Log log = LogFactory.getLog(AppGumpUserServiceImpl.class);

	/**
	 * Spring injects this field, and every method reads it at call time, so a later setDao call
	 * changes which Dao all following calls use.
	 */
	@Autowired
	private Dao dao;
	
	/**
	 * 删除appGumpUser
	 * @param id
	 * @return Boolean
	 */
	@Override
	public Boolean deleteAppGumpUser(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// The id goes to the Dao unchecked; unlike getAppGumpUser, a null id is not screened
			// here.
			return dao.delete(AppGumpUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 获取appGumpUser
	 * @param id
	 * @return AppGumpUser
	 */
	@Override
	public AppGumpUser getAppGumpUser(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id returns null without any Dao call.
			if (null == id) {
				return null;
			}
			return dao.get(AppGumpUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 保存AppGumpUser
	 * @param appGumpUser
	 * @return id
	 */
	@Override
	public Long saveAppGumpUser(AppGumpUser appGumpUser)
			throws ServiceDaoException, ServiceException {
		try {
			// The cast expects the Dao to return the new key as a Long; any other key type throws
			// a ClassCastException, which this catch does not handle.
			return (Long) dao.save(appGumpUser);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 更新AppGumpUser
	 * @param appGumpUser
	 * @return void
	 */
	@Override
	public void updateAppGumpUser(AppGumpUser appGumpUser)
			throws ServiceDaoException, ServiceException {
		try {
			dao.update(appGumpUser);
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
	public AppGumpUser checkAppGumpUserEmail(String email)
			throws ServiceDaoException, ServiceException {
		try {
			// Two steps: the "checkAppGumpUserEmail" mapping yields only an id, and a null id,
			// meaning no match, returns null before any record load.
			Long id = (Long)dao.getMapping("checkAppGumpUserEmail", email);
			if(null == id){
				return null;
			}
			return getAppGumpUser(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public String generatePasswd(String passwd) throws ServiceDaoException,
			ServiceException {
		// Appends a fixed suffix to the input and returns whatever MD5.crypt makes of the combined
		// string; a null input becomes the text "null" plus the suffix, because Java string
		// concatenation renders null that way.
		passwd += "SECRET_KEY_PLACEHOLDER";  
        return MD5.crypt(passwd);		
	}


}
