/*
 * Manages AppPayGate records keyed by app, channel and pay gate, and picks the pay gates an app
 * may offer in a given country. The record and finder methods call the shared Dao directly and
 * rewrap DaoException as ServiceDaoException. getPayGate instead combines this class's own version
 * finder with CountryService, PayGateCountryService and PayGateService. It crosses the app-level
 * gate records with the country-level gate rows. The list finders return null for no match, and
 * getPayGate treats that null as an empty list.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.Country;
import com.lormebex.sdk.model.pay.AppPayGate;
import com.lormebex.sdk.model.pay.PayGate;
import com.lormebex.sdk.model.pay.PayGateCountry;
import com.lormebex.sdk.service.AppPayGateService;
import com.lormebex.sdk.service.CountryService;
import com.lormebex.sdk.service.PayGateCountryService;
import com.lormebex.sdk.service.PayGateService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("appPayGateService")
public class AppPayGateServiceImpl implements AppPayGateService {

	
	private static final Log log = LogFactory.getLog(AppPayGateServiceImpl.class);
	
	/**
	 * Only getPayGate uses this, to fetch the gate rows filed under a country id.
	 */
	@Autowired
	PayGateCountryService payGateCountryService;
	
	/**
	 * Only getPayGate uses this, to turn a country short name into its id.
	 */
	@Autowired
	CountryService countryService;
	
	/**
	 * Only getPayGate uses this, to load each PayGate that passes the country filter.
	 */
	@Autowired
	PayGateService payGateService;
	
	
	@Autowired
	private Dao dao;
	
	/**
	 * 删除appPayGate
	 * @param :id
	 * @return: boolean
	 */
	@Override
	public Boolean deleteAppPayGate(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id reaches the Dao unchecked.
			return dao.delete(AppPayGate.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 获取AppPayGate
	 * @param :id
	 * @return AppPayGate
	 */
	@Override
	public AppPayGate getAppPayGate(Long id) throws ServiceDaoException,
			ServiceException {
		try {
			// A null id returns null without a Dao call.
			if (null == id) {
				return null;
			}
			return dao.get(AppPayGate.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 保存AppPayGate
	 * @param appPayGate
	 * @return id
	 */
	@Override
	public Long saveAppPayGate(AppPayGate appPayGate) throws ServiceDaoException,
			ServiceException {
		try {
			// The cast expects a Long key from the Dao; any other type throws an uncaught
			// ClassCastException.
			return (Long) dao.save(appPayGate);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * 更新appPayGate
	 * @param appPayGate
	 * @return void
	 */
	@Override
	public void updateAppPayGate(AppPayGate appPayGate)
			throws ServiceDaoException, ServiceException {
		try {
			dao.update(appPayGate);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}


	@Override
	public List<AppPayGate> getAppPayGateByAppIdAndChannelIdAndVersion(
			Long appId, Long channelId, Long version)
			throws ServiceDaoException, ServiceException {
		try {
			// Version narrows the match beyond app and channel; a null or empty id list returns
			// null before any batch load.
			List<Serializable> ids = dao.getIdList("getAppPayGateByAppIdAndChannelIdAndVersion", appId, channelId, version);
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
				return null;
			}else{
				return dao.getList(AppPayGate.class, ids);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<AppPayGate> getAppPayGateByAppId(Long appId)
			throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList("getAppPayGateByAppId", appId);
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
				return null;
			}else{
				return dao.getList(AppPayGate.class, ids);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public AppPayGate getAppPayGateByAppIdAndChannelIdAndPayGate(Long appId,
			Long channelId, Long payGateId) throws ServiceDaoException,
			ServiceException {
		try {
			// The mapping gives at most one id here; a null id returns null instead of calling
			// getAppPayGate.
			Long id = (Long)dao.getMapping("getAppPayGateByAppIdAndChannelIdAndPayGate", appId, channelId, payGateId);
			if(null == id){
				return null;
			}else{
				return getAppPayGate(id);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public AppPayGate getAppPayGateByAppIdAndChannelIdAndSubPayGate(
			Long appId, Long channelId, Long subPayGateId)
			throws ServiceDaoException, ServiceException {
		try {
			// This lookup goes through an id list rather than a single mapping, so several records
			// can match. All of them are loaded, and only the first in the Dao's returned order
			// comes back.
			List<Serializable> ids = dao.getIdList("getAppPayGateByAppIdAndChannelIdAndSubPayGate", appId, channelId, subPayGateId);
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
				return null;
			}else{
				return dao.getList(AppPayGate.class, ids).get(0);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	/**
	 * Returns the PayGate of each AppPayGate for appId, channelId and version whose gate id also
	 * appears among the gate rows for the country or for country id 0. Example: "US" maps to id 5,
	 * the rows for 5 hold gate 3 and the rows for 0 hold gate 7, so app gates 3, 7 and 9 yield
	 * gates 3 and 7, in the app gate list's order. The result is never null. Exceptions from the
	 * other services pass through unwrapped, because nothing here catches them.
	 */
	@Override
	public List<PayGate> getPayGate(Long appId, Long channelId, String country,
			Long version) throws ServiceDaoException, ServiceException {
		//先根据appId channelId Version找到所有可用的PayGate:
		List<AppPayGate> appPayGates = getAppPayGateByAppIdAndChannelIdAndVersion(appId, channelId, version);
		//再找出相应国家
		Country matchedCountry = countryService.getCountryByShotName(country);
		// Stays 0 when the short name matches no country, so only the rows filed under id 0 take
		// part.
		Long countryId = 0L;
		if(null != matchedCountry){
			countryId = matchedCountry.getId();
		}
		
		List<PayGateCountry> payGateCountries = new ArrayList<PayGateCountry>();
		
		// A null answer from the service is skipped; the list is built up so that both lookups can
		// add to it.
		List<PayGateCountry> pgc = payGateCountryService.getPayGateCountryByCountryId(countryId);
		if(null != pgc){
			payGateCountries.addAll(pgc);
		}
		
		// For a matched country, the rows under id 0 are appended too; when countryId is already
		// 0, this skips a second identical query.
		if(!countryId.equals(0L)){
			List<PayGateCountry> pgcs = payGateCountryService.getPayGateCountryByCountryId(0L);
			if(null != pgcs){
				payGateCountries.addAll(pgcs);
			}
		}
		
		List<PayGate> payGates = new ArrayList<PayGate>();
		// A null or empty finder result becomes an empty loop, so the method returns an empty
		// list, not null.
		for (AppPayGate appPayGate : CollectionUtils.isEmpty(appPayGates) ? new ArrayList<AppPayGate>() : appPayGates) {
			for (PayGateCountry payGateCountry : payGateCountries) {
				// A null gate id never matches. The break adds each AppPayGate's gate at most
				// once, though two AppPayGates with the same gate id both add it.
				if (appPayGate.getPayGateId() != null && appPayGate.getPayGateId().equals(payGateCountry.getPayGateId())) {
					payGates.add(payGateService.getPayGate(appPayGate.getPayGateId()));
					break;
				}
			}
		}
		return payGates;
	}

	public Dao getDao() {
		return dao;
	}

	public void setDao(Dao dao) {
		this.dao = dao;
	}

	@Override
	public List<AppPayGate> getAppPayGateByAppIdAndChannelId(Long appId,
			Long channelId) throws ServiceDaoException, ServiceException {
		try {
			// Same ids-then-records pattern as the version finder, without the version filter;
			// null when nothing matches.
			List<Serializable> ids = dao.getIdList("getAppPayGateByAppIdAndChannelId", appId, channelId);
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
				return null;
			}else{
				return dao.getList(AppPayGate.class, ids);
			}
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	
	
	
	

}
