package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.activity.ActivityBox;
import com.lormebex.sdk.service.ActivityBoxService;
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
 * Spring registers this class under this bean name.
 */
@Component("activityBoxService")
public class ActivityBoxServiceImpl implements ActivityBoxService {

	private static final Log log = LogFactory.getLog(ActivityBoxServiceImpl.class);

	@Autowired
	private Dao dao;
	
	public Boolean deleteActivityBox(Long id) throws ServiceDaoException,ServiceException {
		try {
			return dao.delete(ActivityBox.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}		
	}

	public ActivityBox getActivityBox(Long id) throws ServiceDaoException,ServiceException {
		try {
			// Guard so a missing id gives null instead of a Dao call with a null key.
			if (null == id) {
				return null;
			}
			return dao.get(ActivityBox.class, id);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public Long saveActivityBox(ActivityBox activityBox) throws ServiceDaoException,ServiceException {
		try {
			// Cast of the generated key to Long; a differently typed key throws ClassCastException
			// outside the try's DaoException handling.
			return (Long)dao.save(activityBox);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}

	public void updateActivityBox(ActivityBox activityBox) throws ServiceDaoException,ServiceException {
		try {
			dao.update(activityBox);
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

	public List<ActivityBox> getActivityBoxByAppId(Long appId) throws ServiceDaoException,ServiceException{
		try {
	        List<Serializable> ids = dao.getIdList("getActivityBoxByAppId", new Object[]{appId});
	        // Both a null and an empty id list lead to a null return, so callers cannot iterate
	        // the result without checking it first.
	        if(CollectionUtils.isEmpty(ids)||ids.size()<=0){
	               return null;
	        }
	        return dao.getList(ActivityBox.class, ids);
		} catch (DaoException e) {
			throw new ServiceDaoException(e);
		}
	}	
	
}
