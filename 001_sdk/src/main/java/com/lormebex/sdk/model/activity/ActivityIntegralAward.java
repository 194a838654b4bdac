/*
 * JPA entity for activity_integral_award holding a generated key, the owning app id and a grade,
 * mapped through its getters.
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
 * An integral award of an app, by grade.
 */
@Entity
@Table(name = "activity_integral_award")
public class ActivityIntegralAward implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long appId;
	private Integer grade;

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
	 * Boxed Integer, so a row without a grade reads back as null; unboxing it into an int without
	 * a check would throw a NullPointerException.
	 */
	@Column(name = "grade")
	public Integer getGrade() {
		return grade;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
	}
}
