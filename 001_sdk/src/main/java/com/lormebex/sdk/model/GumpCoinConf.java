/*
 * Maps a row of gump_coin_confs, holding a coin rate and a status. Several rows can exist, and the
 * class itself does not limit how many are in force.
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
 * The coin rate of recharges into coin; the configuration in force has status 1.
 */
@Entity
@Table(name = "gump_coin_confs")
public class GumpCoinConf implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Float rate;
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

    /**
     * A boxed Float, so it may be null. In single precision a rate such as 0.1 is stored as its
     * nearest float, not exactly 0.1.
     */
    @Column(name = "rate")
    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
