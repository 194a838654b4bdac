/*
 * Gives persistence operations for AppGumpCoinConf records, plus a single-record lookup by app id.
 * Each method delegates to the shared Dao and turns a DaoException into a ServiceDaoException.
 * getAppGumpCoinConfByAppId resolves the record id through a named mapping, then loads the record
 * through getAppGumpCoinConf.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppGumpCoinConf;
import com.lormebex.sdk.service.AppGumpCoinConfService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * app gumpcoin 配置对应关系服务类
 * 
 * @description 定义app 配置对应关系的服务
 *          
 */
@Component("appGumpCoinConfService")
public class AppGumpCoinConfServiceImpl implements AppGumpCoinConfService
{
    // 日志
    private static final Log log = LogFactory.getLog(AppGumpCoinConfServiceImpl.class);
    // dao
    @Autowired
    private Dao              dao;

    @Override
    public Boolean deleteAppGumpCoinConf(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // The id is passed to the Dao without a null check.
            return dao.delete(AppGumpCoinConf.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public AppGumpCoinConf getAppGumpCoinConf(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // A null id returns null before the Dao is reached.
            if (null == id) return null;
            return dao.get(AppGumpCoinConf.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveAppGumpCoinConf(AppGumpCoinConf appGumpCoinConf) throws ServiceDaoException, ServiceException
    {
        try
        {
            // The Dao's generated key must be a Long, or this cast throws ClassCastException.
            return (Long) dao.save(appGumpCoinConf);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public void updateAppGumpCoinConf(AppGumpCoinConf appGumpCoinConf) throws ServiceDaoException, ServiceException
    {
        try
        {
            dao.update(appGumpCoinConf);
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
	public AppGumpCoinConf getAppGumpCoinConfByAppId(Long appId)
			throws ServiceDaoException, ServiceException {
		try
        {
            // The named mapping yields at most one id for an appId; null means the app has no
            // configuration and null is returned.
            Long id = (Long)dao.getMapping("getAppGumpCoinConfByAppId", new Object[]{appId});
            if(null == id) return null;
            // getAppGumpCoinConf wraps its own DaoException, so the catch below only handles
            // failures from getMapping.
            return getAppGumpCoinConf(id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
	}
}
