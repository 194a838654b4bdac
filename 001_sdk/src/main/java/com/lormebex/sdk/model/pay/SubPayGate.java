/*
 * Maps a row of sub_pay_gates, which belongs to a pay gate through a plain payGateId column and
 * carries a pay name, a pay model and a status. It carries two ids: id is the table key that JPA
 * generates, while subPayGateId is an ordinary column. Code that looks up a sub pay gate must
 * choose which of the two it means, because this mapping requires neither of them to equal the
 * other.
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
 * A payment method (brand) of a pay gate, known by its own sub pay gate id.
 */
@Entity
@Table(name = "sub_pay_gates")
public class SubPayGate implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long payGateId;
    private Long subPayGateId;
    private String payName;
    private Integer payModel;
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

    @Column(name = "pay_gate_id")
    public Long getPayGateId() {
        return payGateId;
    }

    public void setPayGateId(Long payGateId) {
        this.payGateId = payGateId;
    }

    @Column(name = "sub_pay_gate_id")
    public Long getSubPayGateId() {
        return subPayGateId;
    }

    public void setSubPayGateId(Long subPayGateId) {
        this.subPayGateId = subPayGateId;
    }

    @Column(name = "pay_name")
    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    @Column(name = "pay_model")
    public Integer getPayModel() {
        return payModel;
    }

    public void setPayModel(Integer payModel) {
        this.payModel = payModel;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
