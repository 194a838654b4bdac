/*
 * Reads and writes sub payment gate records through the Dao. Lookups work by payment gate id, by
 * the pair of payment gate and sub gate id, by status, and by sub gate id alone. Single-record
 * lookups resolve an id through a named mapping and then load by id, while list lookups fetch an
 * id list and batch-load the entities. Both kinds return null when nothing matches, and
 * DaoException is rewrapped as ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.pay.SubPayGate;
import com.lormebex.sdk.service.SubPayGateService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("subPayGateService")
public class SubPayGateServiceImpl
  implements SubPayGateService
{
  private static final Log log = LogFactory.getLog(SubPayGateServiceImpl.class);
  @Autowired
  private Dao dao;

  @Override
  public Boolean deleteSubPayGate(Long id)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      return this.dao.delete(SubPayGate.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public SubPayGate getSubPayGate(Long id)
    throws ServiceDaoException, ServiceException
  {
    try {
      // A null id returns null without a Dao call, so a null mapping result passed in is handled
      // here too.
      if (null == id) {
        return null;
      }
      return this.dao.get(SubPayGate.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public Long saveSubPayGate(SubPayGate subPayGate)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      return (Long)this.dao.save(subPayGate);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public void updateSubPayGate(SubPayGate subPayGate)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      this.dao.update(subPayGate);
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

  @Override
  public List<SubPayGate> getSubPayGateByPayGateId(Long payGateId)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      // Collects every sub gate under one payment gate, returning null when there are none.
      List<Serializable> ids = this.dao.getIdList("getSubPayGateByPayGateId", new Object[] { payGateId });
      if ((CollectionUtils.isEmpty(ids)) || (ids.size() <= 0)) {
        return null;
      }
      // The listed entities are loaded in a single batch call from the id list.
      return this.dao.getList(SubPayGate.class, ids);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public SubPayGate getSubPayGateByPayGateIdAndSubPayGateId(Long payGateId, Long subPayGateId) throws ServiceDaoException, ServiceException
  {
    try
    {
      // Looks up one record by both ids. getSubPayGateBySubPayGateId uses the sub gate id alone,
      // so that method expects the sub gate id to identify a single record by itself.
      Long id = (Long)this.dao.getMapping("getSubPayGateByPayGateIdAndSubPayGateId", new Object[] { payGateId, subPayGateId });
      if (null == id) {
        return null;
      }
      return getSubPayGate(id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public List<SubPayGate> getSubPayGateByStatus(Integer status) throws ServiceDaoException, ServiceException
  {
    try
    {
      // The status value is passed to the mapping as given, including null.
      List<Serializable> ids = this.dao.getIdList("getSubPayGateByStatus", new Object[] { status });
      if ((CollectionUtils.isEmpty(ids)) || (ids.size() <= 0)) {
        return null;
      }
      // As with the other list lookup, a non-empty id list is batch-loaded in one call.
      return this.dao.getList(SubPayGate.class, ids);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public SubPayGate getSubPayGateBySubPayGateId(Long subPayGateId) throws ServiceDaoException, ServiceException
  {
    try
    {
      // This mapping takes only the sub gate id; a miss returns null before any entity load.
      Long id = (Long)this.dao.getMapping("getSubPayGateBySubPayGateId", new Object[] { subPayGateId });
      if (null == id) {
        return null;
      }
      return getSubPayGate(id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }
}
