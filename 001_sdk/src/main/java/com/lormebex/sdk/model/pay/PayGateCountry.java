/*
 * Maps a row of pay_gate_countries, which pairs a country id with a pay gate id and adds a status.
 * Both ids are plain Long columns with no JPA relation, so JPA neither loads nor checks the linked
 * rows, and finding either side takes its own query.
 */
package com.lormebex.sdk.model.pay;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A country that a pay gate serves; country id 0 stands for every country.
 */
@Entity
@Table(name = "pay_gate_countries")
public class PayGateCountry implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Boxed Long, so it may be null; test it against the sentinel with equals or with the long
     * literal 0L, since == between two Long objects compares references, not values.
     */
    private Long countryId;
    private Long payGateId;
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

    @Column(name = "country_id")
    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    @Column(name = "pay_gate_id")
    public Long getPayGateId() {
        return payGateId;
    }

    public void setPayGateId(Long payGateId) {
        this.payGateId = payGateId;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
