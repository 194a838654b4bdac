/*
 * Keeps GmUserAuthority records through the shared Dao, wrapping DaoException in
 * ServiceDaoException. Lookup by gmUserId takes two steps: a named mapping returns one authority
 * id, which getGmUserAuthority then loads, reusing its null guard. The bean is registered as
 * userAuthorityService, so name-based lookups must use that string.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.gm.GmUserAuthority;
import com.lormebex.sdk.service.GmUserAuthorityService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Gm用户权限服务实现类
 * 
 */
@Component("userAuthorityService")
public class GmUserAuthorityServiceImpl implements GmUserAuthorityService {
	
	private static final Log log = LogFactory.getLog(GmUserAuthorityServiceImpl.class);
	
	/**
	 * Spring or setDao must wire this before use, because it is null after construction.
	 */
	@Autowired
	private Dao dao;
	
	public GmUserAuthorityServiceImpl() {
    }

	@Override
	public Boolean deleteGmUserAuthority(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(GmUserAuthority.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}	
	}

	@Override
	public GmUserAuthority getGmUserAuthority(Long id) throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null with no Dao access.
			if(null == id) {
				return null;
			}
			return dao.get(GmUserAuthority.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGmUserAuthority(GmUserAuthority userAuthority) throws ServiceDaoException, ServiceException {
		try {
			// A non-Long key from save raises ClassCastException, which falls outside the
			// DaoException catch.
			return (Long)dao.save(userAuthority);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGmUserAuthority(GmUserAuthority userAuthority) throws ServiceDaoException, ServiceException {
		try {
			dao.update(userAuthority);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public GmUserAuthority getGmUserAuthorityByGmUserId(Long gmUserId) throws ServiceDaoException, ServiceException {
		try {
			// The mapping result is cast to Long, so one gm user resolves to a single authority
			// id, not a list.
			Long id = (Long) dao.getMapping("getGmUserAuthorityByGmUserId", new Object[]{gmUserId});
			// A user with no mapped authority yields null.
			if(null == id) {
				return null;
			}
			return getGmUserAuthority(id);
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
	
}
