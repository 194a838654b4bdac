/*
 * Provides create, read, update and delete for PayGate records through the injected Dao, exposed
 * as the Spring bean "payGateService". Lookups by status first collect ids from the
 * "getPayGateByStatus" mapping and then load those entities in one batch. DaoException from any
 * call is rethrown wrapped in ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.PayGate;
import com.lormebex.sdk.service.PayGateService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("payGateService")
public class PayGateServiceImpl implements PayGateService {
	private final static Log log = LogFactory
			.getLog(PayGateServiceImpl.class);
	@Autowired
	private Dao dao;

	@Override
	public Boolean deletePayGate(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(PayGate.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public PayGate getPayGate(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// With a null id the method returns null and makes no Dao call.
			if (null == id) {
				return null;
			}
			return dao.get(PayGate.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public Long savePayGate(PayGate payGate) throws ServiceDaoException,
			ServiceException {
		try {
			// The saved entity's key is cast to Long. A key of a different type throws
			// ClassCastException, and that exception is not wrapped as a service exception.
			return (Long) dao.save(payGate);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public void updatePayGate(PayGate payGate) throws ServiceDaoException,
			ServiceException {
		try {
			dao.update(payGate);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public List<PayGate> getPayGateByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList(
					"getPayGateByStatus",
					new Object[] { status });
			// An empty or absent id list returns null instead of an empty list; callers must check
			// for null.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			} else {
				return dao.getList(PayGate.class, ids);
			}
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Swaps the Dao used by every method from the next call onward.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}
}
