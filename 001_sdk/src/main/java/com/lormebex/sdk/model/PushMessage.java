/*
 * Maps a row of push_message to a JPA entity carrying a push's text for one locale: the push and
 * app it belongs to, the platform and versions it targets, a start and end time, and the title,
 * description and a further text field. All columns are read and written through the getter and
 * setter pairs because the mapping annotations sit on the getters.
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
 * A push message of an app: one row per push and locale, shown to devices inside its time window.
 */
@Entity
@Table(name = "push_message")
public class PushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * pushId is a Long and may be null, while appId and status are primitives that read 0 until
     * set.
     */
    private Long pushId;
    private long appId;
    private int status;
    private String locale;
    private String platform;
    /**
     * One string column for all target versions; its format is left to the code that writes and
     * reads it.
     */
    private String targetVersions;
    /**
     * Both bounds are Long, so either may be null; nothing in the entity checks that the start
     * comes before the end.
     */
    private Long startAt;
    private Long endAt;
    private String title;
    private String description;
    /**
     * Plain strings with no length or format check in the entity.
     */
    private String textObject;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "push_id")
    public Long getPushId() {
        return pushId;
    }

    public void setPushId(Long pushId) {
        this.pushId = pushId;
    }

    @Column(name = "app_id")
    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    @Column(name = "status")
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Column(name = "locale")
    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Column(name = "platform")
    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    @Column(name = "target_versions")
    public String getTargetVersions() {
        return targetVersions;
    }

    public void setTargetVersions(String targetVersions) {
        this.targetVersions = targetVersions;
    }

    @Column(name = "start_at")
    public Long getStartAt() {
        return startAt;
    }

    public void setStartAt(Long startAt) {
        this.startAt = startAt;
    }

    @Column(name = "end_at")
    public Long getEndAt() {
        return endAt;
    }

    public void setEndAt(Long endAt) {
        this.endAt = endAt;
    }

    @Column(name = "title")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Column(name = "description")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "text_object")
    public String getTextObject() {
        return textObject;
    }

    public void setTextObject(String textObject) {
        this.textObject = textObject;
    }
}
