/*
 * Handles email-based registered accounts through the Dao: CRUD wrappers, registration, login,
 * password change and reset, and the salted MD5 hashing that other services also call. Every
 * account lookup goes through checkEmail, which resolves an id from the email mapping and then
 * loads the record by id, so a null result means there is no account for that email. Each method
 * that changes a password hashes the new value with generatePasswd and writes the whole record
 * back through updateRegUser. DaoException is rewrapped as ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.RegUser;
import com.lormebex.sdk.service.RegUserService;
import com.lormebex.sdk.util.MD5;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("regUserService")
public class RegUserServiceImpl
  implements RegUserService
{
  private static final Log log = LogFactory.getLog(RegUserServiceImpl.class);
  @Autowired
  private Dao dao;

  @Override
  public Boolean deleteRegUser(Long id)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      return this.dao.delete(RegUser.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public RegUser getRegUser(Long id)
    throws ServiceDaoException, ServiceException
  {
    try {
      if (null == id) {
        return null;
      }
      return this.dao.get(RegUser.class, id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public Long saveRegUser(RegUser regUser)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      return (Long)this.dao.save(regUser);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public void updateRegUser(RegUser regUser)
    throws ServiceDaoException, ServiceException
  {
    try
    {
      this.dao.update(regUser);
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
  public RegUser regUser(String email, String passwd, String nickname)
    throws ServiceDaoException, ServiceException
  {
    // Registration fails with code 100011 if checkEmail finds any account for this email.
    RegUser regUser = checkEmail(email);
    if (null != regUser) {
      throw new ServiceException(100011);
    }
    regUser = new RegUser();
    // createdAt holds the wall-clock milliseconds at the moment of registration.
    regUser.setCreatedAt(System.currentTimeMillis());
    regUser.setEmail(email);
    regUser.setPasswd(generatePasswd(passwd));
    regUser.setNickname(nickname);
    Long id = saveRegUser(regUser);
    regUser.setId(id);
    return regUser;
  }

  @Override
  public RegUser login(String email, String passwd)
    throws ServiceDaoException, ServiceException
  {
    RegUser regUser = checkEmail(email);
    if (null == regUser) {
      // Only the email is logged for an unknown account, never the password.
      log.info("login_email:" + email);
      throw new ServiceException(100012);
    }
    // The comparison is between hashes: the input is salted and hashed the same way, then compared
    // with String.equals. Stored hashes must therefore be exactly what generatePasswd returns.
    if (!regUser.getPasswd().equals(generatePasswd(passwd))) {
      throw new ServiceException(100010);
    }
    return regUser;
  }

  @Override
  public RegUser modifyPasswd(String email, String oldPasswd, String newPasswd)
    throws ServiceDaoException, ServiceException
  {
    RegUser regUser = checkEmail(email);
    if (null == regUser) {
      throw new ServiceException(100012);
    }
    // The old password must match before the new hash replaces it. On a mismatch nothing is
    // written.
    if (!regUser.getPasswd().equals(generatePasswd(oldPasswd))) {
      throw new ServiceException(100010);
    }
    regUser.setPasswd(generatePasswd(newPasswd));
    updateRegUser(regUser);
    return regUser;
  }

  @Override
  public RegUser checkEmail(String email) throws ServiceDaoException, ServiceException {
    try
    {
      // The mapping is keyed by email alone, so each email is expected to resolve to at most one
      // account.
      Long id = (Long)this.dao.getMapping("checkEmail", new Object[] { email });
      if (null == id) {
        return null;
      }
      return getRegUser(id);
    } catch (DaoException dex) {
      throw new ServiceDaoException(dex);
    }
  }

  @Override
  public String generatePasswd(String passwd) throws ServiceDaoException, ServiceException
  {
    // A fixed suffix is appended before hashing, so equal passwords always give equal hashes.
    // Changing the suffix would stop every stored hash, including quick-reg ones, from matching at
    // login.
    return MD5.crypt(passwd + "PASSWD_SALT_PLACEHOLDER");
  }

  @Override
  public RegUser resetPasswd(String email, String newPasswd) throws ServiceDaoException, ServiceException {
    // Unlike modifyPasswd, no old password is checked. The email only has to belong to an existing
    // account.
    RegUser regUser = checkEmail(email);
    if (null == regUser) {
      throw new ServiceException(100012);
    }
    regUser.setPasswd(generatePasswd(newPasswd));
    updateRegUser(regUser);
    return regUser;
  }
}
