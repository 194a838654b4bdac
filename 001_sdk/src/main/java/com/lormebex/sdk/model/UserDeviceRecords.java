/*
 * Maps a row of user_device_records to a JPA entity pairing an app id and a device id with a
 * status.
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
 * A device seen for an app, with a status.
 */
@Entity
@Table(name = "user_device_records")
public class UserDeviceRecords implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private String deviceId;
    private Integer status;

    /**
     * The provider reads and writes all four columns through these getter and setter pairs and
     * chooses how new ids are generated.
     */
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
     * Nothing in the entity keeps one row per app and device pair or checks the device id's form.
     */
    @Column(name = "device_id")
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
