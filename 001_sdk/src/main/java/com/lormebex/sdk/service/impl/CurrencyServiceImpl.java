/*
 * Currency service that hands create, read, update and delete to the injected Dao and rethrows
 * each DaoException as a ServiceDaoException. getCurrencyByStatus first asks a named query for the
 * matching ids, then loads all of them in a single getList call. The Dao reference is the only
 * state.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.Currency;
import com.lormebex.sdk.service.CurrencyService;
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
 * 货币业务实现类
 * 
 * 
 */
@Component("currencyService")
public class CurrencyServiceImpl implements CurrencyService {

	/** log */
	private static final Log log = LogFactory.getLog(CurrencyServiceImpl.class);

	/**
	 * Autowired by type. setDao can replace it.
	 */
	@Autowired
	private Dao dao;

	@Override
	public Boolean deleteCurrency(Long currencyId) throws ServiceDaoException, ServiceException {
		try {
			// Passes the id to the Dao as given and returns its Boolean.
			return dao.delete(Currency.class, currencyId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Currency getCurrency(Long currencyId) throws ServiceDaoException, ServiceException {
		try {
			// A null id yields null before the Dao is used.
			if (null == currencyId) {
				return null;
			}
			return dao.get(Currency.class, currencyId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveCurrency(Currency currency) throws ServiceDaoException, ServiceException {
		try {
			// The key from save must be a Long. Any other type causes a ClassCastException that is
			// not wrapped here.
			return (Long) dao.save(currency);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateCurrency(Currency currency) throws ServiceDaoException, ServiceException {
		try {
			// Returns nothing, so failure is visible only as a ServiceDaoException.
			dao.update(currency);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<Currency> getCurrencyByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// The getCurrencyByStatus query returns ids, not records.
			List<Serializable> idList = dao.getIdList("getCurrencyByStatus", new Object[] { status });
			// Both a null list and an empty one end here, and the method returns null instead of
			// an empty list. Callers must handle null.
			if (CollectionUtils.isEmpty(idList) || idList.size() <= 0) {
				return null;
			}
			// For example, status 0 matching ids [2, 5, 9] loads exactly those three currencies in
			// one call.
			return dao.getList(Currency.class, idList);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Swaps the Dao. Every method picks up the new one on its next call.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

}
