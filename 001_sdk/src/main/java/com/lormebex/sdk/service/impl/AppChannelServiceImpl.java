/*
 * Gives persistence operations for AppChannel records, which link an app id to a channel id. Each
 * call goes to the shared Dao field, and any DaoException is rewrapped as a ServiceDaoException.
 * The list lookups fetch ids with a named query and then load the entities by those ids.
 * getAppChannelByAppIdAndChannelId resolves a single id through a named mapping and then reuses
 * getAppChannel to load the record.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.AppChannel;
import com.lormebex.sdk.service.AppChannelService;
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
 * app channel对应关系服务类
 * 
 * @description 定义app channel对应关系的服务
 *          
 */
@Component("appChannelService")
public class AppChannelServiceImpl implements AppChannelService
{
    // 日志
    private static final Log log = LogFactory.getLog(AppChannelServiceImpl.class);
    // dao
    @Autowired
    private Dao              dao;

    @Override
    public Boolean deleteAppChannel(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // The id goes to the Dao unchecked; only the getter guards against a null id.
            return dao.delete(AppChannel.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public AppChannel getAppChannel(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // A null id returns null without a Dao call.
            if (null == id) return null;
            return dao.get(AppChannel.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveAppChannel(AppChannel appChannel) throws ServiceDaoException, ServiceException
    {
        try
        {
            // The Dao's generated key must be a Long, or this cast throws ClassCastException.
            return (Long) dao.save(appChannel);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public void updateAppChannel(AppChannel appChannel) throws ServiceDaoException, ServiceException
    {
        try
        {
            dao.update(appChannel);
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
    public List<AppChannel> getAppChannelByStatus(Integer status) throws ServiceDaoException,
            ServiceException
    {
        try
        {
            // Status is bound as the only positional argument; the matching ids are loaded in the
            // following getList call.
            List<Serializable> ids = dao.getIdList("getAppChannelByStatus", new Object[]{status});
            // No matching ids gives null rather than an empty list.
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppChannel.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public List<AppChannel> getAppChannelByAppId(Long appId) throws ServiceDaoException,
            ServiceException
    {
        try
        {
            // Same id-then-entities lookup, keyed on appId; getList is skipped when the id list is
            // empty.
            List<Serializable> ids = dao.getIdList("getAppChannelByAppId", new Object[]{appId});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(AppChannel.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public AppChannel getAppChannelByAppIdAndChannelId(Long appId, Long channelId)
            throws ServiceDaoException, ServiceException
    {
        try
        {
            // getMapping resolves the (appId, channelId) pair, bound in that order, to one id cast
            // to Long; null means the pair has no record and null is returned.
            Long id = (Long)dao.getMapping("getAppChannelByAppIdAndChannelId", new Object[]{appId, channelId});
            if(null == id) return null;
            // Loads through getAppChannel, which wraps its own DaoException, so the catch below
            // only handles failures from getMapping.
            return getAppChannel(id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }
}
