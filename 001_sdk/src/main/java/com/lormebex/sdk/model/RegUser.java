/*
 * Maps a row of reg_users to a JPA entity: a platform-wide e-mail account with no app id, holding
 * its creation time, nickname and stored password value.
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
 * An e-mail account of the platform; passwd holds the salted MD5 of the password.
 */
@Entity
@Table(name = "reg_users")
public class RegUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * Primitive, so it reads 0 until set and a 0 is stored if left unset.
     */
    private long createdAt;
    private String email;
    private String nickname;
    private String passwd;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "created_at")
    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * No format or uniqueness check is made here.
     */
    @Column(name = "email")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "nickname")
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Column(name = "passwd")
    public String getPasswd() {
        return passwd;
    }

    /**
     * Stores the value as given with no hashing here, so callers must pass the derived value, not
     * the plain password.
     */
    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }
}
