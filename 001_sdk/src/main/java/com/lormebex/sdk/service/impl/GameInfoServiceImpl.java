/*
 * Persists and looks up GameInfo records by handing every call to the shared Dao and rethrowing
 * its DaoException as ServiceDaoException. Single-record reads go through getGameInfo, which
 * returns null for a null id. The app/channel lookup first resolves an id through a named mapping
 * and then reuses getGameInfo. The status lookup fetches matching ids with a named query, then
 * loads the entities in one batch call, and returns null rather than an empty list when nothing
 * matches.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.cms.GameInfo;
import com.lormebex.sdk.service.GameInfoService;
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
 * 游戏服务实现类
 * 
 */
@Component("gameInfoService")
public class GameInfoServiceImpl implements GameInfoService {
	
	private static final Log log = LogFactory.getLog(GameInfoServiceImpl.class);
	
	/**
	 * Spring injects this after construction, and every method dereferences it, so a call made
	 * before injection or setDao fails with NullPointerException.
	 */
	@Autowired
	private Dao dao;
	
	public GameInfoServiceImpl() {
    }

	@Override
	public Boolean deleteGameInfo(Long id) throws ServiceDaoException, ServiceException {
		try {
			return dao.delete(GameInfo.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}	
	}

	@Override
	public GameInfo getGameInfo(Long id) throws ServiceDaoException, ServiceException {
		try {
			if(null == id) {
				return null;
			}
			return dao.get(GameInfo.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public Long saveGameInfo(GameInfo gameInfo) throws ServiceDaoException, ServiceException {
		try {
			// The cast assumes the Dao returns a Long key; any other key type throws
			// ClassCastException, which the DaoException catch does not convert.
			return (Long)dao.save(gameInfo);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public void updateGameInfo(GameInfo gameInfo) throws ServiceDaoException, ServiceException {
		try {
			dao.update(gameInfo);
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
	public List<GameInfo> getGameInfoByStatus(Integer status) throws ServiceDaoException, ServiceException {
		try {
			List<Serializable> ids = dao.getIdList("getGameInfoByStatus", new Object[]{status});
			// Callers must null-check the result, because no matches yields null, not an empty
			// list.
			if(CollectionUtils.isEmpty(ids) || ids.size() <= 0) {
				return null;
			}
			return dao.getList(GameInfo.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	@Override
	public GameInfo getGameInfoByAppIdAndChannelId(Long appId, Long channelId) throws ServiceDaoException, ServiceException {
		try {
			Long id = (Long) dao.getMapping("getGameInfoByAppIdAndChannelId", new Object[]{appId, channelId});
			if(null == id) {
				return null;
			}
			return getGameInfo(id);
		} catch(DaoException e) {
			throw new ServiceDaoException(e);
		}
	}
}
