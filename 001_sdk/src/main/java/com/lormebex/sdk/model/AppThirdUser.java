/*
 * Maps a row of app_third_users. It binds one third-platform account, named by platformId and the
 * platform's own uid string, to an app gump user through the appGumpUserId value.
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
 * The third-platform account bound to an app gump user.
 */
@Entity
@Table(name = "app_third_users")
public class AppThirdUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appGumpUserId;
    private int platformId;
    private String thirdPlatformUid;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "app_gump_user_id")
    public Long getAppGumpUserId() {
        return appGumpUserId;
    }

    public void setAppGumpUserId(Long appGumpUserId) {
        this.appGumpUserId = appGumpUserId;
    }

    /**
     * A primitive int, so a new instance holds 0 until it is set, and that 0 is written if it
     * never is.
     */
    @Column(name = "platform_id")
    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    /**
     * Kept as a String, so a uid of any format fits without conversion.
     */
    @Column(name = "third_platform_uid")
    public String getThirdPlatformUid() {
        return thirdPlatformUid;
    }

    public void setThirdPlatformUid(String thirdPlatformUid) {
        this.thirdPlatformUid = thirdPlatformUid;
    }
}
