/*
 * Records and looks up GiftPackageWin entries through the shared Dao, converting DaoException into
 * ServiceDaoException. The three-key lookup asks a named mapping for the single id that matches
 * appId, userId and giftPackageId. It then loads that id through getGiftPackageWin, so the null-id
 * guard and exception wrapping there apply. The per-package lookup instead collects every matching
 * id and batch-loads them.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.gift.GiftPackageWin;
import com.lormebex.sdk.service.GiftPackageWinService;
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
 * 礼包中奖服务实现类
 * 
 */
@Component("giftPackageWinService")
public class GiftPackageWinServiceImpl implements GiftPackageWinService {
	
	private static final Log log = LogFactory.getLog(GiftPackageWinServiceImpl.class);
	
	/**
	 * Spring or setDao wires this, and it is null until then, so every method depends on it being
	 * set first.
	 */
	@Autowired
	private Dao dao;
	
	public GiftPackageWinServiceImpl() {
    }

	@Override
	public Boolean deleteGiftPackageWin(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(GiftPackageWin.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}	
	}

	@Override
	public GiftPackageWin getGiftPackageWin(Long id) throws ServiceDaoException, ServiceException {
		try {
			if(null == id) {
				return null;
			}
			return dao.get(GiftPackageWin.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGiftPackageWin(GiftPackageWin giftPackageWin) throws ServiceDaoException, ServiceException {
		try {
			// A non-Long generated key raises ClassCastException, which escapes unwrapped.
			return (Long)dao.save(giftPackageWin);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGiftPackageWin(GiftPackageWin giftPackageWin) throws ServiceDaoException, ServiceException {
		try {
			dao.update(giftPackageWin);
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
	public GiftPackageWin getGiftPackageWinByAppIdAndByUserIdAndgGiftPackageId(Long appId, Long userId, Long giftPackageId) throws ServiceDaoException, ServiceException {
		try {
			// The mapping yields one value for the triple, cast to Long, and the three values are
			// passed in the order appId, userId, giftPackageId.
			Long id = (Long) dao.getMapping("getGiftPackageWinByAppIdAndByUserIdAndgGiftPackageId", new Object[]{appId, userId, giftPackageId});
			// When no mapping exists for the triple, this returns null without a second Dao read.
			if(null == id) {
				return null;
			}
			return getGiftPackageWin(id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<GiftPackageWin> getGiftPackageWinByGiftPackageId(Long giftPackageId) throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList("getGiftPackageWinByGiftPackageId", new Object[]{giftPackageId});
			// Callers receive null, not an empty list, when no entry matches the package.
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(GiftPackageWin.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
}
