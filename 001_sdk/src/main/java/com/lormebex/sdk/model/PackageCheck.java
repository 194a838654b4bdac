/*
 * Maps a row of package_checks to a JPA entity holding the app and package it belongs to, the
 * store page address to check, the kind of check, the last online result and a status, plus
 * creation and update times. Every column goes through the getter and setter pairs, since the
 * mapping annotations sit on the getters.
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
 * A package whose store page is checked for being online (check type 1: game package,
 * otherwise a payment tool package).
 */
@Entity
@Table(name = "package_checks")
public class PackageCheck implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private String packageName;
    private String packageCheckUrl;
    /**
     * Kept as primitives, checkType and isOnline read 0 on a new object until set, and that 0 is
     * what gets stored.
     */
    private int checkType;
    private int isOnline;
    private Integer status;
    /**
     * Times in milliseconds.
     */
    private long createTime;
    private long updateTime;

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

    @Column(name = "package_name")
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stored as given; nothing here checks that the value is a well-formed address.
     */
    @Column(name = "package_check_url")
    public String getPackageCheckUrl() {
        return packageCheckUrl;
    }

    public void setPackageCheckUrl(String packageCheckUrl) {
        this.packageCheckUrl = packageCheckUrl;
    }

    @Column(name = "check_type")
    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    /**
     * An int flag column; unlike status it can never be null in the object.
     */
    @Column(name = "is_online")
    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Integer, so a NULL status column loads as null and must be checked before unboxing.
     */
    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "create_time")
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Column(name = "update_time")
    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
