/*
 * Maps a row of app_infos: one published package of the app named by appId, with its package name,
 * game version, client platform and status. The three descriptive values are free-form strings
 * with no format rule here, and the app link is a bare id rather than a mapped relation.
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
 * A published package of an app: package name, game version and client platform.
 */
@Entity
@Table(name = "app_infos")
public class AppInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private String packageName;
    private String gameVersion;
    private String clientPlatform;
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

    @Column(name = "package_name")
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Stored as text rather than a number, so a plain string sort would put "10" before "9".
     */
    @Column(name = "game_version")
    public String getGameVersion() {
        return gameVersion;
    }

    public void setGameVersion(String gameVersion) {
        this.gameVersion = gameVersion;
    }

    @Column(name = "client_platform")
    public String getClientPlatform() {
        return clientPlatform;
    }

    public void setClientPlatform(String clientPlatform) {
        this.clientPlatform = clientPlatform;
    }

    /**
     * A boxed Integer, so it is null on a new instance until it is set.
     */
    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
