/*
 * Declares how GameInfo records are stored by id, with a List lookup by status and a single-result
 * lookup by app and channel.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.cms.GameInfo;

import java.util.List;

/**
 * Games shown on the web site, by status and by app and channel.
 */
public interface GameInfoService {

	public Boolean deleteGameInfo(Long id) throws ServiceDaoException, ServiceException;
	public GameInfo getGameInfo(Long id) throws ServiceDaoException, ServiceException;
	public Long saveGameInfo(GameInfo gameInfo) throws ServiceDaoException, ServiceException;
	public void updateGameInfo(GameInfo gameInfo) throws ServiceDaoException, ServiceException;
	public List<GameInfo> getGameInfoByStatus(Integer status) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one GameInfo for the app and channel pair, not a List, so callers receive at most a
	 * single match for each pair.
	 */
	public GameInfo getGameInfoByAppIdAndChannelId(Long appId, Long channelId) throws ServiceDaoException, ServiceException;

}
