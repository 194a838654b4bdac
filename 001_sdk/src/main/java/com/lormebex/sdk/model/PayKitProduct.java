/*
 * Maps a row of pay_kit_products to a JPA entity tying one product string to an app id, with a
 * status; the provider reads and writes it through the getter and setter pairs.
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
 * A product of an app sold through the pay kit.
 */
@Entity
@Table(name = "pay_kit_products")
public class PayKitProduct implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay compatible across rebuilds while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private String product;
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

    @Column(name = "app_id")
    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * Kept as free text; nothing in the entity constrains its form or checks that the product is
     * unique per app.
     */
    @Column(name = "product")
    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
