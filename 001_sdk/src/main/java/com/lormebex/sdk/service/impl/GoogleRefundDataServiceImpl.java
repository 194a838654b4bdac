/*
 * Keeps GoogleRefundData records in storage through the shared Dao: saving, loading by id,
 * updating, deleting, and finding one record by purchase token. Each method catches DaoException
 * and rethrows it wrapped in a ServiceDaoException, so callers only handle service-layer
 * exceptions. The purchase-token lookup first turns the token into an id through the named mapping
 * "getGoogleRefundDataByPurchaseToken". It then loads the record through getGoogleRefundData, so
 * both lookup paths share the same null-id guard.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GoogleRefundData;
import com.lormebex.sdk.service.GoogleRefundDataService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("googleRefundDataService")
public class GoogleRefundDataServiceImpl implements GoogleRefundDataService {
	private static final Log log = LogFactory.getLog(GoogleRefundDataServiceImpl.class);
	
	/**
	 * Injected by Spring by type, or set through setDao; every method here calls it, so none of
	 * them works until it is set.
	 */
	@Autowired
	private Dao dao;
	
	@Override
	public Boolean deleteGoogleRefundData(Long id)
			throws ServiceDaoException, ServiceException {
		try{
		  return dao.delete(GoogleRefundData.class, id);
		}catch(DaoException e){
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public GoogleRefundData getGoogleRefundData(Long id)
			throws ServiceDaoException, ServiceException {
		try{
			// A null id returns null at once and never reaches the Dao.
			if(null == id)
				return null;
			return dao.get(GoogleRefundData.class, id);
		}catch(DaoException e){
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGoogleRefundData(GoogleRefundData googleRefundData)
			throws ServiceDaoException, ServiceException {
		try{
			// The cast expects the Dao to hand back the new key as a Long; any other key type
			// throws ClassCastException, which this catch does not cover.
			return (Long)dao.save(googleRefundData);
		}catch(DaoException e){
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGoogleRefundData(GoogleRefundData googleRefundData)
			throws ServiceDaoException, ServiceException {
		try{
			dao.update(googleRefundData);
		}catch(DaoException e){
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
	public GoogleRefundData getGoogleRefundDataByPurchaseToken(
			String purchaseToken) throws ServiceDaoException, ServiceException {
		try {
			Long id = (Long)dao.getMapping("getGoogleRefundDataByPurchaseToken", purchaseToken);

			// When no id is mapped to the token, the method returns null rather than throwing.
			if (null == id)
				return null;

			return getGoogleRefundData(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

}
