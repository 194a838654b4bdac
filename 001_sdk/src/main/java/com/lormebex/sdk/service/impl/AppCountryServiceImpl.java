/*
 * Gives persistence operations for AppCountry records, which link an app id to a country id. Every
 * method delegates to the single injected Dao and turns a DaoException into a ServiceDaoException.
 * Lookups by status, app id or country id share one pattern: a named query returns ids, null is
 * returned if there are none, and otherwise the entities for those ids are loaded.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.AppCountry;
import com.lormebex.sdk.service.AppCountryService;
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
 * app country对应关系服务类
 * 
 * @description 定义app country对应关系的服务
 *          
 */
@Component("appCountryService")
public class AppCountryServiceImpl implements AppCountryService
{
    // 日志
    private static final Log log = LogFactory.getLog(AppCountryServiceImpl.class);
    // dao
    @Autowired
    private Dao              dao;

    @Override
    public Boolean deleteAppCountry(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // Unlike getAppCountry, this does not check the id for null before handing it to the
            // Dao.
            return dao.delete(AppCountry.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public AppCountry getAppCountry(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // A null id returns null without consulting the Dao.
            if (null == id) return null;
            return dao.get(AppCountry.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveAppCountry(AppCountry appCountry) throws ServiceDaoException, ServiceException
    {
        try
        {
            // The save result is cast to Long, so the entity's generated id must be a Long.
            return (Long) dao.save(appCountry);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public void updateAppCountry(AppCountry appCountry) throws ServiceDaoException, ServiceException
    {
        try
        {
            dao.update(appCountry);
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

    /**
     * Swaps the Dao for every method of this bean.
     */
    public void setDao(Dao dao)
    {
        this.dao = dao;
    }

    @Override
    public List<AppCountry> getAppCountryByStatus(Integer status) throws ServiceDaoException,
            ServiceException
    {
        try
        {
            // First step: ids for the given status; the second step loads entities only when ids
            // were found.
            List<Serializable> ids = dao.getIdList("getAppCountryByStatus", new Object[]{status});
            // An empty or null id list returns null, so callers must check for null rather than
            // for an empty list.
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppCountry.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public List<AppCountry> getAppCountryByAppId(Long appId) throws ServiceDaoException,
            ServiceException
    {
        try
        {
            // Filters by appId alone; the name passed must match a named query known to the Dao.
            List<Serializable> ids = dao.getIdList("getAppCountryByAppId", new Object[]{appId});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppCountry.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public List<AppCountry> getAppCountryByCountryId(Long countryId) throws ServiceDaoException,
            ServiceException
    {
        try
        {
            // Filters by countryId, so one country can yield records for many apps; no matches
            // gives null.
            List<Serializable> ids = dao.getIdList("getAppCountryByCountryId", new Object[]{countryId});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppCountry.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

}
