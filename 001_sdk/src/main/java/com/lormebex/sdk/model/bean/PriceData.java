/*
 * Plain serializable bean, not a JPA entity, that carries one price point: the app, channel and
 * sub pay gate it belongs to, the SKU and item name, and the price with its converted amounts. It
 * has no mapping annotations, so the persistence provider never stores it directly.
 */
package com.lormebex.sdk.model.bean;

import java.io.Serializable;

/**
 * A price point as the V4 pay page shows it: the price, its dollar amount and the coin it buys
 * (activeGtCoin with the activity bonus, else equal to gtCoin).
 */
public class PriceData implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long appId;
    private Long channelId;
    private Long payGateSub;
    private String skuId;
    private String itemName;
    /**
     * Boxed Float, so the price may be absent (null), whereas the primitive fields below default
     * to 0.
     */
    private Float price;
    private int exchangePrice;
    private float dollar;
    /**
     * Float arithmetic on these amounts rounds in binary, so values such as 0.1 are not exact;
     * format them before display or comparison.
     */
    private float gtCoin;
    private float activeGtCoin;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public Long getPayGateSub() {
        return payGateSub;
    }

    public void setPayGateSub(Long payGateSub) {
        this.payGateSub = payGateSub;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public int getExchangePrice() {
        return exchangePrice;
    }

    public void setExchangePrice(int exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public float getDollar() {
        return dollar;
    }

    public void setDollar(float dollar) {
        this.dollar = dollar;
    }

    public float getGtCoin() {
        return gtCoin;
    }

    public void setGtCoin(float gtCoin) {
        this.gtCoin = gtCoin;
    }

    public float getActiveGtCoin() {
        return activeGtCoin;
    }

    public void setActiveGtCoin(float activeGtCoin) {
        this.activeGtCoin = activeGtCoin;
    }
}
