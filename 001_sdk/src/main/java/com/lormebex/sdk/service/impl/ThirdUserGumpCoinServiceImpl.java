/*
 * Stores ThirdUserGumpCoin records through the Dao, with CRUD wrappers and two lookups: one by
 * registered-user id and one by user id. Each lookup resolves a record id through its own named
 * Dao mapping and then loads the record by id. Each key is therefore expected to map to at most
 * one record, and an unmatched key returns null. DaoException is rewrapped as ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.ThirdUserGumpCoin;
import com.lormebex.sdk.service.ThirdUserGumpCoinService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("thirdUserGumpCoinService")
public class ThirdUserGumpCoinServiceImpl
  implements ThirdUserGumpCoinService
{
  private static final Log log = LogFactory.getLog(ThirdUserGumpCoinServiceImpl.class);
  @Autowired
  private Dao dao;

  @Override
  public Boolean deleteThirdUserGumpCoin(Long id)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      // Returns the Dao's Boolean result for the delete. Dao failures surface as
      // ServiceDaoException, not as false.
      return this.dao.delete(ThirdUserGumpCoin.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public ThirdUserGumpCoin getThirdUserGumpCoin(Long id)
    throws ServiceDaoException, ServiceException
  {
    try {
      // A null id returns null without a Dao call.
      if (null == id) {
        return null;
      }
      return this.dao.get(ThirdUserGumpCoin.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public Long saveThirdUserGumpCoin(ThirdUserGumpCoin thirdUserGumpCoin)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      return (Long)this.dao.save(thirdUserGumpCoin);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public void updateThirdUserGumpCoin(ThirdUserGumpCoin thirdUserGumpCoin)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      this.dao.update(thirdUserGumpCoin);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public ThirdUserGumpCoin getThirdUserGumpCoinByRegUserId(Long regUserId) throws ServiceDaoException, ServiceException
  {
    try
    {
      // Two separate mappings index the same records, so a record can be found by either id, and
      // both lookups share getThirdUserGumpCoin for the load.
      Long id = (Long)this.dao.getMapping("getThirdUserGumpCoinByRegUserId", new Object[] { regUserId });
      if (null == id) {
        return null;
      }
      return getThirdUserGumpCoin(id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public ThirdUserGumpCoin getThirdUserGumpCoinByUserId(Long userId) throws ServiceDaoException, ServiceException
  {
    try
    {
      // Same two-step pattern keyed by user id; a missing mapping gives null.
      Long id = (Long)this.dao.getMapping("getThirdUserGumpCoinByUserId", new Object[] { userId });
      if (null == id) {
        return null;
      }
      return getThirdUserGumpCoin(id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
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
