/*
 * Declares the pop-event and ticket operations; none of its methods declares checked exceptions,
 * and event ids are int except in getPopUserListByEventIdAndStatus, which takes a long.
 */
package com.lormebex.sdk.service;

import com.lormebex.sdk.model.PopEvent;
import com.lormebex.sdk.model.PopUser;

import java.util.List;
import java.util.Map;

/**
 * Pop events and their users, and the pop tickets claimed by IP.
 */
public interface PopService {

	public PopEvent getPopEvent(int eventId);
	public boolean isPopEventTime(int eventId);
	public PopUser getPopUser(long platformUid, int eventId);
	public boolean updatePopUser(PopUser popUser);
	public List<PopUser> getPopUserListByEventIdAndStatus(long eventId, int status);
	public int savePopUser(PopUser popUser);
	public List<Map<String, Object>> getTicketByIp(String ip);
	/**
	 * Narrows getTicketByIp's list of maps to a single map for one game id.
	 */
	public Map<String, Object> getTicketByIpAndGameId(String ip, int gameId);
	public boolean updateTicketStatus(String ip, int gameId);
	public void insertZjyb(String mobile, String email, int mobileType);

}
