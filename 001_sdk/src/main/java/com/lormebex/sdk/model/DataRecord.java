/*
 * Maps a row of data_records, a record with a string key and a status. The class only carries
 * values and does not itself make dataKey unique.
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
 * A data record found by its key, or listed by status.
 */
@Entity
@Table(name = "data_records")
public class DataRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String dataKey;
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

    /**
     * The key is kept exactly as it is set, with no trimming or case folding in this class.
     */
    @Column(name = "data_key")
    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    /**
     * A boxed Integer, so it is null until it is set.
     */
    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
