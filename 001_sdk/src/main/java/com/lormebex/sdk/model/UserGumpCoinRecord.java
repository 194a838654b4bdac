/*
 * Maps a row of user_gump_coin_records to a JPA entity: one amount tied to a reg user, an app and
 * an order, with a type, a status, an is_gump value and a creation time.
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
 * One change of a GT coin account: top-up, purchase or excess of an order (type), for the order and app.
 */
@Entity
@Table(name = "user_gump_coin_records")
public class UserGumpCoinRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long regUserId;
    private Long appId;
    /**
     * Long ids that may be null; nothing in the entity checks that they point at existing rows.
     */
    private Long orderId;
    /**
     * amount and the int columns are primitives, so each always holds a number and an unset one is
     * stored as 0.
     */
    private double amount;
    private int type;
    private int status;
    private int isGump;
    private long createdAt;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "reg_user_id")
    public Long getRegUserId() {
        return regUserId;
    }

    public void setRegUserId(Long regUserId) {
        this.regUserId = regUserId;
    }

    @Column(name = "app_id")
    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    @Column(name = "order_id")
    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    @Column(name = "amount")
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Stored as a bare int; the meaning of each value is decided by the code that writes the
     * records.
     */
    @Column(name = "type")
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Column(name = "status")
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * An int rather than a boolean, so any int value can be stored here.
     */
    @Column(name = "is_gump")
    public int getIsGump() {
        return isGump;
    }

    public void setIsGump(int isGump) {
        this.isGump = isGump;
    }

    @Column(name = "created_at")
    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
