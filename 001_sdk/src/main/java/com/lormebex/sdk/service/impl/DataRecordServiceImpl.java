/*
 * DataRecord service that hands create, read, update and delete to the injected Dao and rethrows
 * any DaoException as a ServiceDaoException. It also supports two lookups. getDataRecordByDataKey
 * maps a data key to one id through a named mapping, then loads it with getDataRecord.
 * getDataRecordByStatus gets an id list from a named query, then bulk-loads those records.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.DataRecord;
import com.lormebex.sdk.service.DataRecordService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * DataRecord业务实现类
 *
 *
 */
@Component("dataRecordService")
public class DataRecordServiceImpl implements DataRecordService {

    /** log */
    private static final Log log = LogFactory.getLog(DataRecordServiceImpl.class);

    /**
     * Injected by Spring and read on every call.
     */
    @Autowired
    private Dao dao;

    @Override
    public Boolean deleteDataRecord(Long dataRecordId) throws ServiceDaoException, ServiceException {
        try {
            // The id is forwarded without a null check, and the Dao's Boolean is returned
            // unchanged.
            return dao.delete(DataRecord.class, dataRecordId);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public DataRecord getDataRecord(Long dataRecordId) throws ServiceDaoException, ServiceException {
        try {
            // A null id returns null before any Dao access.
            if (null == dataRecordId) {
                return null;
            }
            return dao.get(DataRecord.class, dataRecordId);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveDataRecord(DataRecord dataRecord) throws ServiceDaoException, ServiceException {
        try {
            // Assumes save returns a Long key. Another type throws ClassCastException, which this
            // catch does not convert.
            return (Long) dao.save(dataRecord);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public void updateDataRecord(DataRecord dataRecord) throws ServiceDaoException, ServiceException {
        try {
            // A failed update reaches the caller only as a ServiceDaoException.
            dao.update(dataRecord);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public DataRecord getDataRecordByDataKey(String dataKey) throws ServiceDaoException, ServiceException {
        try {
            // Resolves the key through the mapping named getDataRecordByDataKey to a Long id.
            Long dataId =(Long)dao.getMapping("getDataRecordByDataKey", new Object[]{dataKey});
            // A null id means this returns null rather than throwing, so callers must check for
            // null.
            if (null == dataId) {
                return null;
            }
            // Reuses getDataRecord. For example, key "k" mapped to id 12 returns
            // getDataRecord(12).
            return  getDataRecord(dataId);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public List<DataRecord> getDataRecordByStatus(Integer status) throws ServiceDaoException, ServiceException {
        try {
            // The getDataRecordByStatus query yields ids only. The records are loaded afterwards
            // in one call.
            List<Serializable> idList = dao.getIdList("getDataRecordByStatus", new Object[]{status});
            // CollectionUtils.isEmpty treats null and an empty list alike, and both make the
            // method return null instead of an empty list.
            if (CollectionUtils.isEmpty(idList) || idList.size() <= 0) {
                return null;
            }
            // For example, status 1 matching ids [4, 8] returns the two records from a single
            // getList call.
            return dao.getList(DataRecord.class, idList);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    /**
     * Replaces the autowired Dao. Later calls use the new instance.
     */
    public void setDao(Dao dao) {
        this.dao = dao;
    }

    public Dao getDao() {
        return dao;
    }



}
