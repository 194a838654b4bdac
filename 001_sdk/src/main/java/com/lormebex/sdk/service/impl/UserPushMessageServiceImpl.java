/*
 * Picks which push message to hand to a device and records each delivery, so this path does not
 * return the same push to that device twice. getUserPushMessage loads the app's pushes with status
 * Constants.OK and keeps those that are active now, aimed at the caller's version code and on
 * platform 2. It then drops any push already recorded for the device and returns the first one
 * left, with localized text applied. The record it saves feeds getUserPushMessageByUserId on the
 * next call. The other methods are DAO wrappers that rethrow DaoException as ServiceDaoException.
 */
package com.lormebex.sdk.service.impl;

import com.lormebex.sdk.core.Constants;
import com.lormebex.sdk.exception.ServiceDaoException;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.PushMessage;
import com.lormebex.sdk.model.UserPushMessage;
import com.lormebex.sdk.service.PushBehaviorService;
import com.lormebex.sdk.service.PushMessageService;
import com.lormebex.sdk.service.UserPushMessageService;
import com.matrixjoy.dal.dao.Dao;
import com.matrixjoy.dal.dao.exception.DaoException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("userPushMessageService")
public class UserPushMessageServiceImpl implements UserPushMessageService{
    private static final Log log =
        LogFactory.getLog(UserPushMessageServiceImpl.class);
	
    @Autowired
    private Dao dao;
    @Autowired
    private PushMessageService pushMessageService;
    
    @Autowired
    private PushBehaviorService pushBehaviorService;

    @Override
    public Boolean deleteUserPushMessage(Long id) throws ServiceDaoException,
    	ServiceException {
	try {
	    return dao.delete(UserPushMessage.class, id);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public UserPushMessage getUserPushMessage(Long id) throws ServiceDaoException,
    	ServiceException {
	try {
	    // A null id returns null without a DAO call.
	    if(null == id){
		return null;
	    }else{
		return dao.get(UserPushMessage.class, id);
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }

    @Override
    public Long saveUserPushMessage(UserPushMessage userPushMessage) throws ServiceDaoException,
    	ServiceException {
	try {
	    return (Long) dao.save(userPushMessage);
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    @Override
    public void updateUserPushMessage(UserPushMessage userPushMessage) throws ServiceDaoException,
    	ServiceException {
	try {
	    dao.update(userPushMessage);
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
    public List<UserPushMessage> getUserPushMessageByUserId(String deviceId)
	    throws ServiceDaoException, ServiceException {
	try {
	    // The query is keyed by whatever string is passed; getUserPushMessage passes the device id
	    // here.
	    List<Serializable> ids = dao.getIdList("getUserPushMessageByUserId",new Object[]{deviceId});
	    if (!CollectionUtils.isEmpty(ids) && ids.size() > 0) {
		return dao.getList(UserPushMessage.class, ids);
	    }else{
	     return null;
	    }
	} catch (DaoException e) {
	    throw new ServiceDaoException(e);
	}
    }
    
    public static void main(String[] args) {
	String str = "5";
	String[] strings = StringUtils.split(str, ",");
	for (String string : strings) {
	    System.out.println(Integer.parseInt(string));
	}
    }
    
    @Override
    public PushMessage getUserPushMessage(long appId, int versionCode,String lang, String deviceId) throws ServiceDaoException,
	    ServiceException {
	// A null push list ends the lookup with null before any filtering.
	List<PushMessage> pushes = pushMessageService.getPushMessageByAppIdAndStatus(appId, Constants.OK);
	if(null==pushes){
	    return null;
	}
	Long nowAt = System.currentTimeMillis();
	String[] versions = null;
	List<PushMessage> candidates = new ArrayList<PushMessage>();
	// 过滤
	for (PushMessage p : pushes) {
	    // 时间过滤
	    Long start = p.getStartAt();
	    Long end = p.getEndAt();
	    boolean timeMatch = false;
	    // A push matches when now is strictly after startAt and either endAt is 0, meaning no end,
	    // or now is strictly before endAt. For example, start 1000, end 0 and now 5000 match,
	    // while end 4000 would not.
	    if (nowAt > start && (0 == end || nowAt < end)) {
		timeMatch = true;
	    }
	    // 客户端版本过滤
	    boolean clientVersionMatch = StringUtils.isEmpty(p.getTargetVersions());
	    if (StringUtils.isNotEmpty(p.getTargetVersions())) {
		versions = StringUtils.split(p.getTargetVersions(), ",");
		for (String version : versions) {
		    try {
			int v = Integer.parseInt(version.trim());
				if(v==versionCode){
				    clientVersionMatch = true;
				    break;
				}
		    } catch (NumberFormatException e) {
			e.printStackTrace();
		    }
		}
	    }
	    // Only platform 2 pushes qualify; comparing from the literal side keeps a null platform
	    // from throwing.
	    if (timeMatch && clientVersionMatch&&"2".equals(p.getPlatform())) {
		candidates.add(p);
	    }
	}
	// With no candidates the method returns before reading any delivery history.
	if(candidates.size()==0){
	    return null;
	}
	
	// 过滤已经退送过得推送消息
	List<UserPushMessage> upms = getUserPushMessageByUserId(deviceId);
	PushMessage pm = null;
	List<Long> pushIds = new ArrayList<Long>();
	if(null!=upms){
	    for (UserPushMessage upm : upms) {
		pushIds.add(upm.getPushId());
	    }
	}
	// Candidates keep the service's list order, so the first undelivered one is chosen.
	for (PushMessage p : candidates) {
	    if(pushIds.indexOf(p.getPushId())==-1){
		pm = p;
		break;
	    }
	}
	if (null != pm) {
	    // When a translation for lang exists, its title, description and text object overwrite the
	    // defaults; otherwise the base text is returned.
	    PushMessage pushMessage = pushMessageService.getPushMessageByPushIdAndLocale(pm.getPushId(), lang);
	    if (null != pushMessage) {
		pm.setTitle(pushMessage.getTitle());
		pm.setDescription(pushMessage.getDescription());
		pm.setTextObject(pushMessage.getTextObject());
	    }
	    
	    //已推送用户消息
	    UserPushMessage upm = new UserPushMessage();
	    upm.setCreateAt(System.currentTimeMillis());
	    upm.setPushId(pm.getPushId());
	    upm.setUserId(deviceId);	    
	    saveUserPushMessage(upm);
	}
	return pm;
    }

}
