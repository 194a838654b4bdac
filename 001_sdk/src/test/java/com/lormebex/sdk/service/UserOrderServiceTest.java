/*
 * Tests UserOrderService against the Spring context and its database. Orders are built from a
 * MockHttpServletRequest through add, read back, and looked up by app, user, trade id and status.
 * The gate, time-window and memo queries are checked on rows saved directly through the order
 * helper. Each order carries this instance's random appId, so the per-app counts see only the rows
 * of the running test.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.util.JDBCUtils;

/** Job 4: orders made from a pay request, their lookups, and the MyCard queries. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class UserOrderServiceTest {

	@Autowired
	private UserOrderService userOrderService;

	/**
	 * JUnit 4 creates a new instance for each test method, so each test gets its own app id, and
	 * counts such as the two orders of one app cannot pick up rows from another test.
	 */
	private final long appId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);

	/**
	 * The from, user-agent and devicetype inputs are set only when non-null, so a test can leave
	 * each one out; the country header is always TW. params are name/value pairs and must have an
	 * even length, or params[i + 1] goes out of bounds. The first service argument "42" is the
	 * user that the lookup by user 42 later finds.
	 */
	private UserOrder add(boolean isNew, String from, String agent, String deviceType, String... params) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		if (from != null) request.addParameter("from", from);
		if (agent != null) request.addHeader("user-agent", agent);
		if (deviceType != null) request.addParameter("devicetype", deviceType);
		request.addHeader("request-country-code", "TW");
		// Steps by two: params[i] is a parameter name and params[i + 1] its value.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		return isNew ? userOrderService.addUserOrderNew("42", 4.99f, appId, "x", "gems", "card", "m", 1, 7L, request)
				: userOrderService.addUserOrder("42", 4.99f, appId, "x", "gems", "card", "m", 1, 7L, request);
	}

	@Test
	public void addUserOrderStoresTheRequestAndTakesTheDeviceFromFromAgentAndDeviceType() throws Exception {
		// Taken before the call, so createdAt >= before shows the service stamps the time itself.
		long before = System.currentTimeMillis();
		// There is no from parameter, so the iPhone user-agent alone gives "ios".
		UserOrder order = add(false, null, "Mozilla/5.0 (iPhone; CPU iPhone OS 10_3)", null, "operator", "v6");
		UserOrder saved = userOrderService.getUserOrder(order.getId());
		assertEquals("ios", saved.getMobile());
		assertEquals("1", saved.getWebVer());
		assertEquals("v6", saved.getOperator());
		assertEquals("TW", saved.getCountry());
		// The currency is stored as "" rather than null, and realAmount is a copy of the amount
		// that was passed.
		assertEquals("", saved.getCurrency());
		assertEquals(Float.valueOf(4.99f), saved.getRealAmount());
		assertTrue(saved.getCreatedAt() >= before);
		assertNull(saved.getSubPayGateId());

		// An empty from acts like a missing one, so the Android user-agent decides.
		assertEquals("android", add(false, "", "Dalvik (Linux; U; Android 7.0)", null).getMobile());
		// from "pc" wins over an Android user-agent, and devicetype "web" in turn wins over from
		// "pc".
		assertEquals("pc", add(false, "pc", "Android", null).getMobile());
		assertEquals("web", add(false, "pc", "Android", "web").getMobile());
		// no from and no user-agent: no device
		assertEquals("", add(false, null, null, null).getMobile());
		// A webVer parameter replaces the default "1" that addUserOrder otherwise stores.
		assertEquals("3", add(false, null, null, null, "webVer", "3").getWebVer());
	}

	@Test
	public void addUserOrderNewDefaultsAndValues() throws Exception {
		// Unlike addUserOrder, addUserOrderNew stores "" for webVer, roleId and serverId when they
		// are absent, and 0 rather than null for subPayGateId.
		UserOrder plain = userOrderService.getUserOrder(add(true, null, "Android", null).getId());
		assertEquals("", plain.getWebVer());
		assertEquals("", plain.getRoleId());
		assertEquals("", plain.getServerId());
		assertEquals(Long.valueOf(0L), plain.getSubPayGateId());
		assertEquals("android", plain.getMobile());

		// from "ios" with no user-agent still gives "ios"; subPayGateId is parsed from its string
		// parameter into a Long.
		UserOrder full = userOrderService.getUserOrder(add(true, "ios", null, null, "webVer", "4", "roleId", "r9",
				"serverId", "s2", "subPayGateId", "1027000").getId());
		assertEquals("4", full.getWebVer());
		assertEquals("r9", full.getRoleId());
		assertEquals("s2", full.getServerId());
		assertEquals(Long.valueOf(1027000L), full.getSubPayGateId());
		assertEquals("ios", full.getMobile());
	}

	@Test
	public void lookupsByAppUserTradeIdAndStatus() throws Exception {
		UserOrder first = add(false, null, null, null);
		UserOrder second = add(false, null, null, null);
		String tradId = UUID.randomUUID().toString();
		// Only the second order gets a trade id and status 3, so the status and trade-id lookups
		// must return it alone.
		second.setTradId(tradId);
		second.setStatus(3);
		userOrderService.updateUserOrder(second);

		List<UserOrder> ofApp = userOrderService.getUserOrderByAppId(appId);
		assertEquals(2, ofApp.size());
		// Both orders belong to the app, and the first saved comes first in the list.
		assertEquals(first.getId(), ofApp.get(0).getId());
		assertEquals(2, userOrderService.getUserOrderByAppIdandUserId(appId, 42L).size());
		// A user with no orders gives null, not an empty list; the trade-id lookups behave the
		// same way.
		assertNull(userOrderService.getUserOrderByAppIdandUserId(appId, 43L));
		assertEquals(second.getId(), userOrderService.getUserOrderByTradId(tradId).get(0).getId());
		// getUserOrderByTradIdExist returns ids rather than orders, so its first element is
		// compared with getId().
		assertEquals(second.getId(), userOrderService.getUserOrderByTradIdExist(tradId).get(0));
		assertNull(userOrderService.getUserOrderByTradId("no-" + tradId));
		assertNull(userOrderService.getUserOrderByTradIdExist("no-" + tradId));
		List<UserOrder> paid = userOrderService.getUserOrderByAppIdAndStatus(appId, 3);
		assertEquals(1, paid.size());
		assertEquals(tradId, paid.get(0).getTradId());

		// TimedTask reads orders through JDBCUtils: boxed fields named after the columns, NULL as 0
		UserOrder read = JDBCUtils.getFromSql(UserOrder.class, "select * from user_orders where id = " + second.getId()).get(0);
		assertEquals(tradId, read.getTradId());
		// notifyCount was never set, and JDBCUtils turns the NULL column into 0.
		assertEquals(Integer.valueOf(0), read.getNotifyCount());
		assertEquals(second.getCreatedAt(), read.getCreatedAt());
	}

	/**
	 * Saves a row through saveUserOrder, without any request parsing, and returns its new id. Only
	 * the app, gate, status, creation time and memo are set.
	 */
	private Long order(long sub, int status, long createdAt, String memo) throws Exception {
		UserOrder o = new UserOrder();
		o.setAppId(appId);
		o.setSubPayGateId(sub);
		o.setStatus(status);
		o.setCreatedAt(createdAt);
		o.setMemo(memo);
		return userOrderService.saveUserOrder(o);
	}

	/**
	 * Collects the "id" value of each row into a set, so the query's row order does not affect the
	 * comparison.
	 */
	private static Set<Object> ids(List<Map<String, Object>> rows) {
		Set<Object> ids = new HashSet<Object>();
		for (Map<String, Object> row : rows) {
			ids.add(row.get("id"));
		}
		return ids;
	}

	@Test
	public void myCardQueriesTakePaidOrdersOfTheGateInTheWindowOrWithTheMemo() throws Exception {
		// The gate id reuses the random app id, so no other test's rows share it.
		long sub = appId;
		String memo = UUID.randomUUID().toString();
		// Five rows: status 3 at 1000 and status 4 at 3000 (the window's two ends), status 2 at
		// 2000 inside it, status 5 at 3001 just past it, and one on gate sub + 1.
		Long atStart = order(sub, 3, 1000L, memo);
		order(sub, 2, 2000L, memo);
		Long atEnd = order(sub, 4, 3000L, "other");
		order(sub, 5, 3001L, memo);
		order(sub + 1, 5, 2000L, memo);
		Set<Object> expected = new HashSet<Object>();
		expected.add(atStart);
		expected.add(atEnd);
		// Only the rows at 1000 and 3000 come back. This shows both ends are inclusive, that
		// status 2 is left out even inside the window, and that the other gate is excluded.
		assertEquals(expected, ids(userOrderService.getListByPayGateAndDate(sub, 1000L, 3000L)));
		// Of the three memo rows on this gate (statuses 3, 2 and 5), the query returns two, and
		// atStart is one of them. The memo row on gate sub + 1 never counts.
		assertEquals(2, userOrderService.getListByPayGateAndMemo(memo, sub).size());
		assertTrue(ids(userOrderService.getListByPayGateAndMemo(memo, sub)).contains(atStart));
		// An unknown memo gives an empty list here, not null.
		assertTrue(userOrderService.getListByPayGateAndMemo("no-" + memo, sub).isEmpty());
	}
}
