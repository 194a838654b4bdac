/*
 * Checks utilities that work on the running Spring context. JDBCUtils.getFromSql runs raw SQL and
 * fills a bean's fields by column name. ServiceUtil.getBean returns beans of the test context.
 * BeanUtil finds the web application context stored in a servlet context, and its beans, from a
 * servlet context or a request.
 */
package com.lormebex.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.GenericWebApplicationContext;

import com.lormebex.sdk.model.ThirdUser;
import com.lormebex.sdk.service.ThirdUserService;
import com.matrixjoy.dal.dao.Dao;

/** The utils that work on the started context: JDBCUtils, ServiceUtil, BeanUtil. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ContextUtilsTest {

	/** A test-only bean with the boxed types that JDBCUtils fills, named after third_users' columns. */
	public static class ThirdUserRow {
		/**
		 * The fields are private and the class has no setters, yet getFromSql fills them; unknown
		 * matches no column.
		 */
		private Long id;
		private String thirdPlatformUid;
		private Integer platformId;
		private Long regTime;
		private Date createTime;
		private Long regUserId;
		private Float unknown;
	}

	@Autowired
	private ApplicationContext context;
	@Autowired
	private Dao dao;
	@Autowired
	private ThirdUserService thirdUserService;

	@Test
	public void getFromSqlMapsRowsToBeansByColumnName() throws Exception {
		// A unique uid keeps the two rows apart from other runs in third_users.
		String uid = "jdbc-" + UUID.randomUUID();
		Date created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-06 07:08:09");
		long[] ids = new long[2];
		// Row 0 sets every field, while row 1 leaves uid, createTime and regUserId null to show
		// how SQL NULL is read. platformId (3, 4) and regTime (1000, 1001) differ by the loop
		// index.
		for (int i = 0; i < 2; i++) {
			ThirdUser user = new ThirdUser();
			user.setThirdPlatformUid(i == 0 ? uid : null);
			user.setPlatformId(3 + i);
			user.setRegTime(1000L + i);
			user.setCreateTime(i == 0 ? created : null);
			user.setRegUserId(i == 0 ? 77L : null);
			ids[i] = thirdUserService.save(user);
		}
		List<ThirdUserRow> rows = JDBCUtils.getFromSql(ThirdUserRow.class,
				"select * from third_users where id in (" + ids[0] + ", " + ids[1] + ") order by id");
		assertEquals(2, rows.size());
		ThirdUserRow first = rows.get(0), second = rows.get(1);
		assertEquals(Long.valueOf(ids[0]), first.id);
		assertEquals(uid, first.thirdPlatformUid);
		assertEquals(Integer.valueOf(3), first.platformId);
		assertEquals(Long.valueOf(1000L), first.regTime);
		// The Date is parsed with no milliseconds, so it compares equal after a round trip through
		// the column.
		assertEquals(created, first.createTime);
		assertEquals(Long.valueOf(77L), first.regUserId);
		// A field with no matching column stays null.
		assertNull(first.unknown);
		assertEquals(Integer.valueOf(4), second.platformId);
		// SQL NULL is read as 0 in a number field, as null in a String or Date field
		assertEquals(Long.valueOf(0L), second.regUserId);
		assertNull(second.thirdPlatformUid);
		assertNull(second.createTime);

		// a failing query gives an empty list
		assertTrue(JDBCUtils.getFromSql(ThirdUserRow.class, "select * from no_such_table").isEmpty());
	}

	@Test
	public void serviceUtilAndBeanUtilFindBeansOfTheContext() throws Exception {
		// The same instance as the autowired one, so ServiceUtil reads the context this test runs
		// in.
		assertSame(dao, ServiceUtil.getBean("dao"));

		MockServletContext servletContext = new MockServletContext();
		// BeanUtil throws IllegalStateException while no root web application context is stored in
		// the servlet context.
		try {
			BeanUtil.getBean(servletContext, "dao");
			fail("no web application context yet");
		} catch (IllegalStateException expected) {
		}
		// The web context's parent is the test context, so a lookup of "dao" falls through to the
		// parent and returns the same instance; refresh must run before any lookup.
		GenericWebApplicationContext web = new GenericWebApplicationContext(servletContext);
		web.setParent(context);
		web.refresh();
		// Stored under Spring's root attribute, which is where BeanUtil looks.
		servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, web);
		assertSame(web, BeanUtil.getContext(servletContext));
		assertSame(dao, BeanUtil.getBean(servletContext, "dao"));
		// The request form of getBean reaches the same context through the request's servlet
		// context.
		assertSame(thirdUserService, BeanUtil.getBean(new MockHttpServletRequest(servletContext), "thirdUserService"));
		web.close();
	}
}
