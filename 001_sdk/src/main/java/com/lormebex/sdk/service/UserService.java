/*
 * Declares User storage by Long id and lookups by device, platform user id, platform and reg user;
 * every method may throw ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.User;
import java.util.List;

/**
 * Platform users of the games: saved, found by id, device, platform uid or reg user, and updated.
 */
public interface UserService {

	public Boolean deleteUser(Long id) throws ServiceDaoException, ServiceException;
	public User getUser(Long id) throws ServiceDaoException, ServiceException;
	/**
	 * Takes the platform user id as a String and returns one User, while the same-named overload
	 * at the end takes a Long and no app id and returns a list.
	 */
	public User getUserByPlatformUserIdAndPlatform(String platformUserId, Integer platformId, Long appId) throws ServiceDaoException, ServiceException;
	public User getUserByPlatformUserIdAndPlatformAndAppId(Long platformUserId, Integer platformId, Long appId) throws ServiceDaoException, ServiceException;
	/**
	 * The device id alone yields one User, while adding app and platform ids below yields a list.
	 */
	public User getUserByDeviceId(String deviceId) throws ServiceDaoException, ServiceException;
	public List<User> getUserByDeviceIdAndAppId(String deviceId, Long appId, Integer platformId) throws ServiceDaoException, ServiceException;
	public Long saveUser(User user) throws ServiceDaoException, ServiceException;
	public void updateUser(User user) throws ServiceDaoException, ServiceException;
	public List<User> getUserByPlatformUid(Long platformUserId) throws ServiceDaoException, ServiceException;
	/**
	 * Returns one User for a reg user and app, while getUserByRegUserId, which takes no app,
	 * returns a list.
	 */
	public User getUserByRegUserIdAndAppId(Long regUserId, Long appId) throws ServiceDaoException, ServiceException;
	public List<User> getUserByRegUserId(Long regUserId) throws ServiceDaoException, ServiceException;
	public List<User> getUserByPlatformUserIdAndPlatform(Long platformUserId, Integer platformId) throws ServiceDaoException, ServiceException;

}
