/*
 * Declares SubPayGate storage by Long id and lookups by pay gate id, status or sub pay gate id;
 * every method may throw ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.SubPayGate;

import java.util.List;

/**
 * The payment methods of the pay gates, by pay gate, status and sub pay gate id.
 */
public interface SubPayGateService {

	public Boolean deleteSubPayGate(Long id) throws ServiceDaoException, ServiceException;
	public SubPayGate getSubPayGate(Long id) throws ServiceDaoException, ServiceException;
	public Long saveSubPayGate(SubPayGate subPayGate) throws ServiceDaoException, ServiceException;
	public void updateSubPayGate(SubPayGate subPayGate) throws ServiceDaoException, ServiceException;
	public List<SubPayGate> getSubPayGateByPayGateId(Long payGateId) throws ServiceDaoException, ServiceException;
	/**
	 * Needs both the pay gate id and the sub pay gate id and returns one row, while
	 * getSubPayGateBySubPayGateId below takes the sub pay gate id alone.
	 */
	public SubPayGate getSubPayGateByPayGateIdAndSubPayGateId(Long payGateId, Long subPayGateId) throws ServiceDaoException, ServiceException;
	public List<SubPayGate> getSubPayGateByStatus(Integer status) throws ServiceDaoException, ServiceException;
	public SubPayGate getSubPayGateBySubPayGateId(Long subPayGateId) throws ServiceDaoException, ServiceException;

}
