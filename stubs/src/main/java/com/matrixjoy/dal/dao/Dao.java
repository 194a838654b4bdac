/*
 * Runs every call as plain SQL through one JdbcTemplate over the "gump_users" data source. Insert,
 * update, delete and select-by-id statements are built from a Mapping of each entity class, which
 * is made on first use and then cached. A Mapping sorts its columns by name and needs an @Id
 * getter. Rows are read back into new instances through the no-argument constructor and the
 * setters, with convert turning each JDBC value into the property's type. Paging adds "limit ?, ?"
 * to the named query. A DataAccessException or reflection failure is rethrown as DaoException.
 */
package com.matrixjoy.dal.dao;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

import com.matrixjoy.dal.config.GroupConfig;
import com.matrixjoy.dal.dao.exception.DaoException;

/**
 * Stand-in for the maker's data-access library (not served by any registry). Entities are mapped
 * by their JPA annotations (@Table, @Column and @Id on the getters); named queries come from
 * dal-mappings.properties ("name = select id from ... where x = ?"). The shard key of the
 * overloads that take one is ignored: every entity has one table.
 */
public class Dao {

    private final JdbcTemplate jdbc;
    private final Properties mappings = new Properties();
    private final Map<Class<?>, Mapping> mappingCache = new ConcurrentHashMap<Class<?>, Mapping>();

    public Dao() {
        this.jdbc = new JdbcTemplate(GroupConfig.getInstance().getDataSourceItemMap().get("gump_users"));
        String mappingFile = "dal-mappings.properties";
        InputStream in = Dao.class.getClassLoader().getResourceAsStream(mappingFile);
        if (in == null) {
            throw new IllegalStateException(mappingFile + " not on the class path");
        }
        try {
            mappings.load(in);
            in.close();
        } catch (IOException e) {
            throw new IllegalStateException(mappingFile + " can't be read", e);
        }
    }

    /** Inserts every column; returns the generated key, or the entity's own id. */
    public Object save(Object entity) {
        final Mapping m = mapping(entity.getClass());
        final List<Property> columns = new ArrayList<Property>();
        final List<Object> values = new ArrayList<Object>();
        for (Property p : m.columns) {
            if (p == m.id && m.generated && isUnset(read(p, entity))) {
                continue;
            }
            columns.add(p);
            values.add(toSql(read(p, entity)));
        }
        StringBuilder sql = new StringBuilder("insert into ").append(m.table).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            sql.append(i == 0 ? "" : ", ").append(columns.get(i).column);
            marks.append(i == 0 ? "?" : ", ?");
        }
        final String insert = sql.append(") values (").append(marks).append(")").toString();
        try {
            if (!m.generated) {
                jdbc.update(insert, values.toArray());
                return read(m.id, entity);
            }
            KeyHolder keys = new GeneratedKeyHolder();
            jdbc.update(new PreparedStatementCreator() {
                public PreparedStatement createPreparedStatement(Connection con) throws SQLException {
                    PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
                    for (int i = 0; i < values.size(); i++) {
                        ps.setObject(i + 1, values.get(i));
                    }
                    return ps;
                }
            }, keys);
            Object key = keys.getKeyList().isEmpty() ? read(m.id, entity) : keys.getKeyList().get(0).values().iterator().next();
            Object id = convert(key, m.id.type);
            write(m.id, entity, id);
            return id;
        } catch (DataAccessException e) {
            throw new DaoException(e);
        }
    }

    public Object save(Object shardKey, Object entity) {
        return save(entity);
    }

    /** Writes every column of the row with the entity's id; true when a row changed (false when there is no column). */
    public boolean update(Object entity) {
        Mapping m = mapping(entity.getClass());
        StringBuilder sql = new StringBuilder("update ").append(m.table).append(" set ");
        List<Object> values = new ArrayList<Object>();
        for (Property p : m.columns) {
            if (p == m.id) {
                continue;
            }
            sql.append(values.isEmpty() ? "" : ", ").append(p.column).append(" = ?");
            values.add(toSql(read(p, entity)));
        }
        if (values.isEmpty()) {
            return false;
        }
        sql.append(" where ").append(m.id.column).append(" = ?");
        values.add(read(m.id, entity));
        try {
            return jdbc.update(sql.toString(), values.toArray()) > 0;
        } catch (DataAccessException e) {
            throw new DaoException(e);
        }
    }

    public boolean update(Object shardKey, Object entity) {
        return update(entity);
    }

    public boolean delete(Object shardKey, Class<?> clazz, Serializable id) {
        return delete(clazz, id);
    }

    public boolean delete(Class<?> clazz, Serializable id) {
        Mapping m = mapping(clazz);
        try {
            return jdbc.update("delete from " + m.table + " where " + m.id.column + " = ?", id) > 0;
        } catch (DataAccessException e) {
            throw new DaoException(e);
        }
    }

    /** The entity with that id, or null. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> clazz, Serializable id) {
        if (id == null) {
            return null;
        }
        final Mapping m = mapping(clazz);
        try {
            List<Object> rows = jdbc.query("select * from " + m.table + " where " + m.id.column + " = ?",
                    new Object[] { id }, new RowMapper<Object>() {
                        public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
                            return m.fill(rs);
                        }
                    });
            return rows.isEmpty() ? null : (T) rows.get(0);
        } catch (DataAccessException e) {
            throw new DaoException(e);
        }
    }

    public <T> T get(Object shardKey, Class<T> clazz, Serializable id) {
        return get(clazz, id);
    }

    /** The entities with these ids, in the ids' order; ids with no row are left out. */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList(Class<T> clazz, List<? extends Serializable> ids) {
        List<T> list = new ArrayList<T>();
        if (ids == null) {
            return list;
        }
        for (Serializable id : ids) {
            T e = get(clazz, id);
            if (e != null) {
                list.add(e);
            }
        }
        return list;
    }

    /** The first column of every row of the named query. */
    public List<Serializable> getIdList(String name, Object... args) {
        try {
            return jdbc.query(query(name), args, new SingleColumnRowMapper<Serializable>());
        } catch (DataAccessException e) {
            throw new DaoException(e);
        }
    }

    /** The first column of the named query's rows from row start (0 first), at most limit rows. */
    public List<Serializable> getIdList(String name, Object[] args, int start, int limit) {
        Object[] all = new Object[args.length + 2];
        System.arraycopy(args, 0, all, 0, args.length);
        all[args.length] = start;
        all[args.length + 1] = limit;
        try {
            return jdbc.query(query(name) + " limit ?, ?", all, new SingleColumnRowMapper<Serializable>());
        } catch (DataAccessException e) {
            throw new DaoException(e);
        }
    }

    /** The first column of the first row of the named query, or null. */
    public Object getMapping(String name, Object... args) {
        List<Serializable> ids = getIdList(name, args);
        return ids.isEmpty() ? null : ids.get(0);
    }

    /** The shard key is a Long (a user id), so that a call with a name and one String argument is not ambiguous. */
    public Object getMapping(Long shardKey, String name, Object... args) {
        return getMapping(name, args);
    }

    private String query(String name) {
        String sql = mappings.getProperty(name);
        if (sql == null) {
            throw new DaoException("no named query " + name);
        }
        return sql;
    }

    private Mapping mapping(Class<?> clazz) {
        Mapping m = mappingCache.get(clazz);
        if (m == null) {
            m = new Mapping(clazz);
            mappingCache.put(clazz, m);
        }
        return m;
    }

    private static boolean isUnset(Object id) {
        return id == null || (id instanceof Number && ((Number) id).longValue() == 0);
    }

    private static Object read(Property p, Object entity) {
        try {
            return p.getter.invoke(entity);
        } catch (Exception e) {
            throw new DaoException(e);
        }
    }

    private static void write(Property p, Object entity, Object value) {
        if (p.setter == null || (value == null && p.type.isPrimitive())) {
            return;
        }
        try {
            p.setter.invoke(entity, value);
        } catch (Exception e) {
            throw new DaoException(e);
        }
    }

    private static Object toSql(Object value) {
        if (value instanceof Date && !(value instanceof java.sql.Timestamp)) {
            return new java.sql.Timestamp(((Date) value).getTime());
        }
        return value;
    }

    /** A value as read from JDBC, in the type of the property. */
    static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value) && !(value instanceof java.sql.Timestamp)) {
            return value;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == Long.class || type == long.class) return n.longValue();
            if (type == Integer.class || type == int.class) return n.intValue();
            if (type == Short.class || type == short.class) return n.shortValue();
            if (type == Byte.class || type == byte.class) return n.byteValue();
            if (type == Double.class || type == double.class) return n.doubleValue();
            if (type == Float.class || type == float.class) return n.floatValue();
            if (type == Boolean.class || type == boolean.class) return n.intValue() != 0;
            if (type == BigDecimal.class) return new BigDecimal(n.toString());
            if (type == String.class) return n.toString();
        }
        if (value instanceof Boolean) {
            boolean b = (Boolean) value;
            if (type == Integer.class || type == int.class) return b ? 1 : 0;
            if (type == Long.class || type == long.class) return b ? 1L : 0L;
        }
        if (value instanceof Date) {
            if (type == Date.class) return new Date(((Date) value).getTime());
            if (type == Long.class || type == long.class) return ((Date) value).getTime();
        }
        if (type == String.class) {
            return value.toString();
        }
        if (value instanceof String && type != String.class) {
            return convert(new BigDecimal((String) value), type);
        }
        return value;
    }

    private static final class Property {
        String column;
        Method getter;
        Method setter;
        Class<?> type;
    }

    /** The table, columns and id of one entity class. */
    private static final class Mapping {
        final Class<?> clazz;
        final String table;
        final List<Property> columns = new ArrayList<Property>();
        Property id;
        boolean generated;

        Mapping(Class<?> clazz) {
            this.clazz = clazz;
            Table t = clazz.getAnnotation(Table.class);
            table = t != null && t.name().length() > 0 ? t.name() : clazz.getSimpleName();
            try {
                BeanInfo info = Introspector.getBeanInfo(clazz);
                for (PropertyDescriptor pd : info.getPropertyDescriptors()) {
                    Method getter = pd.getReadMethod();
                    if (getter == null) {
                        continue;
                    }
                    Column c = getter.getAnnotation(Column.class);
                    Id idMark = getter.getAnnotation(Id.class);
                    if (c == null && idMark == null) {
                        continue;
                    }
                    Property p = new Property();
                    p.column = c != null && c.name().length() > 0 ? c.name() : pd.getName();
                    p.getter = getter;
                    p.setter = pd.getWriteMethod();
                    p.type = getter.getReturnType();
                    columns.add(p);
                    if (idMark != null) {
                        id = p;
                        generated = getter.getAnnotation(GeneratedValue.class) != null;
                    }
                }
            } catch (Exception e) {
                throw new DaoException(e);
            }
            if (id == null) {
                throw new DaoException(clazz.getName() + " has no @Id getter");
            }
            Collections.sort(columns, (a, b) -> a.column.compareTo(b.column));
        }

        Object fill(ResultSet rs) throws SQLException {
            try {
                Object entity = clazz.newInstance();
                for (Property p : columns) {
                    write(p, entity, convert(rs.getObject(p.column), p.type));
                }
                return entity;
            } catch (InstantiationException e) {
                throw new DaoException(e);
            } catch (IllegalAccessException e) {
                throw new DaoException(e);
            }
        }
    }
}
