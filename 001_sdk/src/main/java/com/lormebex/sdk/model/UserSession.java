/*
 * JPA entity for user_sessions tying a session token string to a numeric user id and a time value,
 * mapped through its getters so the provider uses property access.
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
 * The session token of one user; createdAt holds its expiry time (ms).
 */
@Entity
@Table(name = "user_sessions")
public class UserSession implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long createdAt;
    private String session;
    private Long userId;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Boxed Long, so an unset time reads back as null rather than 0; compare it in the same
     * millisecond units it was stored in.
     */
    @Column(name = "created_at")
    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    @Column(name = "session")
    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /**
     * Unlike the device-string userId in UserPushMessage, this user id is a numeric Long.
     */
    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
