/*
 * Serializable pair of a server id and a server name, both set by the constructor and kept as
 * public mutable fields.
 */
package com.lormebex.sdk.model.bean;

import java.io.Serializable;

/**
 * 服务器
 */
public class Server implements Serializable {

	private static final long serialVersionUID = -4129307352328666248L;
	public String serverId;		// 服务器id
	public String serverName;	// 服务器名称
	
	public Server(String serverId, String serverName) {
		this.serverId = serverId;
		this.serverName = serverName;
	}
}
