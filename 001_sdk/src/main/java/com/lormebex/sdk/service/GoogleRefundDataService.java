/*
 * Declares how GoogleRefundData rows are stored by Long id, with one single-result lookup by
 * purchase token String.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GoogleRefundData;

/**
 * The Google Play purchase tokens of the orders, for the refund task.
 */
public interface GoogleRefundDataService {

	public Boolean deleteGoogleRefundData(Long id) throws ServiceDaoException, ServiceException;
	public GoogleRefundData getGoogleRefundData(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGoogleRefundData(GoogleRefundData googleRefundData) throws ServiceDaoException, ServiceException;
	public void updateGoogleRefundData(GoogleRefundData googleRefundData) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one GoogleRefundData for a purchaseToken, so a caller can reach the stored row
	 * without knowing its id.
	 */
	public GoogleRefundData getGoogleRefundDataByPurchaseToken(String purchaseToken) throws ServiceDaoException, ServiceException;

}
