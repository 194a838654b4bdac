/*
 * Plain bean for one feedback type row, filled by the shared static rowMapper from the id and
 * fb_type_name columns.
 */
package com.lormebex.sdk.model;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class FeedBackType {
    private int id;
    private String fbTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFbTypeName() {
        return fbTypeName;
    }

    public void setFbTypeName(String fbTypeName) {
        this.fbTypeName = fbTypeName;
    }

    /**
     * Stateless, so one instance serves every query; a SQL NULL id becomes 0 because
     * ResultSet.getInt returns 0 for NULL.
     */
    public static final RowMapper<FeedBackType> rowMapper = new RowMapper<FeedBackType>() {
        @Override
        public FeedBackType mapRow(ResultSet rs, int rowNum) throws SQLException {
            FeedBackType type = new FeedBackType();
            type.setId(rs.getInt("id"));
            type.setFbTypeName(rs.getString("fb_type_name"));
            return type;
        }
    };


}
