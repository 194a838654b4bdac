/*
 * Maps a row of app_gump_coin_confs: one app's coin activity, with a window in primitive long
 * milliseconds and a float sale. The entity only stores these values and holds no rule for how
 * sale combines with the rate in GumpCoinConf.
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
 * The coin activity of an app: between startAt and endAt (milliseconds) coin gets the bonus rate
 * sale.
 */
@Entity
@Table(name = "app_gump_coin_confs")
public class AppGumpCoinConf implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private long startAt;
    private long endAt;
    private float sale;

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

    @Column(name = "start_at")
    public long getStartAt() {
        return startAt;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    @Column(name = "end_at")
    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    /**
     * A primitive float, so it is 0.0 on a new instance, and single precision means a stored value
     * such as 1.1 reads back only as its nearest float.
     */
    @Column(name = "sale")
    public float getSale() {
        return sale;
    }

    public void setSale(float sale) {
        this.sale = sale;
    }
}
