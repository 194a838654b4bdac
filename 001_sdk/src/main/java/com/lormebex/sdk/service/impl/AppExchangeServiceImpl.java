/*
 * Gives persistence operations for AppExchange records, plus a lookup of the record currently in
 * force for an app. The basic methods delegate to the shared Dao and rewrap a DaoException as a
 * ServiceDaoException. List lookups fetch ids by named query, then load the entities.
 * getAppExchangeData builds on getAppExchangeByAppId and filters the rows by start and end time
 * against the current clock.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppExchange;
import com.lormebex.sdk.service.AppExchangeService;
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
 * app integral exchange coin
 * 
 * @description 定义app integral exchange coin的服务
 *          
 */
@Component("appExchangeService")
public class AppExchangeServiceImpl implements AppExchangeService
{
    // 日志
    private static final Log log = LogFactory.getLog(AppExchangeServiceImpl.class);
    // dao
    @Autowired
    private Dao              dao;

    @Override
    public Boolean deleteAppExchange(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // The id is passed to the Dao unchecked; the null guard exists only in the getter.
            return dao.delete(AppExchange.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public AppExchange getAppExchange(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // A null id returns null before any Dao access.
            if (null == id) return null;
            return dao.get(AppExchange.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveAppExchange(AppExchange appExchange) throws ServiceDaoException, ServiceException
    {
        try
        {
            // The generated key is cast to Long, so it must be a Long.
            return (Long) dao.save(appExchange);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public void updateAppExchange(AppExchange appExchange) throws ServiceDaoException, ServiceException
    {
        try
        {
            dao.update(appExchange);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    public Dao getDao()
    {
        return dao;
    }

    public void setDao(Dao dao)
    {
        this.dao = dao;
    }

    @Override
    public List<AppExchange> getAppExchangeByAppId(Long appId) throws ServiceDaoException,
            ServiceException
    {
        try
        {
            // Ids for the app are fetched first, then loaded as entities; getAppExchangeData
            // depends on this list.
            List<Serializable> ids = dao.getIdList("getAppExchangeByAppId", new Object[]{appId});
            // Returns null, not an empty list, when no ids match.
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppExchange.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public List<AppExchange> getAppExchangeByStatus(Integer status) throws ServiceDaoException,
            ServiceException
    {
        try
        {
            // Same two-step lookup filtered by status; no matches gives null.
            List<Serializable> ids = dao.getIdList("getAppExchangeByStatus", new Object[]{status});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppExchange.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

	@Override
	public AppExchange getAppExchangeData(Long appId)
			throws ServiceDaoException, ServiceException {
		// Reuses getAppExchangeByAppId, so a DaoException arrives already wrapped as a
		// ServiceDaoException, and a null list means no rows.
		List<AppExchange> list = this.getAppExchangeByAppId(appId);
		// The clock is read once, so every row is checked against the same instant.
		long now = System.currentTimeMillis();
		if(null != list){
			// an end time of 0 means the exchange never expires
			for(AppExchange ae : list){
				// Both bounds are strict. With startAt 1000 and now 1000 the row is skipped. With
				// startAt 1000, endAt 5000 and now 3000 it is returned. The first match in list
				// order wins.
				if(ae.getStartAt() < now && (ae.getEndAt() == 0 || now < ae.getEndAt()) ){
					return ae;
				}
			}
		}
		// Also reached when rows exist but none is active at this moment.
		return null;
	}

}
