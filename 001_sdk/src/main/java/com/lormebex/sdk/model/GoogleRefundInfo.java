/*
 * Maps a row of google_refund_info. For one package it holds the service account e-mail and the
 * name of its P12 key file, which are what signing in to the Google Play API as that account
 * needs. Here appId is a String, unlike the Long appId of the other entities, so comparing it with
 * those needs a conversion.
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
 * The Google Play service account with which refunds of a package are read.
 */
@Entity
@Table(name = "google_refund_info")
public class GoogleRefundInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String appId;
    private String packageName;
    /**
     * The service account's e-mail identifies the account when an access token signed with the key
     * file is requested.
     */
    private String serviceAccountEmail;
    /**
     * The P12 key file, under GoogleRefundTask.BASE_FILE_LOCATION.
     */
    private String secretFileName;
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
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Column(name = "package_name")
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Column(name = "service_account_email")
    public String getServiceAccountEmail() {
        return serviceAccountEmail;
    }

    public void setServiceAccountEmail(String serviceAccountEmail) {
        this.serviceAccountEmail = serviceAccountEmail;
    }

    /**
     * Only a file name is stored, not the key material, so the database row alone is not enough to
     * sign in.
     */
    @Column(name = "secret_file_name")
    public String getSecretFileName() {
        return secretFileName;
    }

    public void setSecretFileName(String secretFileName) {
        this.secretFileName = secretFileName;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
