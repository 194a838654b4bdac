/*
 * JPA entity for user_push_message linking one push (by push id) to one recipient, with a creation
 * time; annotations on the getters make the provider use property access.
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
 * The delivery of a push to one device (userId holds the device id).
 */
@Entity
@Table(name = "user_push_message")
public class UserPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long pushId;
    private String userId;
    /**
     * Primitive long, so a new instance starts at 0 and this property cannot hold a NULL create_at
     * value.
     */
    private long createAt;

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

    /**
     * String-typed although named userId, matching the device id stored here rather than a numeric
     * user key.
     */
    @Column(name = "user_id")
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Column(name = "create_at")
    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }
}
