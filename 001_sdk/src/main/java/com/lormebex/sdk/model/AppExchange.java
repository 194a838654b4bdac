/*
 * Maps a row of app_exchanges to a JPA entity with getter-based access. The class only holds
 * values and has no check of whether an exchange is currently open within its window.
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
 * An exchange offered in an app, open between startAt and endAt (milliseconds, endAt 0 for no end).
 */
@Entity
@Table(name = "app_exchanges")
public class AppExchange implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private Integer status;
    private long startAt;
    private long endAt;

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
     * A boxed Integer, so unlike the window bounds it can be null on a new instance.
     */
    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * A primitive long, so a new instance has 0 here until it is set, and the value is never null
     * when written.
     */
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
}
