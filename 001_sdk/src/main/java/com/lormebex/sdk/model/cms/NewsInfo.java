/*
 * JPA entity for news_info holding a title, a time string and content under a generated key,
 * mapped through its getters.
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
 * A news item of the web site.
 */
@Entity
@Table(name = "news_info")
public class NewsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long key, so an unsaved item holds 0 rather than null.
     */
    private long id;
    private String title;
    /**
     * A String, so ordering news by this column orders it as text unless the stored format sorts
     * the same way.
     */
    private String time;
    private String content;

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Column(name = "title")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
}
