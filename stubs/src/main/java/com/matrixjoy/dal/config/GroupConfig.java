package com.matrixjoy.dal.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Stand-in for the maker's data-access library (not served by any registry): the data sources by
 * name, read from dal.properties on the class path ("datasources" lists the names, and each name
 * has its .url, .user and .password). A system property of the same key overrides the file.
 */
public class GroupConfig {

    private static final GroupConfig INSTANCE = new GroupConfig();

    private final Map<String, DataSource> dataSourceItemMap = new HashMap<String, DataSource>();

    private GroupConfig() {
        Properties props = new Properties();
        InputStream in = GroupConfig.class.getClassLoader().getResourceAsStream("dal.properties");
        try {
            if (in != null) {
                props.load(in);
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("dal.properties can't be read", e);
        }
        for (String name : props.getProperty("datasources", "").split(",")) {
            name = name.trim();
            if (name.length() == 0) {
                continue;
            }
            DriverManagerDataSource ds = new DriverManagerDataSource(setting(props, name + ".url"),
                    setting(props, name + ".user"), setting(props, name + ".password"));
            dataSourceItemMap.put(name, ds);
        }
    }

    private static String setting(Properties props, String key) {
        return System.getProperty(key, props.getProperty(key));
    }

    public static GroupConfig getInstance() {
        return INSTANCE;
    }

    public Map<String, DataSource> getDataSourceItemMap() {
        return dataSourceItemMap;
    }
}
