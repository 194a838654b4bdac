/*
 * Declares how GoogleRefundInfo records are stored by Long id, with four lookups: three return
 * Lists and one returns a single record.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GoogleRefundInfo;

import java.util.List;

/**
 * The Google Play service accounts with which the refund task reads refunds.
 */
public interface GoogleRefundInfoService {

	public Boolean deleteGoogleRefundInfo(Long id) throws ServiceDaoException, ServiceException;
	public GoogleRefundInfo getGoogleRefundInfo(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGoogleRefundInfo(GoogleRefundInfo googleRefundInfo) throws ServiceDaoException, ServiceException;
	public void updateGoogleRefundInfo(GoogleRefundInfo googleRefundInfo) throws ServiceDaoException, ServiceException;
	/**
	 * appId is a String here and in getGoogleRefundInfoByAppId, unlike the Long ids that get,
	 * delete and save use for the record itself.
	 */
	public List<GoogleRefundInfo> getGoogleRefundInfoByAppIdAndStatus(String appId, Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Adding packageName to app and status makes this the only lookup in this interface that
	 * returns a single GoogleRefundInfo.
	 */
	public GoogleRefundInfo getGoogleRefundInfoByAppIdAndPackageNameAndStatus(String appId, String packageName, Integer status) throws ServiceDaoException, ServiceException;
	public List<GoogleRefundInfo> getGoogleRefundInfoByStatus(Integer status) throws ServiceDaoException, ServiceException;
	public List<GoogleRefundInfo> getGoogleRefundInfoByAppId(String appId) throws ServiceDaoException, ServiceException;

}
