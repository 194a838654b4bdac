/*
 * Manages PayRate records through the injected Dao, registered as "payRateService". Besides
 * create, read, update and delete by id, it lists rates by status and by subPayGateId. Both list
 * methods follow the same path: they fetch ids from a named id-list mapping with one positional
 * argument, then load the entities in one getList call. DaoException is always turned into
 * ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.PayRate;
import com.lormebex.sdk.service.PayRateService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("payRateService")
public class PayRateServiceImpl implements PayRateService {
	private final static Log log = LogFactory.getLog(PayRateServiceImpl.class);
	@Autowired
	private Dao dao;

	@Override
	public Boolean deletePayRate(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(PayRate.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public PayRate getPayRate(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id returns null without a Dao call.
			if (null == id) {
				return null;
			}
			return dao.get(PayRate.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public Long savePayRate(PayRate payRate) throws ServiceDaoException,
			ServiceException {
		try {
			// The saved key is cast to Long. Any other key type ends in an unwrapped
			// ClassCastException.
			return (Long) dao.save(payRate);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public void updatePayRate(PayRate payRate) throws ServiceDaoException,
			ServiceException {
		try {
			dao.update(payRate);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Replaces the Dao used from the next call on.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

	@Override
	public List<PayRate> getPayRateByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList(
					"getPayRateByStatus",
					new Object[] { status });
			// No matching ids gives null, not an empty list.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			} else {
				return dao.getList(PayRate.class, ids);
			}
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public List<PayRate> getPayRateBySubPayGateId(Long subPayGateId)
			throws ServiceDaoException, ServiceException {
		try {
			// The subPayGateId is the sole query argument. An empty result again comes back as
			// null.
			List<Serializable> ids = dao.getIdList(
					"getPayRateBySubPayGateId",
					new Object[] { subPayGateId });
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			} else {
				return dao.getList(PayRate.class, ids);
			}
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}
}
