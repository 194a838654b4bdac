/*
 * Maps a row of gift_package_win, recording through three plain id columns which user of which app
 * won which gift package. None of them is a mapped relation, so loading a win never loads the app,
 * the user or the package.
 */
package com.lormebex.sdk.gift;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user's win of a gift package in an app.
 */
@Entity
@Table(name = "gift_package_win")
public class GiftPackageWin implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long appId;
	private Long userId;
	private Long giftPackageId;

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
	 * The user id is a boxed Long, so if it is never set it stays null and is written as a null
	 * column.
	 */
	@Column(name = "user_id")
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	@Column(name = "gift_package_id")
	public Long getGiftPackageId() {
		return giftPackageId;
	}

	public void setGiftPackageId(Long giftPackageId) {
		this.giftPackageId = giftPackageId;
	}
}
