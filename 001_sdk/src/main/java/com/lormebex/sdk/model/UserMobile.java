/*
 * JPA entity for user_mobiles pairing a generated key with a device id column, using property
 * access since the mapping annotations sit on the getters.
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
 * The mobile of a user, found by device id.
 */
@Entity
@Table(name = "user_mobiles")
public class UserMobile implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String deviceId;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * No unique or nullable constraint is declared here, so nothing in this mapping stops two rows
     * from sharing a device id.
     */
    @Column(name = "device_id")
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
