package com.lormebex.sdk.util;

import com.matrixjoy.dal.config.GroupConfig;

import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

/**
 * JDBC templates over the data sources of dal.properties.
 */
public class DaoUtil {
	public static final SimpleJdbcTemplate gameuser = new SimpleJdbcTemplate(
			GroupConfig.getInstance().getDataSourceItemMap().get("gump_users"));
}
