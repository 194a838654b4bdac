/*
 * Country service that delegates create, read, update and delete to the injected Dao and converts
 * each DaoException into a ServiceDaoException. It also offers two queries. getCountryByStatus
 * turns a status into an id list through a named query, then bulk-loads the records.
 * getCountryByShotName resolves a short name to one id through a named mapping, then loads it with
 * getCountry.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.Country;
import com.lormebex.sdk.service.CountryService;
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
 * 国家业务实现类
 * 
 * 
 */
@Component("countryService")
public class CountryServiceImpl implements CountryService {

	/** log */
	private static final Log log = LogFactory.getLog(CountryServiceImpl.class);

	/**
	 * Spring injects this field. Every method reads it per call.
	 */
	@Autowired
	private Dao dao;

	@Override
	public Boolean deleteCountry(Long countryId) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(Country.class, countryId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Country getCountry(Long countryId) throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null without a Dao call.
			if (null == countryId) {
				return null;
			}
			return dao.get(Country.class, countryId);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveCountry(Country country) throws ServiceDaoException, ServiceException {
		try {
			// The cast needs a Long key from save. Otherwise ClassCastException escapes, since
			// only DaoException is caught.
			return (Long) dao.save(country);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateCountry(Country country) throws ServiceDaoException, ServiceException {
		try {
			dao.update(country);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}

	/**
	 * Replaces the autowired Dao for all later calls.
	 */
	public void setDao(Dao dao) {
		this.dao = dao;
	}

	@Override
	public List<Country> getCountryByStatus(Integer status)
			throws ServiceDaoException, ServiceException {
		try {
			// Fetches only ids first. The records themselves are loaded in one getList call below.
			List<Serializable> idList = dao.getIdList("getCountryByStatus", new Object[] { status });
			// CollectionUtils.isEmpty covers both a null and an empty list. In either case callers
			// get null, not an empty list, so they must check for null.
			if (CollectionUtils.isEmpty(idList) || idList.size() <= 0) {
				return null;
			}
			// For example, status 1 resolving to ids [3, 7] returns the result of
			// getList(Country.class, [3, 7]).
			return dao.getList(Country.class, idList);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Country getCountryByShotName(String shortName)
			throws ServiceDaoException, ServiceException {
		try {
			// Looks the short name up in the mapping named getCountryByShotName. A null id is
			// returned as a null country.
			Long cid = (Long) dao.getMapping("getCountryByShotName",
					new Object[] { shortName });
			if (null == cid) {
				return null;
			} 
			// Loads through getCountry, so the id goes through the same path as a direct lookup.
			return  getCountry(cid);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

}
