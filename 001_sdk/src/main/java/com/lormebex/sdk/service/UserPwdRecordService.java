/*
 * Declares UserPwdRecord storage by Long id and one record per e-mail; every method may throw
 * ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.UserPwdRecord;

/**
 * Password records, found by e-mail.
 */
public interface UserPwdRecordService {

	public Boolean deleteUserPwdRecord(Long id) throws ServiceDaoException, ServiceException;
	public UserPwdRecord getUserPwdRecord(Long id) throws ServiceDaoException, ServiceException;
	public Long saveUserPwdRecord(UserPwdRecord userPwdRecord) throws ServiceDaoException, ServiceException;
	public void updateUserPwdRecord(UserPwdRecord userPwdRecord) throws ServiceDaoException, ServiceException;
	/**
	 * Returns a single record for the e-mail, not a list.
	 */
	public UserPwdRecord getUserPwdRecordByEmail(String email) throws ServiceDaoException, ServiceException;

}
