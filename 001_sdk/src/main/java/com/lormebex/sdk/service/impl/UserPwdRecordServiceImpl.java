/*
 * Stores and reads password records through the injected generic DAO, rethrowing each DaoException
 * as ServiceDaoException. Lookup by email resolves an id through a named mapping, then reuses
 * getUserPwdRecord to load the record.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserPwdRecord;
import com.lormebex.sdk.service.UserPwdRecordService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("userPwdRecordService")
public class UserPwdRecordServiceImpl implements UserPwdRecordService{
    private static final Log log =
        LogFactory.getLog(UserPwdRecordServiceImpl.class);
	
    @Autowired
    private Dao dao;

    @Override
    public Boolean deleteUserPwdRecord(Long id) throws ServiceDaoException,
    	ServiceException {
	try {
	    return dao.delete(UserPwdRecord.class, id);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public UserPwdRecord getUserPwdRecord(Long id) throws ServiceDaoException,
    	ServiceException {
	try {
	    // A null id returns null without a DAO call.
	    if(null == id){
		return null;
	    }else{
		return dao.get(UserPwdRecord.class, id);
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public Long saveUserPwdRecord(UserPwdRecord userPwdRecord) throws ServiceDaoException,
    	ServiceException {
	try {
	    return (Long) dao.save(userPwdRecord);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    @Override
    public void updateUserPwdRecord(UserPwdRecord userPwdRecord) throws ServiceDaoException,
    	ServiceException {
	try {
	    dao.update(userPwdRecord);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public UserPwdRecord getUserPwdRecordByEmail(String email)
	    throws ServiceDaoException, ServiceException {
	try {
	    // The mapping yields a single id, or null when no record has this email, which then
	    // returns null. The cast to Long throws ClassCastException for any other key type.
	    Long id = (Long) dao.getMapping("getUserPwdRecordByEmail", new Object[]{email});
	    if (null == id) {
	    	return null;
	    }else{
	    	// Delegating here keeps one load path and one place that wraps exceptions.
	    	return getUserPwdRecord(id);
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    public Dao getDao() {
        return dao;
    }

    /**
     * Lets the DAO be replaced outside field injection.
     */
    public void setDao(Dao dao) {
        this.dao = dao;
    }

}
