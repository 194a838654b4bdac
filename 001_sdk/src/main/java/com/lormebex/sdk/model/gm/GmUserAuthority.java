/*
 * JPA entity for gm_user_authority holding a generated key and the id of the GM user it applies
 * to, with property access via the getters.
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
 * The authority of a GM user.
 */
@Entity
@Table(name = "gm_user_authority")
public class GmUserAuthority implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long gmUserId;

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
     * A bare Long referring to a GmUser id, not a mapped relation, so no join or cascade happens
     * through it.
     */
    @Column(name = "gm_user_id")
    public Long getGmUserId() {
        return gmUserId;
    }

    public void setGmUserId(Long gmUserId) {
        this.gmUserId = gmUserId;
    }
}
