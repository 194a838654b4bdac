/*
 * Holds one user feedback row: who sent it, the feedback type, text and image value, a close flag,
 * the server id and name, creation and update times and the app id. Having no JPA annotations, the
 * object is filled through the static mapper below, which copies each column of a Spring JDBC
 * result row into a fresh instance.
 */
package com.lormebex.sdk.model;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import org.springframework.jdbc.core.RowMapper;

/**
 * A user's feedback (a row of user_feedback); not a JPA entity, rows are built through rowMapper.
 */
public class UserFeedBack implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long userId;
    /**
     * fbType and close are primitives, so they can never be null in the object.
     */
    private int fbType;
    private String content;
    private String img;
    private int close;
    private Long serverId;
    private String serverName;
    /**
     * java.util.Date, filled by the mapper with java.sql.Timestamp values, which are Date
     * subclasses; a NULL column leaves the field null.
     */
    private Date createTime;
    private Date updateTime;
    private Long appId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public int getFbType() {
        return fbType;
    }

    public void setFbType(int fbType) {
        this.fbType = fbType;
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

    public int getClose() {
        return close;
    }

    public void setClose(int close) {
        this.close = close;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    /**
     * Maps a select * row of user_feedback; NULL numbers arrive as 0.
     */
    public static final RowMapper<UserFeedBack> rowMapper = new RowMapper<UserFeedBack>() {
        // The anonymous mapper holds no state, so the one static instance can be shared by every
        // query and thread.
        @Override
        public UserFeedBack mapRow(ResultSet rs, int rowNum) throws SQLException {
            // Each call builds a new object, so mapped rows never share state; rowNum is not used.
            UserFeedBack ufb = new UserFeedBack();
            // Every column is read by name, so a result set missing any of these names fails with
            // SQLException. For example, a row with server_id NULL yields serverId 0L, never null,
            // because the long from getLong is boxed into the Long.
            ufb.setId(rs.getLong("id"));
            ufb.setUserId(rs.getLong("user_id"));
            ufb.setFbType(rs.getInt("fb_type"));
            ufb.setContent(rs.getString("content"));
            ufb.setImg(rs.getString("img"));
            ufb.setClose(rs.getInt("close"));
            ufb.setServerId(rs.getLong("server_id"));
            ufb.setServerName(rs.getString("server_name"));
            ufb.setCreateTime(rs.getTimestamp("create_time"));
            ufb.setUpdateTime(rs.getTimestamp("update_time"));
            ufb.setAppId(rs.getLong("app_id"));
            return ufb;
        }
    };
}
