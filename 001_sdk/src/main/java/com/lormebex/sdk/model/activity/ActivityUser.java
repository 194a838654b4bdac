/*
 * JPA entity for activity_user identifying a participant by app id plus string server and role
 * ids, and giving it a generated numeric key that ActivityIntegral and ActivityWin refer to
 * through activityUserId.
 */
package com.lormebex.sdk.model.activity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A role of an app server that takes part in activities.
 */
@Entity
@Table(name = "activity_user")
public class ActivityUser implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long appId;
	private String serverId;
	private String roleId;

	@Id
	@Column(name = "id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "app_id")
	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	/**
	 * Server and role ids are kept as strings, so they compare as text, not as numbers; no unique
	 * constraint over app, server and role is declared here.
	 */
	@Column(name = "server_id")
	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	@Column(name = "role_id")
	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
}
