/*
 * JPA entity for gm_user holding an admin's user name, group and status under a generated key,
 * mapped through its getters.
 */
package com.lormebex.sdk.model.gm;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A GM (admin) user.
 */
@Entity
@Table(name = "gm_user")
public class GmUser implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * This mapping declares no unique constraint on user_name.
     */
    private String userName;
    private Integer group;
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

    @Column(name = "user_name")
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The property is named group but the column is user_group; GROUP is a reserved word in SQL,
     * and native queries must name user_group.
     */
    @Column(name = "user_group")
    public Integer getGroup() {
        return group;
    }

    public void setGroup(Integer group) {
        this.group = group;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
