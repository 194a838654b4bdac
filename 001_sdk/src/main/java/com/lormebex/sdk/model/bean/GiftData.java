/*
 * Bundles a UserGift and an AppGift with a conversion end value and a timeout; each is a nullable
 * wrapper set and read through plain accessors, with no checks or derived values.
 */
package com.lormebex.sdk.model.bean;

import com.lormebex.sdk.model.AppGift;
import com.lormebex.sdk.model.UserGift;

/**
 * 礼包信息
 * 
 */
public class GiftData {
	
	private UserGift userGift;
	private AppGift appGift;
	private Long convertEndAt;
	private Integer timeout;

	public UserGift getUserGift() {
		return userGift;
	}

	public void setUserGift(UserGift userGift) {
		this.userGift = userGift;
	}

	public AppGift getAppGift() {
		return appGift;
	}

	public void setAppGift(AppGift appGift) {
		this.appGift = appGift;
	}

	public Long getConvertEndAt() {
		return convertEndAt;
	}

	public void setConvertEndAt(Long convertEndAt) {
		this.convertEndAt = convertEndAt;
	}

	/**
	 * 超时时间
	 */
	public Integer getTimeout() {
		return timeout;
	}

	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}

}
