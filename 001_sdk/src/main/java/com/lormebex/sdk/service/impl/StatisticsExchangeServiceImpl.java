/*
 * Tracks per-device click and activation counts for exchange entries through the Dao. Recording a
 * click looks up a row by app, device and exchange id, then either creates the row with one click
 * and zero activations or increments its click count. Recording an activation finds rows by device
 * and exchange id only, ignoring the app, and increments the active count of the first row
 * returned. Both counters are read, incremented in memory and written back as a whole record.
 * DaoException is rewrapped as ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.StatisticsExchange;
import com.lormebex.sdk.service.StatisticsExchangeService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("statisticsExchangeService")
public class StatisticsExchangeServiceImpl
  implements StatisticsExchangeService
{
  private static final Log log = LogFactory.getLog(StatisticsExchangeServiceImpl.class);
  @Autowired
  private Dao dao;

  @Override
  public Boolean deleteStatisticsExchange(Long id)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      return this.dao.delete(StatisticsExchange.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public StatisticsExchange getStatisticsExchange(Long id)
    throws ServiceDaoException, ServiceException
  {
    try {
      // A null id returns null without a Dao call, which also covers mapping results passed
      // straight through.
      if (null == id) {
        return null;
      }
      return this.dao.get(StatisticsExchange.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public Long saveStatisticsExchange(StatisticsExchange statisticsExchange)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      return (Long)this.dao.save(statisticsExchange);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public void updateStatisticsExchange(StatisticsExchange statisticsExchange)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      this.dao.update(statisticsExchange);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public StatisticsExchange getStatisticsExchangeByDeviceIdAndAppIdAndExchangeId(Long appId, String deviceId, Long exchangeId) throws ServiceDaoException, ServiceException
  {
    try
    {
      // The argument array follows the parameter order (appId, deviceId, exchangeId), not the
      // order in the method name, and the mapping receives the values in that order.
      Long id = (Long)this.dao.getMapping("getStatisticsExchangeByDeviceIdAndAppIdAndExchangeId", new Object[] { appId, deviceId, exchangeId });
      if (null == id) {
        return null;
      }
      return getStatisticsExchange(id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public List<StatisticsExchange> getStatisticsExchangeByDeviceIdAndExchangeId(String deviceId, Long exchangeId)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      List<Serializable> ids = this.dao.getIdList("getStatisticsExchangeByDeviceIdAndExchangeId", new Object[] { deviceId, exchangeId });
      // An empty or missing id list yields null rather than an empty list, so callers must check
      // for null.
      if ((CollectionUtils.isEmpty(ids)) || (ids.size() <= 0)) {
        return null;
      }
      // The entities are batch-loaded in one call from the collected ids.
      return this.dao.getList(StatisticsExchange.class, ids);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public void StatisticsExchangeClickData(Long appId, Long exchangeId, String deviceId)
    throws ServiceDaoException, ServiceException
  {
    // Example: the first click from device d on exchange 7 in app 3 saves a row with click=1 and
    // active=0. A second click finds that row and writes click=2.
    StatisticsExchange se = getStatisticsExchangeByDeviceIdAndAppIdAndExchangeId(appId, deviceId, exchangeId);
    if (null == se)
    {
      se = new StatisticsExchange();
      se.setAppId(appId);
      se.setActive(Integer.valueOf(0));
      se.setClick(Integer.valueOf(1));
      se.setCreateAt(Long.valueOf(System.currentTimeMillis()));
      se.setDeviceId(deviceId);
      // The exchange id passed in is stored in the exchangeAppId field.
      se.setExchangeAppId(exchangeId);
      saveStatisticsExchange(se);
    }
    else {
      // getClick must be non-null here. Rows created by the branch above always start at 1.
      se.setClick(Integer.valueOf(se.getClick().intValue() + 1));
      updateStatisticsExchange(se);
    }
  }

  @Override
  public void StatisticsExchangeActiveData(Long exchangeId, String deviceId) throws ServiceDaoException, ServiceException
  {
    // Because this lookup ignores appId, a device with rows under several apps has only the first
    // row incremented. Which row comes first depends on the order returned by the Dao mapping.
    List<StatisticsExchange> ses = getStatisticsExchangeByDeviceIdAndExchangeId(deviceId, exchangeId);
    // With no row for this device and exchange, no click was ever recorded, and the activation is
    // not stored anywhere.
    if ((null != ses) && (ses.size() > 0)) {
      StatisticsExchange se = ses.get(0);
      se.setActive(Integer.valueOf(se.getActive().intValue() + 1));
      updateStatisticsExchange(se);
    }
  }

  public Dao getDao()
  {
    return this.dao;
  }

  public void setDao(Dao dao) {
    this.dao = dao;
  }
}
