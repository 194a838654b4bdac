/*
 * Holds one commons-logging logger per category, plus static helpers that format entries for them.
 * Activity, download and search entries are tab-separated lines: an id, the current time in
 * milliseconds, a subject, and a JSON meta object. Verify, login and pay-callback entries are
 * appId, appKey and meta separated by spaces. Statistics entries are JSON objects stamped with
 * event, app, user and time fields.
 */
package com.lormebex.sdk.util;

import com.lormebex.sdk.core.Tag;

import net.sf.json.JSONObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogUtil {

	/**
	 * Each logger name is the category that the logging configuration uses to choose where the
	 * entries go.
	 */
	public final static Log USER_ACTIVITY_LOGGER = LogFactory
			.getLog("UserActivity");
	public final static Log DOWNLOAD_LOGGER = LogFactory
			.getLog("download");
	
	public final static Log SEARCH_LOGGER = LogFactory
			.getLog("sphinxSearch");

	public final static Log clientTime = LogFactory
			.getLog("clientTime");
	
	public final static Log verifyUser = LogFactory
			.getLog("VerifyUser");

	public final static Log login = LogFactory
			.getLog("login");

	public final static Log payCallBack = LogFactory
			.getLog("payCallBack");

	public final static Log logStatistical = LogFactory
			.getLog("LogStatistical");
	
	public final static Log payRateError = LogFactory
			.getLog("payRateError");
	
	
    public final static Log newpush = LogFactory
            .getLog("newpush");

	public static void logUserActivity(String userId, String activity,
			JSONObject meta) {

		// The line has the form id, millis, activity, then meta as JSON, separated by tabs.
		USER_ACTIVITY_LOGGER.info(userId + "\t" + System.currentTimeMillis()
				+ "\t" + activity + "\t" + meta);
	}

	// 类似的需要记录log的，这里添加静态方法
	// 下载应用log
	public static void download(Long userId, String itemKey,
			Tag tag) {
		// An entry with a null userId is dropped without any output.
		if (userId == null) {
			return;
		}

		JSONObject meta = new JSONObject();

		meta.put("userId", userId);
		meta.put("itemKey", itemKey);
		if (tag != null) {
			meta.put("desc", tag.toString());
		}
		DOWNLOAD_LOGGER.info(userId + "\t" + System.currentTimeMillis()
				+ "\t" + itemKey + "\t" + meta);
	}
	
	
	/**
	 * 搜索应用log
	 * @param deviceId
	 * @param itemKey
	 * @param tag
	 */
	public static void search(String deviceId, String itemKey,
			Tag tag) {
		JSONObject meta = new JSONObject();

		// The device id is stored under the "userId" key, the same key the download entries use.
		meta.put("userId", deviceId);
		meta.put("itemKey", itemKey);
		if (tag != null) {
			meta.put("desc", tag.toString());
		}
		SEARCH_LOGGER.info(deviceId + "\t" + System.currentTimeMillis()
				+ "\t" + itemKey + "\t" + meta);
	}
	
	
	/**
	 * 用户的道具增加了或减少了
	 * 
	 * @param numberChange
	 *            增加了或减少了多少
	 * @param after
	 *            之后的道具数量
	 */
	public static void userItemChanged(Long userId, Long itemId,
			Integer numberChange, Integer after, Tag tag) {
		// No entry is logged if userId, itemId or numberChange is null; after is allowed to be
		// null.
		if (userId == null || itemId == null || numberChange == null) {
			return;
		}

		JSONObject meta = new JSONObject();
		meta.put("itemId", itemId);
		// The sign moves into the activity name. For example, -3 logs "user_item_decreased" with
		// number 3. Zero also counts as decreased.
		meta.put("number", Math.abs(numberChange));
		meta.put("current", after);
		if (tag != null) {
			meta.put("desc", tag.toString());
		}
		logUserActivity(userId + "", "user_item_"
				+ (numberChange > 0 ? "increased" : "decreased"), meta);
	}

	
	/**
	 * verifyUser
	 * @param appId
	 * @param appKey
	 * @param meta
	 */
    public static void verifyUser(Long appId, String appKey,
			String meta) {
    	// The three values are joined with single spaces.
    	verifyUser.info(appId + " " + appKey + " " + meta);
	}
    
    
    public static void login(Long appId, String appKey, String meta) {
    	login.info(appId + " " + appKey + " " + meta);
    }
    
    public static void payCallBack(Long appId, String appKey, String meta) {
    	payCallBack.info(appId + " " + appKey + " " + meta);
    }
    
    public static void payRateError(String meta) {
    	payRateError.info(meta);
    }
	
	public static void logStatistics(String event,Long appId, Object uid, String from, Long sid,JSONObject jb){
		  // The caller's JSON object is modified: these keys overwrite any existing ones and
		  // remain in it after the call.
		  jb.put("event", event);
		  jb.put("appId", appId);
		  jb.put("userId", uid);
		  jb.put("clientPlatform", from);
		  jb.put("channelId", sid);
		  jb.put("timestamp", System.currentTimeMillis());
		  logStatistical.info(jb.toString());
	  }
	/**
	 * A Long sid matches the overload above; any other type ends up here. Both write the same
	 * fields.
	 */
	public static void logStatistics(String event,Long appId, Object uid, String from, Object sid,JSONObject jb){
		  jb.put("event", event);
		  jb.put("appId", appId);
		  jb.put("userId", uid);
		  jb.put("clientPlatform", from);
		  jb.put("channelId", sid);
		  jb.put("timestamp", System.currentTimeMillis());
		  logStatistical.info(jb.toString());
	  }
	 /**
	  * This form omits clientPlatform and channelId.
	  */
	 public static void logStatistics(String event,Long appId, Object uid,JSONObject jb){
		  jb.put("event", event);
		  jb.put("appId", appId);
		  jb.put("userId", uid);
		  jb.put("timestamp", System.currentTimeMillis());
		  logStatistical.info(jb.toString());
	  }



	
	public static void newPushLog(String strLog) {
		// The text is logged exactly as given.
		newpush.info(strLog);
	}
	

}
