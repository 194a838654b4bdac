/*
 * Stores, loads and counts GiftCard records through the shared Dao, turning each DaoException into
 * ServiceDaoException. The list and count methods run the same named query with the same giftId
 * and status, so they agree on which cards match. The list is paged to one id, while the count
 * reads every id. A null id makes getGiftCard return null before the Dao is touched.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.GiftCard;
import com.lormebex.sdk.service.GiftCardService;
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
 * 礼包卡服务实现类
 * 
 */
@Component("giftCardService")
public class GiftCardServiceImpl implements GiftCardService {
	
	private static final Log log = LogFactory.getLog(GiftCardServiceImpl.class);
	
	/**
	 * Spring field injection or setDao sets this; it stays null after the no-arg constructor, so
	 * it must be wired before any call.
	 */
	@Autowired
	private Dao dao;
	
	public GiftCardServiceImpl() {
    }

	@Override
	public Boolean deleteGiftCard(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(GiftCard.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}	
	}

	@Override
	public GiftCard getGiftCard(Long id) throws ServiceDaoException, ServiceException {
		try {
			if(null == id) {
				return null;
			}
			return dao.get(GiftCard.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGiftCard(GiftCard giftCard) throws ServiceDaoException, ServiceException {
		try {
			return (Long)dao.save(giftCard);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGiftCard(GiftCard giftCard) throws ServiceDaoException, ServiceException {
		try {
			dao.update(giftCard);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<GiftCard> getGiftCardByGiftIdAndStatus(Integer giftId, Integer status) throws ServiceDaoException, ServiceException {
		try {
			// only the first matching card is fetched
			List<Serializable> ids = dao.getIdList("getGiftCardByGiftIdAndStatus", new Object[]{giftId, status}, 0, 1);
			// An empty page returns null, so callers get either null or a list that dao.getList
			// loads from the fetched id.
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(GiftCard.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public int getGiftCardByGiftIdAndStatusCount(Integer giftId, Integer status) throws ServiceDaoException, ServiceException {
		try {
			// No paging arguments are passed here, so every matching id is loaded just to take its
			// size; for example, three matching cards give 3 and none gives 0.
			List<Serializable> ids = dao.getIdList("getGiftCardByGiftIdAndStatus", new Object[]{giftId, status});
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return 0;
			}
			return ids.size();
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
	
}
