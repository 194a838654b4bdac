/*
 * Maps a row of prices, which ties an app, a channel, a pay gate and a pay gate sub id to a SKU
 * id, an item name, a price, an exchange price and a status. All of these links are plain Long
 * columns, not JPA relations. Unlike the other entities in this package, exchangePrice and status
 * are primitive int, so their getters never return null.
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
 * A price point (product) of an app on a channel and sub pay gate.
 */
@Entity
@Table(name = "prices")
public class Price implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private Long channelId;
    private Long payGateId;
    private Long payGateSub;
    private String skuId;
    private String itemName;
    /**
     * Float, so a price such as 4.99 is held only approximately, as about 4.98999977; round or
     * format it before comparing it or showing it.
     */
    private Float price;
    /**
     * The number of game items the price buys.
     */
    private int exchangePrice;
    /**
     * 0: taken off sale.
     */
    private int status;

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

    @Column(name = "channel_id")
    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    @Column(name = "pay_gate_id")
    public Long getPayGateId() {
        return payGateId;
    }

    public void setPayGateId(Long payGateId) {
        this.payGateId = payGateId;
    }

    @Column(name = "pay_gate_sub")
    public Long getPayGateSub() {
        return payGateSub;
    }

    public void setPayGateSub(Long payGateSub) {
        this.payGateSub = payGateSub;
    }

    @Column(name = "sku_id")
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    @Column(name = "item_name")
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Column(name = "price")
    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    @Column(name = "exchange_price")
    public int getExchangePrice() {
        return exchangePrice;
    }

    public void setExchangePrice(int exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    /**
     * A new Price starts with status 0, so unless setStatus is called it is saved in the off-sale
     * state that the field comment describes.
     */
    @Column(name = "status")
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
