/*
 * Deletes, loads, saves and updates PushBehavior records through the injected Dao, with each
 * method a single Dao call. getPushBehaviorByStatus finds the matching ids with a named query and
 * then loads those records. Dao failures surface as ServiceDaoException, and a query with no match
 * gives null rather than an empty list.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PushBehavior;
import com.lormebex.sdk.service.PushBehaviorService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("pushBehaviorService")
public class PushBehaviorServiceImpl implements PushBehaviorService {
	private static final Log log= LogFactory.getLog(PushBehaviorServiceImpl.class);
	/**
	 * All reads and writes here go through this Dao, which the setter below can also replace.
	 */
	@Autowired
	private Dao dao;

	@Override
	public Boolean deletePushBehavior(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(PushBehavior.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public PushBehavior getPushBehavior(Long id) throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null without calling the Dao.
			if(null==id){
				return null;
			}
			return dao.get(PushBehavior.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long savePushBehavior(PushBehavior pushBehavior) throws ServiceDaoException,
	ServiceException {
		try {
			// The cast requires the Dao's generated key to be a Long.
			return (Long) dao.save(pushBehavior);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updatePushBehavior(PushBehavior pushBehavior) throws ServiceDaoException,
	ServiceException {
		try {
			dao.update(pushBehavior);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<PushBehavior> getPushBehaviorByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// The status is the only argument of the named id query, and an empty result returns
			// null.
			List<Serializable> ids=dao.getIdList("getPushBehaviorByStatus", new Object[]{status });
			if(!CollectionUtils.isEmpty(ids) && ids.size()>0){
				return dao.getList(PushBehavior.class, ids);
			}else{
				return null;
			}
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
