/*
 * Declares how PayKitProduct records are stored by id, with a List lookup by app and two
 * single-result lookups by app and status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PayKitProduct;

import java.util.List;

/**
 * The products of the apps sold through the pay kit.
 */
public interface PayKitProductService {

	public Boolean deletePayKitProduct(Long id) throws ServiceDaoException, ServiceException;
	public PayKitProduct getPayKitProduct(Long id) throws ServiceDaoException, ServiceException;
	public Long savePayKitProduct(PayKitProduct payKitProduct) throws ServiceDaoException, ServiceException;
	public void updatePayKitProduct(PayKitProduct payKitProduct) throws ServiceDaoException, ServiceException;
	public List<PayKitProduct> getPayKitProductByAppId(Long appId) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one PayKitProduct for app and status, whereas the app-only lookup above returns a
	 * List. Callers must use the method name exactly as spelled.
	 */
	public PayKitProduct getPayKitProductByAppIdAndSatus(Long appId, Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Adds the String product to app and status, and like the method above returns one record.
	 */
	public PayKitProduct getPayKitProductByAppIdAndProductAndStatus(Long appId, String product, Integer status) throws ServiceDaoException, ServiceException;

}
