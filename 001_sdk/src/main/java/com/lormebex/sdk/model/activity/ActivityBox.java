/*
 * JPA entity for activity_box storing a generated key plus the app id it belongs to, with state
 * reached through getters and setters (property access).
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
 * An activity box of an app.
 */
@Entity
@Table(name = "activity_box")
public class ActivityBox implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long appId;

	@Id
	@Column(name = "id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * A plain column value, not a mapped relation, so this entity neither loads nor checks the app
	 * row.
	 */
	@Column(name = "app_id")
	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}
}
