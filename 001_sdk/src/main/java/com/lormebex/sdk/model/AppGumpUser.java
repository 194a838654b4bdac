/*
 * Maps a row of app_gump_users, an account known by its e-mail. AppThirdUser and AppUser refer to
 * it through their appGumpUserId value rather than through a mapped relation.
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
 * An app gump account, known by its e-mail.
 */
@Entity
@Table(name = "app_gump_users")
public class AppGumpUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private String email;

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
     * A plain string column, with no format check in this class.
     */
    @Column(name = "email")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
