/*
 * Keeps Locale records through the shared Dao: saving, loading, updating and deleting them,
 * finding one by name, and listing them by status. The name lookup resolves the name to a single
 * id through the "getLocaleByName" mapping and reuses getLocale. The status lookup fetches
 * matching ids from a named id-list query, then loads them in one batch. No match gives null in
 * both lookups, and every DaoException is rethrown as a ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.Locale;
import com.lormebex.sdk.service.LocaleService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("localeService")
public class LocaleServiceImpl implements LocaleService {
	private static final Log log = LogFactory.getLog(LocaleServiceImpl.class);
	
	/**
	 * Injected by type and used by every method in this class; setDao can replace it.
	 */
	@Autowired
	private Dao dao;
	
	@Override
	public Boolean deleteLocale(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			return dao.delete(Locale.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Locale getLocale(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id returns null immediately, which also guards getLocaleByName when its
			// mapping yields nothing.
			if (null == id)
				return null;

			return dao.get(Locale.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveLocale(Locale locale) throws ServiceDaoException,
			ServiceException {
		try {
			// The key returned by the Dao is cast to Long, so locale ids must be Long.
			return (Long)dao.save(locale);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateLocale(Locale locale) throws ServiceDaoException,
			ServiceException {
		try {
			dao.update(locale);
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

	@Override
	public Locale getLocaleByName(String name) throws ServiceDaoException,
			ServiceException {
		try {
			// The name is turned into one id first. The locale is then loaded through getLocale,
			// so at most one locale is returned per name.
			Long id = (Long)dao.getMapping("getLocaleByName", name);

			// An unmapped name returns null rather than raising an exception.
			if (null == id)
				return null;

			return getLocale(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<Locale> getLocaleByStatus(Integer status) throws ServiceDaoException,
			ServiceException {
		try {
			// Only the ids are fetched here. The full Locale objects come from the getList call
			// below.
			List<Serializable> ids = dao.getIdList("getLocaleByStatus", status);
			// isEmpty is true for a null or an empty list, so a status with no locales returns
			// null, not an empty list.
			if (CollectionUtils.isEmpty(ids) || ids.size() <= 0)
				return null;
			return dao.getList(Locale.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

}
