/*
 * Supplies each repository subclass a logger named after its concrete class and one static
 * JdbcTemplate read from DaoUtil at class load.
 */
package com.lormebex.sdk.dao;

import com.lormebex.sdk.util.DaoUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

public abstract  class BaseDao {

    protected final   Logger   logger = LoggerFactory.getLogger(getClass());
    public  static final SimpleJdbcTemplate gameUserJdbc = DaoUtil.gameuser;

}
