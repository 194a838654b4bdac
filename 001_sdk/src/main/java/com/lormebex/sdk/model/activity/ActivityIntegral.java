/*
 * JPA entity for activity_integral tying an integral row to an app and to an activity user by
 * plain id columns, with state read and written through getters.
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
 * An activity user's integral in an app.
 */
@Entity
@Table(name = "activity_integral")
public class ActivityIntegral implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long appId;
	private Long activityUserId;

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
	 * References an ActivityUser by its generated id; as a bare Long it carries no relation
	 * mapping, so deleting that user leaves this value unchanged.
	 */
	@Column(name = "activity_user_id")
	public Long getActivityUserId() {
		return activityUserId;
	}

	public void setActivityUserId(Long activityUserId) {
		this.activityUserId = activityUserId;
	}
}
