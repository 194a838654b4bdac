/*
 * Maps a row of app_gift: a gift named by an Integer giftId, offered by one app and tied to a
 * locale pair and a platform string, with a validity window in boxed Long milliseconds. The class
 * only carries these values and checks neither that startTime precedes endTime nor any locale or
 * platform match.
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
 * A gift that an app offers, by locale and platform, valid from startTime to endTime (milliseconds).
 */
@Entity
@Table(name = "app_gift")
public class AppGift implements Serializable {
	private static final long serialVersionUID = 1L;
	private Long id;
	private Long appId;
	private Integer giftId;
	private Integer status;
	private String localeName;
	private String secondLocaleName;
	private String platform;
	private Long startTime;
	private Long endTime;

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
	 * An Integer, the same type as GiftCard.giftId, so the two compare with equals without any
	 * conversion.
	 */
	@Column(name = "gift_id")
	public Integer getGiftId() {
		return giftId;
	}

	public void setGiftId(Integer giftId) {
		this.giftId = giftId;
	}

	@Column(name = "status")
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Column(name = "locale_name")
	public String getLocaleName() {
		return localeName;
	}

	public void setLocaleName(String localeName) {
		this.localeName = localeName;
	}

	/**
	 * A separate plain string column from localeName, with no check against the Locale table.
	 */
	@Column(name = "second_locale_name")
	public String getSecondLocaleName() {
		return secondLocaleName;
	}

	public void setSecondLocaleName(String secondLocaleName) {
		this.secondLocaleName = secondLocaleName;
	}

	@Column(name = "platform")
	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * Unlike the primitive window bounds of AppExchange, both times here are boxed Longs and may
	 * be null when unset.
	 */
	@Column(name = "start_time")
	public Long getStartTime() {
		return startTime;
	}

	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

	@Column(name = "end_time")
	public Long getEndTime() {
		return endTime;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}
}
