/*
 * Maps a row of statistics_exchanges to a JPA entity recording, for one device and app, a second
 * app id, a click value, an active value and a creation time. Every mapped field is a wrapper
 * type, so any column may load as null.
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
 * Clicks and activations of an exchange, per device and app.
 */
@Entity
@Table(name = "statistics_exchanges")
public class StatisticsExchange implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private Long exchangeAppId;
    /**
     * Plain string; nothing in the entity checks its form.
     */
    private String deviceId;
    /**
     * Integer, so callers adding to these values must handle null before unboxing, or a
     * NullPointerException follows.
     */
    private Integer click;
    private Integer active;
    private Long createAt;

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

    @Column(name = "exchange_app_id")
    public Long getExchangeAppId() {
        return exchangeAppId;
    }

    public void setExchangeAppId(Long exchangeAppId) {
        this.exchangeAppId = exchangeAppId;
    }

    @Column(name = "device_id")
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Column(name = "click")
    public Integer getClick() {
        return click;
    }

    public void setClick(Integer click) {
        this.click = click;
    }

    @Column(name = "active")
    public Integer getActive() {
        return active;
    }

    public void setActive(Integer active) {
        this.active = active;
    }

    /**
     * Named create_at here, where other entities use created_at; queries against this table must
     * use this column name.
     */
    @Column(name = "create_at")
    public Long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }
}
