/*
 * Maps a row of app_users, tying a player of one app to an app gump user through plain id columns
 * rather than mapped relations. The row also carries the player's platform and the time of its
 * first recharge.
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
 * A player of one app, linked to an app gump user.
 */
@Entity
@Table(name = "app_users")
public class AppUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appGumpUserId;
    private Long appId;
    private Long firstRechargeTime;
    private int platformId;
    private String playerId;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "app_gump_user_id")
    public Long getAppGumpUserId() {
        return appGumpUserId;
    }

    public void setAppGumpUserId(Long appGumpUserId) {
        this.appGumpUserId = appGumpUserId;
    }

    @Column(name = "app_id")
    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * A boxed Long, so unlike platformId it can be null. This class does not fix its time unit.
     */
    @Column(name = "first_recharge_time")
    public Long getFirstRechargeTime() {
        return firstRechargeTime;
    }

    public void setFirstRechargeTime(Long firstRechargeTime) {
        this.firstRechargeTime = firstRechargeTime;
    }

    /**
     * A primitive int, so it is 0 on a new instance until it is set.
     */
    @Column(name = "platform_id")
    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    /**
     * A String, so an app's own player ids keep their form without conversion.
     */
    @Column(name = "player_id")
    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }
}
