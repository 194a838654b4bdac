/*
 * Gives persistence operations for AppGift records and several filtered lookups over them. Every
 * method delegates to the injected Dao and rewraps a DaoException as a ServiceDaoException. List
 * lookups use named id queries whose positional arguments must match each query's placeholders in
 * order, and they return null rather than an empty list when nothing matches. getAppGiftByGiftId
 * resolves one id through a named mapping and reuses getAppGift.
 * getValidAppGiftByLocaleAndPlatform adds a time cut-off from TimeUtil.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppGift;
import com.lormebex.sdk.service.AppGiftService;
import com.lormebex.sdk.util.TimeUtil;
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
 * @description 定义app gift的服务
 *          
 */
@Component("appGiftService")
public class AppGiftServiceImpl implements AppGiftService
{
    // 日志
    private static final Log log = LogFactory.getLog(AppGiftServiceImpl.class);
    // dao
    @Autowired
    private Dao              dao;

    @Override
    public Boolean deleteAppGift(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // The id is handed to the Dao without a null check.
            return dao.delete(AppGift.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public AppGift getAppGift(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // A null id returns null without a Dao call.
            if (null == id) return null;
            return dao.get(AppGift.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveAppGift(AppGift appGift) throws ServiceDaoException, ServiceException
    {
        try
        {
            // The generated key must be a Long, or this cast throws ClassCastException.
            return (Long) dao.save(appGift);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public void updateAppGift(AppGift appGift) throws ServiceDaoException, ServiceException
    {
        try
        {
            dao.update(appGift);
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
     * Replaces the Dao used by every method here.
     */
    public void setDao(Dao dao)
    {
        this.dao = dao;
    }

    @Override
    public AppGift getAppGiftByGiftId(Integer giftId) throws ServiceDaoException, ServiceException
    {
        try
        {
            // giftId is an Integer mapped through the named mapping to a Long record id; null
            // means no record and returns null.
            Long id = (Long)dao.getMapping("getAppGiftByGiftId", new Object[]{giftId});
            if(null == id) return null;
            // getAppGift wraps its own DaoException, so the catch below only handles failures from
            // getMapping.
            return getAppGift(id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public List<AppGift> getAppGiftByStatus(Integer status) throws ServiceDaoException, ServiceException
    {
        try
        {
            // Status is the only bound argument; the ids found are loaded in the next step.
            List<Serializable> ids = dao.getIdList("getAppGiftByStatus", new Object[]{status});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppGift.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

	@Override
	public List<AppGift> getAppGiftByAppId(Long appId)
			throws ServiceDaoException, ServiceException {
		try
        {
            // Ids filtered by appId; returns null when there are none.
            List<Serializable> ids = dao.getIdList("getAppGiftByAppId", new Object[]{appId});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppGift.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
	}

	@Override
	public List<AppGift> getAppGiftByStatusAndLocale(Integer status,
			String localeName) throws ServiceDaoException, ServiceException {
		try
        {
            // Arguments are bound in the order status, localeName; the order must match the named
            // query.
            List<Serializable> ids = dao.getIdList("getAppGiftByStatusAndLocale", new Object[]{status, localeName});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppGift.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
	}

	@Override
	public List<AppGift> getAppGiftByStatusAndLocaleAndPlatform(
			Integer status, String localeName, String platform)
			throws ServiceDaoException, ServiceException {
		try
        {
            // Three positional arguments in the order status, localeName, platform; no matching
            // ids gives null.
            List<Serializable> ids = dao.getIdList("getAppGiftByStatusAndLocaleAndPlatform", new Object[]{status, localeName, platform});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppGift.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
	}

	@Override
	public List<AppGift> getValidAppGiftByLocaleAndPlatform(
			String localeName, String platform) throws ServiceDaoException,
			ServiceException {
		try
        {
			// The value TimeUtil.getDayBegin returns for the current time serves as the query's
			// time cut-off.
			long dayBegin=TimeUtil.getDayBegin(System.currentTimeMillis());
            // dayBegin is bound to both of the first two positional parameters, followed by
            // localeName and platform, so the query sees the same cut-off twice.
            List<Serializable> ids = dao.getIdList("getValidAppGiftByLocaleAndPlatform", new Object[]{dayBegin,dayBegin, localeName, platform});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppGift.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
	}

	@Override
    public List<AppGift> getAppGiftByStatusAndSecondLocale(Integer status, String secondLocaleName)
            throws ServiceDaoException, ServiceException
    {
        try
        {
            // Binds status and secondLocaleName in that order; no matches gives null.
            List<Serializable> ids = dao.getIdList("getAppGiftByStatusAndSecondLocale", new Object[]{status, secondLocaleName});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppGift.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }
}
