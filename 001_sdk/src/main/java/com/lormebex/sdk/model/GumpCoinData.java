/*
 * Maps a row of gump_coin_datas with only an id and a status, so an instance carries nothing else
 * from the row.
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
 * Coin data rows, listed by status.
 */
@Entity
@Table(name = "gump_coin_datas")
public class GumpCoinData implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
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
     * A boxed Integer, so a new instance has null here until it is set.
     */
    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
