/*
 * Manages PayKitProduct records through the injected Dao. It offers plain create, read, update and
 * delete by id, a list lookup by appId, and two single-record lookups. The list lookup collects
 * ids from a named id-list mapping and loads them in one batch. The single-record lookups ask a
 * named mapping for one id and then load it through getPayKitProduct, reusing that method's null
 * guard. DaoException is always rethrown wrapped in ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PayKitProduct;
import com.lormebex.sdk.service.PayKitProductService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as bean "payKitProductService".
 */
@Component("payKitProductService")
public class PayKitProductServiceImpl implements PayKitProductService {
	@Autowired
	private Dao dao;

	@Override
	public Boolean deletePayKitProduct(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(PayKitProduct.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public PayKitProduct getPayKitProduct(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id short-circuits to null. The mapping-based lookups below rely on this guard
			// as well, although they only call here with a non-null id.
			if (null == id) {
				return null;
			}
			return dao.get(PayKitProduct.class, id);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}

	}

	@Override
	public Long savePayKitProduct(PayKitProduct payKitProduct)
			throws ServiceDaoException, ServiceException {
		try {
			// The key returned by save is cast to Long, so a non-Long key fails with an unwrapped
			// ClassCastException.
			return (Long) dao.save(payKitProduct);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public void updatePayKitProduct(PayKitProduct payKitProduct)
			throws ServiceDaoException, ServiceException {
		try {
			dao.update(payKitProduct);
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Replaces the Dao. Every method reads the field on each call, so the change applies from the
	 * next call.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

	@Override
	public List<PayKitProduct> getPayKitProductByAppId(Long appId)
			throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList(
					"getPayKitProductByAppId",
					new Object[] { appId });
			// When no ids match, the method returns null rather than an empty list.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			} else {
				return dao.getList(PayKitProduct.class, ids);
			}
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public PayKitProduct getPayKitProductByAppIdAndSatus(Long appId,
			Integer status) throws ServiceDaoException, ServiceException {
		try {
			// The mapping yields at most one id here, cast to Long, for the pair appId and status,
			// passed in that order.
			Long id = (Long) dao.getMapping(
					"getPayKitProductByAppIdAndSatus",
					new Object[] { appId, status });
			if (null == id) {
				return null;
			} else {
				// A ServiceDaoException thrown by getPayKitProduct is not a DaoException, so it
				// passes through the catch below unchanged instead of being wrapped twice.
				return getPayKitProduct(id);
			}
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

	@Override
	public PayKitProduct getPayKitProductByAppIdAndProductAndStatus(
			Long appId, String product, Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// Same two-step lookup keyed by app, product and status.
			Long id = (Long) dao
					.getMapping(
							"getPayKitProductByAppIdAndProductAndStatus",
							new Object[] { appId, product, status });
			if (null == id) {
				return null;
			} else {
				return getPayKitProduct(id);
			}
		} catch (DaoException exception) {
			throw new ServiceDaoException(exception);
		}
	}

}
