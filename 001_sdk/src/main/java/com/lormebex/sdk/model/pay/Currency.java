/*
 * Maps one row of the currencies table to a JPA entity with a generated id, a name and a status.
 * Because @Id sits on a getter, JPA reads and writes each row through the getter and setter pairs
 * rather than the fields, so each pair must keep matching names and types.
 */
package com.lormebex.sdk.model.pay;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A currency, shown on the pay page by its name.
 */
@Entity
@Table(name = "currencies")
public class Currency implements Serializable {

    /**
     * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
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

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
