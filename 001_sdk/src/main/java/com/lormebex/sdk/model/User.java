/*
 * Maps a row of users to a JPA entity for one player of one app: the device, the platform and
 * platform user it came from, the reg user id, and its registration, last login and first recharge
 * times. Columns are read and written through the getter and setter pairs.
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
 * A user of a game on the platform: the account it came from (platform, reg user, device) and its app.
 */
@Entity
@Table(name = "users")
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private String deviceId;
    /**
     * Long, so it can be null, while lastLoginAt and regTime are primitives that read 0 until set.
     */
    private Long firstRechargeTime;
    private long lastLoginAt;
    private Integer platformId;
    /**
     * Both are Long and may be null; nothing in the entity requires either to be set.
     */
    private Long platformUserId;
    private long regTime;
    private Long regUserId;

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
     * Plain string; nothing in the entity checks its form.
     */
    @Column(name = "device_id")
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Column(name = "first_recharge_time")
    public Long getFirstRechargeTime() {
        return firstRechargeTime;
    }

    public void setFirstRechargeTime(Long firstRechargeTime) {
        this.firstRechargeTime = firstRechargeTime;
    }

    /**
     * Primitive: an unset value is stored as 0, not NULL.
     */
    @Column(name = "last_login_at")
    public long getLastLoginAt() {
        return lastLoginAt;
    }

    public void setLastLoginAt(long lastLoginAt) {
        this.lastLoginAt = lastLoginAt;
    }

    @Column(name = "platform_id")
    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    @Column(name = "platform_user_id")
    public Long getPlatformUserId() {
        return platformUserId;
    }

    public void setPlatformUserId(Long platformUserId) {
        this.platformUserId = platformUserId;
    }

    @Column(name = "reg_time")
    public long getRegTime() {
        return regTime;
    }

    public void setRegTime(long regTime) {
        this.regTime = regTime;
    }

    @Column(name = "reg_user_id")
    public Long getRegUserId() {
        return regUserId;
    }

    public void setRegUserId(Long regUserId) {
        this.regUserId = regUserId;
    }
}
