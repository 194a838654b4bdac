/*
 * Exposes UserDeviceRecords persistence as the Spring bean "userDeviceRecordsService" by passing
 * each operation to the injected Dao and turning any DaoException into a ServiceDaoException. The
 * lookup by app, device and status takes two steps: the Dao first resolves a named mapping to a
 * single id, then the record is loaded through getUserDeviceRecords.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserDeviceRecords;
import com.lormebex.sdk.service.UserDeviceRecordsService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("userDeviceRecordsService")
public class UserDeviceRecordsServiceImpl implements UserDeviceRecordsService {

    @Autowired
    private Dao         dao;

    @Override
    public Boolean deleteUserDeviceRecords(Long id) throws ServiceDaoException, ServiceException {
        try {
            // Unlike the getter, there is no null check here, so a null id goes straight to the
            // Dao.
            return dao.delete(UserDeviceRecords.class, id);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public UserDeviceRecords getUserDeviceRecords(Long id) throws ServiceDaoException,
                                                          ServiceException {
        try {
            // A null id returns null at once, without a Dao call.
            if (null == id) {
                return null;
            }
            return dao.get(UserDeviceRecords.class, id);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveUserDeviceRecords(UserDeviceRecords userDeviceRecords)
                                                                          throws ServiceDaoException,
                                                                          ServiceException {
        try {
            // The cast expects the Dao to return the new key as a Long; any other key type throws
            // ClassCastException, which this catch does not wrap.
            return (Long) dao.save(userDeviceRecords);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public void updateUserDeviceRecords(UserDeviceRecords userDeviceRecords)
                                                                            throws ServiceDaoException,
                                                                            ServiceException {
        try {
            dao.update(userDeviceRecords);
        } catch (DaoException e) {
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
    public UserDeviceRecords getUserDeviceRecordsByAppIdAndDeviceIdAndStatus(Long appId, String deviceId, Integer status) throws ServiceDaoException,
            ServiceException {
        try {
            // The three values are passed in the order appId, deviceId, status to the named
            // mapping; a null result means no record matches.
            Long id = (Long) dao.getMapping("getUserDeviceRecordsByAppIdAndDeviceIdAndStatus", new Object[] { appId, deviceId, status });
            if (null == id) {
                return null;
            }
            // Loading through the getter reuses its null check and exception wrapping.
            return getUserDeviceRecords(id);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }
}
