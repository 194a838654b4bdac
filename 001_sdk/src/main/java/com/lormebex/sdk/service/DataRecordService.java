/*
 * Declares how DataRecord rows are stored by Long id, with a single-result lookup by String data
 * key and a List lookup by status.
 */
package com.lormebex.sdk.service;

import java.util.List;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.DataRecord;

/**
 * Data records, found by key or listed by status.
 */
public interface DataRecordService {

	public Boolean deleteDataRecord(Long id) throws ServiceDaoException, ServiceException;
	public DataRecord getDataRecord(Long id) throws ServiceDaoException, ServiceException;
	public Long saveDataRecord(DataRecord dataRecord) throws ServiceDaoException, ServiceException;
	public void updateDataRecord(DataRecord dataRecord) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one DataRecord for a dataKey, whereas the status lookup below returns a List.
	 */
	public DataRecord getDataRecordByDataKey(String dataKey) throws ServiceDaoException, ServiceException;
	public List<DataRecord> getDataRecordByStatus(Integer status) throws ServiceDaoException, ServiceException;

}
