/*
 * Declares the service contract for reading, saving, updating and deleting ActivityIntegralBox
 * records; each operation may fail with ServiceDaoException or ServiceException.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityIntegralBox;

public interface ActivityIntegralBoxService {

	public ActivityIntegralBox getActivityIntegralBox(Long boxId) throws ServiceDaoException, ServiceException;
	/**
	 * Returns the identifier assigned to the newly stored box.
	 */
	public Long saveActivityIntegralBox(ActivityIntegralBox box) throws ServiceDaoException, ServiceException;
	public void updateActivityIntegralBox(ActivityIntegralBox box) throws ServiceDaoException, ServiceException;
	public Boolean deleteActivityIntegralBox(Long id) throws ServiceDaoException, ServiceException;
	
}
