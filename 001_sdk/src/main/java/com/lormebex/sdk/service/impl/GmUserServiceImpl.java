/*
 * Stores and finds GmUser records through the shared Dao, wrapping each DaoException in
 * ServiceDaoException. Lookup by userName resolves one id through a named mapping and loads it
 * with getGmUser. Lookups by group and by status collect ids with named queries and batch-load the
 * users. Every finder returns null, not an empty result, when nothing matches.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.gm.GmUser;
import com.lormebex.sdk.service.GmUserService;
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
 * GM用户服务实现类
 * 
 */
@Component("gmUserService")
public class GmUserServiceImpl implements GmUserService {
	
	private static final Log log = LogFactory.getLog(GmUserServiceImpl.class);
	
	/**
	 * Spring injects this or setDao sets it, and all methods need it set first.
	 */
	@Autowired
	private Dao dao;
	
	public GmUserServiceImpl() {
    }

	@Override
	public Boolean deleteGmUser(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(GmUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}	
	}

	@Override
	public GmUser getGmUser(Long id) throws ServiceDaoException, ServiceException {
		try {
			if(null == id) {
				return null;
			}
			return dao.get(GmUser.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGmUser(GmUser gmUser) throws ServiceDaoException, ServiceException {
		try {
			// The key is cast to Long; a key of another type throws ClassCastException, which is
			// not wrapped.
			return (Long)dao.save(gmUser);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGmUser(GmUser gmUser) throws ServiceDaoException, ServiceException {
		try {
			dao.update(gmUser);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public GmUser getGmUserByUserName(String userName) throws ServiceDaoException, ServiceException {
		try {
			// A single id is expected per userName, cast to Long, and no match returns null before
			// getGmUser is reached.
			Long id = (Long) dao.getMapping("getGmUserByUserName", new Object[]{userName});
			if(null == id) {
				return null;
			}
			return getGmUser(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<GmUser> getGmUserByGroup(Integer group) throws ServiceDaoException, ServiceException {
		try {
			// The group and status filters are independent queries, so combining them takes two
			// calls and an intersection done by the caller.
			List<Serializable> ids = dao.getIdList("getGmUserByGroup", new Object[]{group});
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(GmUser.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<GmUser> getGmUserByStatus(Integer status) throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList("getGmUserByStatus", new Object[]{status});
			// As with the group finder, null here means no user has this status.
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(GmUser.class, ids);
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
