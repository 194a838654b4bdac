/*
 * Maps a row of pop_event to a JPA entity holding an Integer id and a start and end time.
 */
package com.lormebex.sdk.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A pop event with its time window.
 */
@Entity
@Table(name = "pop_event")
public class PopEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Integer, unlike the Long ids of most other entities here, so ids are limited to the int
     * range.
     */
    private Integer id;
    private Date startTime;
    private Date endTime;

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
     * Nothing in the entity requires the start to come before the end or either to be set; callers
     * comparing against the window must handle null.
     */
    @Column(name = "start_time")
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @Column(name = "end_time")
    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
