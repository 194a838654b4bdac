/*
 * Manages per-app quick-registration accounts stored through the Dao. It offers CRUD wrappers, a
 * lookup by email and app, registration, login, and a move of an account between two fixed app
 * ids. Lookups take two steps: a named Dao mapping first resolves an id, and the entity is then
 * loaded by that id, so an unmatched key gives null rather than an exception. Password hashing is
 * delegated to RegUserService.generatePasswd, so quick-reg and regular accounts share one hashing
 * scheme. DaoException from the Dao is rewrapped as ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.QuickRegUser;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.service.QuickRegUserService;
import com.lormebex.sdk.service.RegUserService;
import com.lormebex.sdk.service.UserService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("quickRegUserService")
public class QuickRegUserServiceImpl
  implements QuickRegUserService
{
  private static final Log log = LogFactory.getLog(QuickRegUserServiceImpl.class);
  @Autowired
  private Dao dao;

  @Autowired
  RegUserService regUserService;

  @Autowired
  UserService userService;

  @Override
  public Boolean deleteQuickRegUser(Long id)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      return this.dao.delete(QuickRegUser.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public QuickRegUser getQuickRegUser(Long id)
    throws ServiceDaoException, ServiceException
  {
    try {
      // A null id short-circuits to null without touching the Dao.
      if (null == id) {
        return null;
      }
      return this.dao.get(QuickRegUser.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public Long saveQuickRegUser(QuickRegUser quickRegUser)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      return (Long)this.dao.save(quickRegUser);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public void updateQuickRegUser(QuickRegUser quickRegUser)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      this.dao.update(quickRegUser);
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
  public QuickRegUser getQuickRegUserByEmailAndAppId(String email, Long appId)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      // The mapping key is the pair (email, appId), so uniqueness is checked per app and the same
      // email can register once in each app.
      Long id = (Long)this.dao.getMapping("getQuickRegUserByEmailAndAppId", new Object[] { email, appId });
      if (null == id) {
        return null;
      }
      return getQuickRegUser(id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public QuickRegUser regQuickUser(String email, String passwd, String nickname, Long appId)
    throws ServiceDaoException, ServiceException
  {
    // Registration is rejected with code 100011 when this email already has an account in this
    // app.
    QuickRegUser regUser = getQuickRegUserByEmailAndAppId(email, appId);
    if (null != regUser) {
      throw new ServiceException(100011);
    }
    regUser = new QuickRegUser();
    regUser.setCreatedAt(System.currentTimeMillis());
    regUser.setEmail(email);
    regUser.setAppId(appId);
    // Only the hash from regUserService is stored. Login recomputes it the same way and compares
    // the strings.
    regUser.setPasswd(this.regUserService.generatePasswd(passwd));
    regUser.setNickname(nickname);
    Long id = saveQuickRegUser(regUser);
    // The id returned by save is copied onto the object, so the caller gets a complete record
    // without reloading it.
    regUser.setId(id);
    return regUser;
  }

  @Override
  public QuickRegUser login(String email, String passwd, Long appId)
    throws ServiceDaoException, ServiceException
  {
    QuickRegUser regUser = getQuickRegUserByEmailAndAppId(email, appId);
    // An unknown email/app pair fails with code 100012 and a wrong password fails with 100010, so
    // callers can tell the two cases apart.
    if (null == regUser) {
      throw new ServiceException(100012);
    }
    if (!regUser.getPasswd().equals(this.regUserService.generatePasswd(passwd))) {
      throw new ServiceException(100010);
    }
    return regUser;
  }

  // Moves a quick-registered account from app 10017 to app 10040
  @Override
  public QuickRegUser handleAccountError(String email)
    throws ServiceDaoException, ServiceException
  {
    // Returns null when there is no account under app 10017. The matching User is found by using
    // the quick-reg id as the platform user id, with platform 4. Both records are written back,
    // User first, only when that User exists. If the User is missing, the returned record shows
    // app 10040 in memory while the stored row is unchanged.
    QuickRegUser regUser = getQuickRegUserByEmailAndAppId(email, Long.valueOf(10017L));
    if (null != regUser) {
      regUser.setAppId(Long.valueOf(10040L));
      User user = this.userService.getUserByPlatformUserIdAndPlatformAndAppId(regUser.getId(), Integer.valueOf(4), Long.valueOf(10017L));
      if (null != user) {
        user.setAppId(Long.valueOf(10040L));
        this.userService.updateUser(user);
        updateQuickRegUser(regUser);
      }
    }
    return regUser;
  }
}
