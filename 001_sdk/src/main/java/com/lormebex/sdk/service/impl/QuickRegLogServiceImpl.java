/*
 * Persists quick-registration log records through the shared Dao and returns the generated key,
 * with no validation and no exception wrapping.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.model.QuickRegLog;
import com.lormebex.sdk.service.QuickRegLogService;
import com.matrixjoy.dal.dao.Dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("quickRegLogServiceImpl")
public class QuickRegLogServiceImpl implements QuickRegLogService
{
  private static final Log log = LogFactory.getLog(QuickRegLogServiceImpl.class);

  @Autowired
  private Dao dao;

  @Override
  public Long save(QuickRegLog quickRegLog) {
    // The cast assumes the Dao hands back a Long key for this entity.
    return (Long)this.dao.save(quickRegLog);
  }
}
