/*
 * Maps a row of pop_user to a JPA entity linking an event id and a platform user id, with a
 * status, accessed by the provider through its getter and setter pairs.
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
 * A platform user taking part in a pop event.
 */
@Entity
@Table(name = "pop_user")
public class PopUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * eventId, platformUid and status are primitives, so a new object holds 0 in each until set,
     * and that 0 is persisted if left alone.
     */
    private int eventId;
    private long platformUid;
    private int status;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * An int, where the id of this entity is an Integer; a NULL event_id value cannot be held
     * here.
     */
    @Column(name = "event_id")
    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    @Column(name = "platform_uid")
    public long getPlatformUid() {
        return platformUid;
    }

    public void setPlatformUid(long platformUid) {
        this.platformUid = platformUid;
    }

    @Column(name = "status")
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
