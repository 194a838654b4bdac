/*
 * Runs a raw SQL query against the data source registered as "gump_users" in GroupConfig and turns
 * each row into a new instance of the given class using reflection. Each column name is turned
 * into a camel-case field name. The column's string value is then converted according to the
 * field's declared type: Long, Integer, String, Double, Float or Date. The result set, statement
 * and connection are closed after every query.
 */
package com.lormebex.sdk.util;

import com.matrixjoy.dal.config.GroupConfig;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public class JDBCUtils {
	private static Connection getConnection() throws Exception {

		Map<String, DataSource> map = GroupConfig.getInstance()
				.getDataSourceItemMap();
		// If no "gump_users" entry exists, map.get returns null and this call throws.
		DataSource dataSource = map.get("gump_users");

		return dataSource.getConnection();
	}

	public static <T> List<T> getFromSql(Class<T> clazz, String sql) throws Exception {

		List<T> listAll = new ArrayList<T>();
		// The connection is fetched outside the try, so a failure here reaches the caller instead
		// of producing an empty list.
		Connection con = getConnection();
		List<T> list = new ArrayList<T>();
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			pstmt = con.prepareStatement(sql);
			rs = pstmt.executeQuery();
			list = getObjectList(rs, clazz);
		} catch (Exception e) {
			e.printStackTrace();
			// A failing query or mapping is printed, and the caller gets an empty list. list is
			// only reassigned on success, so the finally block adds nothing to it.
			return listAll;
		} finally {
			close(rs, pstmt, con);
			listAll.addAll(list);
		}
		return listAll;
	}

	private static <T> List<T> getObjectList(ResultSet rs, Class<T> clazz)
			throws Exception {
		List<T> list = new ArrayList<T>();
		while (rs.next()) {
			Class cls = Class.forName(clazz.getName());
			// Each row gets a fresh instance created through the class's no-argument constructor.
			Object obj = cls.newInstance();

			ResultSetMetaData rsm = rs.getMetaData();
			int count = rsm.getColumnCount();
			for (int i = 1; i <= count; i++) {
				// column name
				String colName = rsm.getColumnName(i);
				String value = rs.getString(colName);
				// SQL NULL becomes "0" for numeric fields, which then get 0; String and Date fields
				// get null.
				boolean isNull = value == null;
				if (isNull) {
					value = "0";
				}
				Field field = null;
				try {
					// getDeclaredField only sees fields declared on the class itself, so columns
					// that match inherited fields, or no field at all, are skipped.
					field = cls.getDeclaredField(getFieldName(colName));

				} catch (Exception e) {

					continue;
				}
				field.setAccessible(true);
				// The type names are compared as text, so primitive fields such as long or int
				// match none of the branches and keep their default value.
				if (field.getType().toString().equals(Long.class.toString())) {
					field.set(obj, Long.valueOf(value));
				} else if (field.getType().toString()
						.equals(Integer.class.toString())) {
					field.set(obj, Integer.valueOf(value));
				} else if (field.getType().toString()
						.equals(String.class.toString())) {
					field.set(obj, isNull ? null : value);
				} else if (field.getType().toString()
						.equals(Double.class.toString())) {
					field.set(obj, Double.valueOf(value));
				} else if (field.getType().toString()
						.equals(Float.class.toString())) {
					field.set(obj, Float.valueOf(value));
				} else if (field.getType().toString()
						.equals(Date.class.toString())) {

					// Date columns must have the text form "yyyy-MM-dd HH:mm:ss". A ParseException
					// propagates and ends up as the empty list in getFromSql.
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					Date date = isNull ? null : sdf.parse(value.toString());
					field.set(obj, date);
				}
			}
			list.add((T) obj);
		}
		return list;
	}
	/**
	 * Each underscore is removed and the following character is upper-cased. For example,
	 * "user_name_id" becomes "userName_id" and then "userNameId".
	 */
	private static String getFieldName(String name) {

		// 目前只管理这种类型的命名，example_sd，在数据库中存_hump字串
		for (int i = 0; i < name.length(); i++) {
			String letter = name.substring(i, i + 1);
			if (letter.equals("_")) {
				String head = name.substring(0, i);
				String tail = name.substring(i + 1);
				StringBuffer sb = new StringBuffer();
				sb.append(head);
				sb.append(tail);
				name = sb.toString();
				String before = name.substring(0, i);

				String upper = name.substring(i, i + 1);
				String after = name.substring(i + 1);
				upper = upper.toUpperCase();
				StringBuffer sb1 = new StringBuffer();
				sb1.append(before);
				sb1.append(upper);
				sb1.append(after);
				name = sb1.toString();
			}
		}
		return name;
	}

	private static void close(ResultSet rs, PreparedStatement stmt,	Connection conn) {
		// Closes in reverse order of opening. Each close has its own catch, so one failure does
		// not stop the later closes.
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if (conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
