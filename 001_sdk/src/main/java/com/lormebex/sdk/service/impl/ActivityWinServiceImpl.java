/*
 * Gives persistence operations for ActivityWin records. Each call is forwarded to the injected
 * Dao, and any DaoException is rewrapped as a ServiceDaoException, so callers only see the service
 * exception types. Reads and writes of a single record go straight to the Dao by class and id. The
 * three list queries run in two steps: a named id query with positional arguments returns ids,
 * then those ids are loaded as entities. Every method shares the one dao field, which Spring fills
 * by field injection and setDao can replace.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityWin;
import com.lormebex.sdk.service.ActivityWinService;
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
 * 奖励明细实现
 */
@Component("activityWinService")
public class ActivityWinServiceImpl implements ActivityWinService
{
    // 日志
    private static final Log log = LogFactory.getLog(ActivityWinServiceImpl.class);
    // dao
    @Autowired
    private Dao              dao;
    
    /**
     * Passes the id to the Dao without the null check that getActivityWin makes, and returns the
     * Boolean the Dao reports.
     */
    @Override
    public Boolean deleteActivityWin(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {    
            return dao.delete(ActivityWin.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public ActivityWin getActivityWin(Long id) throws ServiceDaoException, ServiceException
    {
        try
        {
            // A null id returns null before the Dao is reached, so no DaoException can come from
            // it.
            if (null == id)
                return null;
            return dao.get(ActivityWin.class, id);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveActivityWin(ActivityWin activityWin) throws ServiceDaoException,
            ServiceException
    {
        try
        {
            // The generated key is cast to Long, so the mapped id type must be Long; any other
            // Serializable throws ClassCastException here rather than a ServiceDaoException.
            return (Long) dao.save(activityWin);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }
    
    @Override
    public void updateActivityWin(ActivityWin activityWin) throws ServiceDaoException, ServiceException{
    	try
        {
            dao.update(activityWin);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }

    public Dao getDao() {
        return dao;
    }

    /**
     * Replaces the Dao used by every method of this bean, including one that was injected through
     * the field.
     */
    public void setDao(Dao dao) {
        this.dao = dao;
    }

    @Override
    public List<ActivityWin> getActivityWinIntegralByActivityUserId(Long activityUserId)
            throws ServiceDaoException, ServiceException
    {
        try
        {
            // The named query binds activityUserId as its only positional argument, and the ids it
            // returns are loaded by dao.getList below.
            List<Serializable> ids = dao.getIdList("getActivityWinIntegralByActivityUserId", new Object[]{activityUserId});
            // Returns null, not an empty list, when nothing matches, so an empty id list never
            // reaches getList and callers must check for null.
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(ActivityWin.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
    }
    
    @Override
    public List<ActivityWin> getActivityWinByAppIdAndByActivityUserIdByTypeAndByStatus(
    		Long appId, Long activityUserId, int type, int status) throws ServiceDaoException, ServiceException
	{
    	try
        {
            // Arguments are bound by position in the order appId, activityUserId, type, status, so
            // this order must match the named query; the int values are boxed to Integer.
            List<Serializable> ids = dao.getIdList("getActivityWinByAppIdAndByActivityUserIdByTypeAndByStatus", new Object[]{appId, activityUserId, type, status});
            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
                return null;
            }
            return dao.getList(ActivityWin.class, ids);
        }
        catch (DaoException e)
        {
            throw new ServiceDaoException(e);
        }
	}

	@Override
	public List<ActivityWin> getActivityWinByAppId(Long appId)
			throws ServiceDaoException, ServiceException {
		 try
	        {
	            // Same two-step lookup keyed only on appId; a result with no ids gives null.
	            List<Serializable> ids = dao.getIdList("getActivityWinByAppId", new Object[]{appId});
	            if(CollectionUtils.isEmpty(ids) || ids.size() <= 0){
	                return null;
	            }
	            return dao.getList(ActivityWin.class, ids);
	        }
	        catch (DaoException e)
	        {
	            throw new ServiceDaoException(e);
	        }
	}
}
