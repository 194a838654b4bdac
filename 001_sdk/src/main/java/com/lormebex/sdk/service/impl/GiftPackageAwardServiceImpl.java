/*
 * Provides create, read, update, delete and by-package lookup for GiftPackageAward records, each a
 * thin call into the shared Dao with DaoException rewrapped as ServiceDaoException. The package
 * lookup takes two steps: a named query yields the award ids for one giftPackageId, then
 * dao.getList loads those entities in a single call.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.gift.GiftPackageAward;
import com.lormebex.sdk.service.GiftPackageAwardService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 礼包奖品服务实现类
 * 
 */
@Component("giftPackageAwardService")
public class GiftPackageAwardServiceImpl implements GiftPackageAwardService {
	
	private static final Log log = LogFactory.getLog(GiftPackageAwardServiceImpl.class);
	
	/**
	 * Spring or setDao must wire this before use, because the constructor leaves it null.
	 */
	@Autowired
	private Dao dao;
	
	public GiftPackageAwardServiceImpl() {
    }

	@Override
	public Boolean deleteGiftPackageAward(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(GiftPackageAward.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}	
	}

	@Override
	public GiftPackageAward getGiftPackageAward(Long id) throws ServiceDaoException, ServiceException {
		try {
			// A null id returns null without reaching the Dao.
			if(null == id) {
				return null;
			}
			return dao.get(GiftPackageAward.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGiftPackageAward(GiftPackageAward giftPackageAward) throws ServiceDaoException, ServiceException {
		try {
			// The Dao's generated key is cast to Long, and a key of another type raises
			// ClassCastException, which is not wrapped.
			return (Long)dao.save(giftPackageAward);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGiftPackageAward(GiftPackageAward giftPackageAward) throws ServiceDaoException, ServiceException {
		try {
			dao.update(giftPackageAward);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Dao getDao() {
		return dao;
	}
	
	public void setDao(Dao dao) {
		this.dao = dao;
	}

	@Override
	public List<GiftPackageAward> getGiftPackageAwardByGiftPackageId(Long giftPackageId) throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList("getGiftPackageAwardByGiftPackageId", new Object[]{giftPackageId});
			// A package with no awards gives null rather than an empty list, so callers must check
			// for null.
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(GiftPackageAward.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
}
