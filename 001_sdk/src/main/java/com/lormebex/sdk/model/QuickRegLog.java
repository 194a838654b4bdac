/*
 * Maps a row of quick_reg_logs to a JPA entity that carries nothing but its generated id.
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
 * One logged quick registration.
 */
@Entity
@Table(name = "quick_reg_logs")
public class QuickRegLog implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * Only the id is mapped, so loading a row reads no other column from quick_reg_logs.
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
}
