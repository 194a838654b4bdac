/*
 * Exposes UserGift persistence as the Spring bean "userGiftService" by passing basic create, read,
 * update and delete calls to the injected Dao and wrapping each DaoException in a
 * ServiceDaoException. The two user-based lookups first resolve ids through named Dao queries. The
 * per-user lookup then loads every matching gift in one batch. The user-and-gift lookup resolves a
 * single id and loads it through getUserGift.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserGift;
import com.lormebex.sdk.service.UserGiftService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("userGiftService")
public class UserGiftServiceImpl implements UserGiftService {

    private static final Log log = LogFactory.getLog(UserGiftServiceImpl.class);

    @Autowired
    private Dao              dao;

    @Override
    public Boolean deleteUserGift(Long id) throws ServiceDaoException, ServiceException {
        try {
            // A null id is not screened here and reaches the Dao as given.
            return dao.delete(UserGift.class, id);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public UserGift getUserGift(Long id) throws ServiceDaoException, ServiceException {
        try {
            // A null id yields null without a Dao call.
            if (null == id) {
                return null;
            }
            return dao.get(UserGift.class, id);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public Long saveUserGift(UserGift userGift) throws ServiceDaoException, ServiceException {
        try {
            // The Dao's returned key is cast to Long and handed back as the new gift's id.
            return (Long) dao.save(userGift);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public void updateUserGift(UserGift userGift) throws ServiceDaoException, ServiceException {
        try {
            dao.update(userGift);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<UserGift> getUserGiftByUserId(Long userId) throws ServiceDaoException, ServiceException {
        try {
            // This takes two steps: the named query returns only ids, and getList then loads the
            // gifts for those ids in one call.
            List<Serializable> ids = dao.getIdList("getUserGiftByUserId", new Object[] { userId });
            // A user with no gifts gets null rather than an empty list, so callers must check for
            // null before iterating.
            if (CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
                return null;
            }
            return dao.getList(UserGift.class, ids);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    @Override
    public UserGift getUserGiftByUserIdAndGiftId(Long userId, Integer giftId) throws ServiceDaoException, ServiceException {
        try {
            // A null mapping result means the user has no gift with this giftId, so null is
            // returned.
            Long id = (Long) dao.getMapping("getUserGiftByUserIdAndGiftId", new Object[] { userId, giftId });
            if (null == id) {
                return null;
            }
            return getUserGift(id);
        } catch (DaoException e) {
            throw new ServiceDaoException(e);
        }
    }

    public Dao getDao() {
        return dao;
    }

    /**
     * Allows manual wiring of the Dao in place of field injection.
     */
    public void setDao(Dao dao) {
        this.dao = dao;
    }

}
