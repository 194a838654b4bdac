/*
 * Holds one comment on a user feedback entry, linked through userFeedbackId. It carries no mapping
 * annotations and is built from JDBC rows by the static rowMapper rather than by a persistence
 * provider.
 */
package com.lormebex.sdk.model;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.springframework.jdbc.core.RowMapper;

public class UserFeedBackComment implements Serializable{
	private static final long serialVersionUID = 1L;

	private Long id;

    private Long userFeedbackId;

    /**
     * An int code whose meaning is not defined in this class; a NULL column maps to 0.
     */
    private int commentType;

    private String content;

    private String img;

    private Date createTime;

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Long getUserFeedbackId() {
        return userFeedbackId;
    }

    public void setUserFeedbackId(Long userFeedbackId) {
        this.userFeedbackId = userFeedbackId;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    /**
     * Shared stateless instance that reads the columns id, user_feedback_id, comment_type,
     * content, img and create_time.
     */
    public static final RowMapper<UserFeedBackComment> rowMapper = new RowMapper<UserFeedBackComment>() {
        @Override
        public UserFeedBackComment mapRow(ResultSet rs, int rowNum) throws SQLException {
            UserFeedBackComment ufb = new UserFeedBackComment();
            // getLong returns 0 for SQL NULL, so id and userFeedbackId come back as 0L and never
            // null, despite their boxed Long type.
            ufb.setId(rs.getLong("id"));
            ufb.setUserFeedbackId(rs.getLong("user_feedback_id"));
            ufb.setCommentType(rs.getInt("comment_type"));
            ufb.setContent(rs.getString("content"));
            ufb.setImg(rs.getString("img"));
            // getTimestamp returns a java.sql.Timestamp, which is a Date subclass, or null for a
            // NULL column.
            ufb.setCreateTime(rs.getTimestamp("create_time"));
            return ufb;
        }
    };
    

}
