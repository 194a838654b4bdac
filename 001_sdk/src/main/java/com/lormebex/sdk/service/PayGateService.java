/*
 * Declares how PayGate records are stored by Long id, with one List lookup by Integer status.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.PayGate;

import java.util.List;

/**
 * The payment providers, by status.
 */
public interface PayGateService {

	public Boolean deletePayGate(Long id) throws ServiceDaoException, ServiceException;
	public PayGate getPayGate(Long id) throws ServiceDaoException, ServiceException;
	public Long savePayGate(PayGate payGate) throws ServiceDaoException, ServiceException;
	public void updatePayGate(PayGate payGate) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a List of PayGate for the status value. AppPayGateService.getPayGate returns the
	 * same type, filtered by app, channel, country and version.
	 */
	public List<PayGate> getPayGateByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
