/*
 * Maps a row of user_gump_coins to a JPA entity holding, for one reg user id, a total of coin
 * topped up, a remaining coin value and a creation time. Unlike ThirdUserGumpCoin it has no user
 * id column.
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
 * The GT coin account of a platform user (or of an app account), found by its reg user id: all coin topped up and the balance.
 */
@Entity
@Table(name = "user_gump_coins")
public class UserGumpCoin implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long regUserId;
    /**
     * Double wrappers: a NULL column loads as null, and unboxing it for arithmetic throws
     * NullPointerException.
     */
    private Double allTopUp;
    private Double lessCoin;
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

    /**
     * Nothing in the entity keeps one row per reg user id.
     */
    @Column(name = "reg_user_id")
    public Long getRegUserId() {
        return regUserId;
    }

    public void setRegUserId(Long regUserId) {
        this.regUserId = regUserId;
    }

    @Column(name = "all_top_up")
    public Double getAllTopUp() {
        return allTopUp;
    }

    public void setAllTopUp(Double allTopUp) {
        this.allTopUp = allTopUp;
    }

    @Column(name = "less_coin")
    public Double getLessCoin() {
        return lessCoin;
    }

    public void setLessCoin(Double lessCoin) {
        this.lessCoin = lessCoin;
    }

    /**
     * Primitive, so it reads 0 until set.
     */
    @Column(name = "created_at")
    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }
}
