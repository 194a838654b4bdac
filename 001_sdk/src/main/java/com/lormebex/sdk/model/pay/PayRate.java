/*
 * Maps a row of pay_rates, which for one sub pay gate and one currency pairs a card value with a
 * dollar value and adds a status. The sub pay gate and currency ids are plain Long columns, not
 * JPA relations, and the mappings sit on the getters, so JPA uses property access.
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
 * The dollar value of a card value (price) of a sub pay gate in one currency.
 */
@Entity
@Table(name = "pay_rates")
public class PayRate implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long subPayGateId;
    private Long currencyId;
    /**
     * Float, like dollar, so both values carry only about seven significant digits; 0.1f, for
     * example, is held as roughly 0.100000001, so compare rates with a tolerance rather than with
     * ==.
     */
    private Float card;
    private Float dollar;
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

    @Column(name = "sub_pay_gate_id")
    public Long getSubPayGateId() {
        return subPayGateId;
    }

    public void setSubPayGateId(Long subPayGateId) {
        this.subPayGateId = subPayGateId;
    }

    @Column(name = "currency_id")
    public Long getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(Long currencyId) {
        this.currencyId = currencyId;
    }

    @Column(name = "card")
    public Float getCard() {
        return card;
    }

    public void setCard(Float card) {
        this.card = card;
    }

    @Column(name = "dollar")
    public Float getDollar() {
        return dollar;
    }

    public void setDollar(Float dollar) {
        this.dollar = dollar;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
