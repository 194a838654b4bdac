/*
 * JPA entity for index_info holding one index-page entry: title, link, time text, content, image,
 * a numeric type id and a rank, with property access through the annotated getters.
 */
package com.lormebex.sdk.model.cms;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * An entry of the web site's index page, by type and rank.
 */
@Entity
@Table(name = "index_info")
public class IndexInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive int key with a generated value, so an unsaved instance holds 0 rather than null,
     * and the key range is that of int.
     */
    private int id;
    private String title;
    private String url;
    /**
     * Time is kept as a String, not a date type, so it sorts and compares as text.
     */
    private String time;
    private String content;
    private String img;
    /**
     * Primitive ints, so type id and rank default to 0 and cannot hold NULL.
     */
    private int typeId;
    private int rank;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Column(name = "title")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Column(name = "url")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Column(name = "time")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Column(name = "content")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Column(name = "img")
    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    @Column(name = "type_id")
    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    @Column(name = "rank")
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
