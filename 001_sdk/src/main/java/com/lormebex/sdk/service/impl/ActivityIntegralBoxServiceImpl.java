/*
 * Implements the box service by delegating each call to one injected Dao and wrapping every
 * DaoException in a ServiceDaoException, so callers see only service-level exceptions. Get and
 * delete pass the ActivityIntegralBox class with an id, while save and update pass the entity
 * itself. The Dao must be set before any call.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityIntegralBox;
import com.lormebex.sdk.service.ActivityIntegralBoxService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("activityIntegralBoxService")
public class ActivityIntegralBoxServiceImpl implements ActivityIntegralBoxService {

	private static final Log log = LogFactory.getLog(ActivityIntegralBoxServiceImpl.class);
	
	/**
	 * Spring fills this field by autowiring; the setter at the end allows setting it by hand
	 * instead.
	 */
	@Autowired
	private Dao dao;
	
	@Override
	public Boolean deleteActivityIntegralBox(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(ActivityIntegralBox.class, id);
		}catch(DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public ActivityIntegralBox getActivityIntegralBox(Long boxId) throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null at once, without calling the Dao.
			if(null == boxId) {
				return null;
			}
			return dao.get(ActivityIntegralBox.class, boxId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveActivityIntegralBox(ActivityIntegralBox box) throws ServiceDaoException, ServiceException {
		try {
			// The key the Dao returns is cast to Long; a key of another type raises
			// ClassCastException, which this catch does not wrap.
			return (Long) dao.save(box);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateActivityIntegralBox(ActivityIntegralBox box) throws ServiceDaoException, ServiceException {
		try {
			dao.update(box);
		}catch(DaoException e) {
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
