/*
 * Keeps a per-app pool of ticket_info rows: insert adds unclaimed rows with status 0, updateStatus
 * claims one by setting status 1 and recording the user IP, and the getters read claimed rows by
 * IP or by IP and app. pop_zjyb rows are stored separately.
 */
package com.lormebex.sdk.dao;

import java.util.List;
import java.util.Map;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.stereotype.Repository;

@Repository
public class PopDao extends BaseDao {

	public List<Map<String, Object>> getTicketByIp(String user_ip) {
		String sql = "select * from ticket_info where user_ip = ? and status = 1";
		return gameUserJdbc.queryForList(sql, user_ip);
	}
	
	public Map<String, Object> getTicketByIpAndGameId(String user_ip,int gameId) {
		try {
			String sql = "select * from ticket_info where user_ip = ? and app_id = ? and status = 1";
			// queryForMap throws when zero or several rows match; only zero rows returns null.
			return gameUserJdbc.queryForMap(sql, user_ip,gameId);
		} catch(EmptyResultDataAccessException e) {
			return null;
		}
	}

	/**
	 * limit 1 claims at most one unclaimed row; false means the app has no status-0 ticket left.
	 */
	public boolean updateStatus(String user_ip,int gameId) {
		long now = System.currentTimeMillis();
		String sql = "update ticket_info set status = 1 ,user_ip = ?,update_at = ? where app_id = ? and status = 0 limit 1";
		return gameUserJdbc.update(sql, user_ip, now, gameId) > 0;
	}
	
	public void insert(String content,int gameId) {
		// create_at holds epoch milliseconds from the JVM clock, as update_at does.
		long now = System.currentTimeMillis();
		String sql = "insert into ticket_info(app_id,content,status,create_at) values(?,?,0,?)";
		gameUserJdbc.update(sql, gameId,content, now);
	}
	
	public void insertZjyb(String mobile,String email,int mobileType) {
		String sql = "insert into pop_zjyb(mobile,email,mobileType) values(?,?,?)";
		gameUserJdbc.update(sql, mobile,email,mobileType);
	}
}
