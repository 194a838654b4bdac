/*
 * Keeps records of coin amounts in a UserGumpCoinRecord store through the injected Dao, wrapping
 * DaoExceptions in ServiceDaoException. Besides create, read, update and delete, it offers a
 * per-user list lookup done as an id query followed by a batch load. Two initGTCoinRecord
 * overloads build a record for a given order, persist it through saveUserGumpCoinRecord and return
 * the built object. The User overload picks the owner id from the user's platform fields. The
 * AppUser overload uses the app user's own id field.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.core.OrderConstant;
import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.AppUser;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.model.UserGumpCoinRecord;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.service.UserGumpCoinRecordService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("userGumpCoinRecordService")
public class UserGumpCoinRecordServiceImpl implements UserGumpCoinRecordService {

    private static final Log log = LogFactory.getLog(UserGumpCoinRecordServiceImpl.class);

    @Autowired
    private Dao              dao;

    @Override
    public Boolean deleteUserGumpCoinRecord(Long id) throws ServiceDaoException, ServiceException {
        try {
            // There is no null guard on id here, unlike getUserGumpCoinRecord.
            return dao.delete(UserGumpCoinRecord.class, id);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public UserGumpCoinRecord getUserGumpCoinRecord(Long id) throws ServiceDaoException, ServiceException {
        try {
            // A null id returns null without reaching the Dao.
            if (null == id) {
                return null;
            }
            return dao.get(UserGumpCoinRecord.class, id);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveUserGumpCoinRecord(UserGumpCoinRecord userGumpCoinRecord) throws ServiceDaoException, ServiceException {
        try {
            return (Long) dao.save(userGumpCoinRecord);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public void updateUserGumpCoinRecord(UserGumpCoinRecord userGumpCoinRecord) throws ServiceDaoException, ServiceException {
        try {
            dao.update(userGumpCoinRecord);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<UserGumpCoinRecord> getUserGumpCoinRecordByRegUserId(Long regUserId) throws ServiceDaoException, ServiceException {
        try {
            // No ids means null is returned, not an empty list.
            List<Serializable> ids = dao.getIdList("getUserGumpCoinRecordByRegUserId", new Object[] { regUserId });
            if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
                return null;
            }
            return dao.getList(UserGumpCoinRecord.class, ids);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }
    
    @Override
	public UserGumpCoinRecord initGTCoinRecord(UserOrder userOrder, float gtCoin, int type, User user) throws ServiceDaoException, ServiceException {
    	// Going through the string form keeps the float's short decimal: 0.1f becomes "0.1" and
    	// then the double 0.1, whereas plain widening would give 0.10000000149011612.
    	double gcoin = Double.valueOf(gtCoin + "");
        UserGumpCoinRecord ugc = new UserGumpCoinRecord();
        ugc.setAmount(gcoin);
        ugc.setCreatedAt(System.currentTimeMillis());
        ugc.setAppId(userOrder.getAppId());
        // platformId must be non-null because intValue is called on it. With platformId 1, isGump
        // is 1 and regUserId is platformUserId. With platformId 2, isGump is 0 and regUserId is
        // the user's own id.
        ugc.setIsGump(user.getPlatformId().intValue() == 1 ? 1 : 0);
        ugc.setOrderId(userOrder.getId());
        ugc.setRegUserId(user.getPlatformId().intValue() == 1 ? user.getPlatformUserId() : user.getId());
        // Every record built here is marked ORDER_FINISH_SUCCESS, whatever the type passed in.
        ugc.setStatus(OrderConstant.ORDER_FINISH_SUCCESS);
        ugc.setType(type);

        // The id returned by save is not kept, and the caller receives the record object that was
        // built above.
        saveUserGumpCoinRecord(ugc);
        return ugc;
	}

    public Dao getDao() {
        return dao;
    }

    public void setDao(Dao dao) {
        this.dao = dao;
    }

	@Override
	public UserGumpCoinRecord initGTCoinRecord(UserOrder userOrder, float gtCoin, int type, AppUser appUser)
			throws ServiceDaoException, ServiceException {
		// The float-to-String-to-double step matches the User overload, so 0.1f is stored as 0.1.
		double gcoin = Double.valueOf(gtCoin + "");
		UserGumpCoinRecord ugc = new UserGumpCoinRecord();
        ugc.setAmount(gcoin);
        ugc.setCreatedAt(System.currentTimeMillis());
        ugc.setAppId(userOrder.getAppId());
        // This fixed 10 differs from the 1 or 0 that the User overload writes, so the field tells
        // apart records made by the two overloads.
        ugc.setIsGump(10);
        ugc.setOrderId(userOrder.getId());
        // The owner here is the app user's gump user id, not a User id.
        ugc.setRegUserId(appUser.getAppGumpUserId());
        ugc.setStatus(OrderConstant.ORDER_FINISH_SUCCESS);
        ugc.setType(type);

        saveUserGumpCoinRecord(ugc);
        return ugc;
	}

}
