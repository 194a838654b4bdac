package com.lormebex.sdk.model.activity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An integral box of an app. No code reads a property of it.
 */
@Entity
@Table(name = "activity_integral_box")
public class ActivityIntegralBox implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;

	@Id
	@Column(name = "id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
}
