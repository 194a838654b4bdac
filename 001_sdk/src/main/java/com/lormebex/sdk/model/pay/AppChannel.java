/*
 * JPA entity for app_channels linking an app id to a channel id with an integer status, using
 * property access through its getters.
 */
package com.lormebex.sdk.model.pay;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A channel (store, platform) that an app is published on.
 */
@Entity
@Table(name = "app_channels")
public class AppChannel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    /**
     * Both ids are plain Long columns, not relations, and no unique constraint over the pair is
     * declared here, so this mapping does not stop duplicate app and channel rows.
     */
    private Long channelId;
    private Integer status;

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

    @Column(name = "channel_id")
    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    /**
     * Boxed Integer, so status may be null.
     */
    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
