/*
 * Maps a row of user_gift to a JPA entity pairing a Long user id with an Integer gift id.
 */
package com.lormebex.sdk.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A gift that a user holds.
 */
@Entity
@Table(name = "user_gift")
public class UserGift implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long userId;
	/**
	 * Integer while the user id is Long; both may be null, and nothing here keeps a user from
	 * holding the same gift twice.
	 */
	private Integer giftId;

	@Id
	@Column(name = "id")
	@GeneratedValue(strategy = GenerationType.AUTO)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	@Column(name = "user_id")
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Column(name = "gift_id")
	public Integer getGiftId() {
		return giftId;
	}

	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}
}
