/*
 * Declares how PayRate records are stored by Long id, with List lookups by status or by sub pay
 * gate id.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.PayRate;

import java.util.List;

/**
 * The dollar values of the card values of the sub pay gates.
 */
public interface PayRateService {

	public Boolean deletePayRate(Long id) throws ServiceDaoException, ServiceException;
	public PayRate getPayRate(Long id) throws ServiceDaoException, ServiceException;
	public Long savePayRate(PayRate payRate) throws ServiceDaoException, ServiceException;
	public void updatePayRate(PayRate payRate) throws ServiceDaoException, ServiceException;
	public List<PayRate> getPayRateByStatus(Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a List of PayRate for one subPayGateId, so a single sub pay gate can yield several
	 * rates.
	 */
	public List<PayRate> getPayRateBySubPayGateId(Long subPayGateId) throws ServiceDaoException, ServiceException;

}
