/*
 * Looks up and persists third-party platform user records through the Dao. Unlike its sibling
 * services, it declares no checked exceptions and does no wrapping, so any Dao failure reaches the
 * caller exactly as thrown.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.model.ThirdUser;
import com.lormebex.sdk.service.ThirdUserService;
import com.matrixjoy.dal.dao.Dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("thirdUserService")
public class ThirdUserServiceImpl
  implements ThirdUserService
{
  private static final Log log = LogFactory.getLog(ThirdUserServiceImpl.class);

  @Autowired
  private Dao dao;

  @Override
  public ThirdUser getThirdUserByThridPlatFormUidAndPlatFormId(String thirdPlatformUid, int platformId)
  {
    // The int platform id is boxed into the mapping arguments. A miss returns null, and a hit
    // loads the record by id.
    Long id = (Long)this.dao.getMapping("getThirdUserByThirdPlatformUidAndPlatformId", new Object[] { thirdPlatformUid, Integer.valueOf(platformId) });
    if (id != null) {
      return getThirdUserById(id.longValue());
    }
    return null;
  }

  @Override
  public ThirdUser getThirdUserById(long id)
  {
    return this.dao.get(ThirdUser.class, Long.valueOf(id));
  }

  @Override
  public long save(ThirdUser thirdUser) {
    // Unboxing the saved key to long assumes the Dao returns a non-null Long.
    return ((Long)this.dao.save(thirdUser)).longValue();
  }

  @Override
  public boolean update(ThirdUser thirdUser)
  {
    // Returns the Dao's boolean result for the update as it is.
    return this.dao.update(thirdUser);
  }
}
