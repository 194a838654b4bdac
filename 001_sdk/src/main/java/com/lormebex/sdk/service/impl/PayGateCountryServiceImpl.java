/*
 * Provides create, read, update and delete for PayGateCountry records through the injected Dao,
 * registered as the Spring bean "payGateCountryService". Single-record calls go straight to the
 * Dao by id or entity. The two list queries take two steps: they fetch matching ids through a
 * named id-list mapping, then load those entities with one getList call. Each DaoException is
 * rethrown wrapped in ServiceDaoException, so callers handle only the service exception types.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.PayGateCountry;
import com.lormebex.sdk.service.PayGateCountryService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("payGateCountryService")
public class PayGateCountryServiceImpl implements PayGateCountryService {
	private final static Log log = LogFactory
			.getLog(PayGateCountryServiceImpl.class);
	@Autowired
	private Dao dao;

	@Override
	public Boolean deletePayGateCountry(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(PayGateCountry.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public PayGateCountry getPayGateCountry(Long id)
			throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null at once without reaching the Dao, so callers get the same
			// result for a null id as for an id that has no record.
			if (null == id) {
				return null;
			}
			return dao.get(PayGateCountry.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public Long savePayGateCountry(PayGateCountry payGateCountry)
			throws ServiceDaoException, ServiceException {
		try {
			// The key the Dao returns is cast to Long; a key of any other type fails here with
			// ClassCastException, which the DaoException handler does not wrap.
			return (Long) dao.save(payGateCountry);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public void updatePayGateCountry(PayGateCountry payGateCountry)
			throws ServiceDaoException, ServiceException {
		try {
			dao.update(payGateCountry);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Replaces the injected Dao. Every method reads this field at call time, so the new Dao serves
	 * the next call.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

	@Override
	public List<PayGateCountry> getPayGateCountryByCountryId(
			Long countryId) throws ServiceDaoException,
			ServiceException {
		try {
			// countryId is the only positional argument passed to the named mapping, so a null
			// countryId is sent to the query unchanged.
			List<Serializable> ids = dao.getIdList(
					"getPayGateCountryByCountryId",
					new Object[] { countryId });
			// Both a null list and an empty list of ids give null rather than an empty list, so
			// callers must null-check before iterating.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			} else {
				return dao.getList(PayGateCountry.class, ids);
			}
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public List<PayGateCountry> getPayGateCountryByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList(
					"getPayGateCountryByStatus",
					new Object[] { status });
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			} else {
				return dao.getList(PayGateCountry.class, ids);
			}
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}
}
