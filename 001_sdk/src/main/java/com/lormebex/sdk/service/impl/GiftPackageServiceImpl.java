/*
 * Manages GiftPackage records through the shared Dao, wrapping each DaoException in
 * ServiceDaoException. Two finders filter packages, one by appId alone and one by appId plus
 * status. Both resolve ids with a named query and batch-load the entities with dao.getList. Only
 * ServiceDaoException is thrown here, though every method also declares ServiceException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.gift.GiftPackage;
import com.lormebex.sdk.service.GiftPackageService;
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
 * 礼包服务实现类
 * 
 */
@Component("giftPackageService")
public class GiftPackageServiceImpl implements GiftPackageService {
	
	private static final Log log = LogFactory.getLog(GiftPackageServiceImpl.class);
	
	/**
	 * Spring injects this field and setDao can replace it; it must be non-null before any method
	 * runs.
	 */
	@Autowired
	private Dao dao;
	
	public GiftPackageServiceImpl() {
    }

	@Override
	public Boolean deleteGiftPackage(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(GiftPackage.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}	
	}

	@Override
	public GiftPackage getGiftPackage(Long id) throws ServiceDaoException, ServiceException {
		try {
			// This guard makes a null id yield null instead of reaching a Dao call.
			if(null == id) {
				return null;
			}
			return dao.get(GiftPackage.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGiftPackage(GiftPackage giftPackage) throws ServiceDaoException, ServiceException {
		try {
			return (Long)dao.save(giftPackage);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGiftPackage(GiftPackage giftPackage) throws ServiceDaoException, ServiceException {
		try {
			dao.update(giftPackage);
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
	public List<GiftPackage> getGiftPackageByAppId(Long appId) throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList("getGiftPackageByAppId", new Object[]{appId});
			// Returns null, not an empty list, when the app has no packages.
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(GiftPackage.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public List<GiftPackage> getGiftPackageByAppIdAndStatus(Long appId, Integer status) throws ServiceDaoException, ServiceException {
		try {
			// Parameters are passed positionally as appId then status, so their order here must
			// stay in step with the named query.
			List<Serializable> ids = dao.getIdList("getGiftPackageByAppIdAndStatus", new Object[]{appId, status});
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				// Returns null when no package of that app has the given status.
				return null;
			}
			return dao.getList(GiftPackage.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
	
}
