/*
 * JPA entity for game_info describing one game for the web site: its app and channel, status, name
 * and text, several image references, store and social links, a QR code image and a rank. All
 * mapping annotations sit on the getters, so the provider uses property access and each getter and
 * setter pair must stay matched.
 */
package com.lormebex.sdk.model.cms;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A game shown on the web site.
 */
@Entity
@Table(name = "game_info")
public class GameInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Primitive long while channelId is a boxed Long, so app id defaults to 0 and cannot be null,
     * but channel id can be null.
     */
    private long appId;
    private Long channelId;
    /**
     * Boxed Integer; a row with a NULL status reads back as null, so check before unboxing.
     */
    private Integer status;
    private String name;
    /**
     * Free text with no length set here, so the column's size comes from the schema or the
     * provider's default.
     */
    private String content;
    private String img;
    private String icon;
    private String payImg;
    /**
     * The link and image fields are plain strings; nothing here checks that they hold well-formed
     * URLs.
     */
    private String facebookUrl;
    private String appstoreUrl;
    private String googleplayUrl;
    private String qrcodeImg;
    /**
     * Primitive int, so an instance whose rank was never set holds 0, and a NULL rank column
     * cannot be loaded into it.
     */
    private int rank;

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
    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    @Column(name = "channel_id")
    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "content")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Column(name = "img")
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Column(name = "icon")
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Column(name = "pay_img")
    public String getPayImg() {
        return payImg;
    }

    public void setPayImg(String payImg) {
        this.payImg = payImg;
    }

    @Column(name = "facebook_url")
    public String getFacebookUrl() {
        return facebookUrl;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    @Column(name = "appstore_url")
    public String getAppstoreUrl() {
        return appstoreUrl;
    }

    public void setAppstoreUrl(String appstoreUrl) {
        this.appstoreUrl = appstoreUrl;
    }

    @Column(name = "googleplay_url")
    public String getGoogleplayUrl() {
        return googleplayUrl;
    }

    public void setGoogleplayUrl(String googleplayUrl) {
        this.googleplayUrl = googleplayUrl;
    }

    @Column(name = "qrcode_img")
    public String getQrcodeImg() {
        return qrcodeImg;
    }

    public void setQrcodeImg(String qrcodeImg) {
        this.qrcodeImg = qrcodeImg;
    }

    @Column(name = "rank")
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
