/*
 * Maps a row of google_refund_data, pairing a Google Play purchase token with the id of the order
 * it paid for, plus a status.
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
 * The Google Play purchase token of an order, marked OK once the order is refunded.
 */
@Entity
@Table(name = "google_refund_data")
public class GoogleRefundData implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String purchaseToken;
    private Long orderId;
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
     * The token string Google Play issues for a purchase. It is stored as set, with no check in
     * this class.
     */
    @Column(name = "purchase_token")
    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /**
     * Holds the order's id as a bare Long rather than a mapped relation, so loading this row does
     * not load the order.
     */
    @Column(name = "order_id")
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
