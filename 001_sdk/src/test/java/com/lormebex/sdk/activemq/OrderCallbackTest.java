/*
 * Runs inside the Spring context of applicationContext.xml, with one PlatformStandIn HTTP server
 * per class that records every request it receives. Each test saves an app whose callback URL
 * points at standIn, plus pay gates, users and orders under a random app id. It then triggers the
 * callback through messageSender or calls CallBackHelper directly. Finally it reads back the
 * order's status, notify count and completion time, the first-recharge time, and the forms that
 * standIn recorded, recomputing their sig from the pay key.
 */
package com.lormebex.sdk.activemq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.TestData;
import com.lormebex.sdk.core.OrderConstant;
import com.lormebex.sdk.model.AppUser;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.model.pay.App;
import com.lormebex.sdk.model.pay.AppPayGate;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.service.AppPayGateService;
import com.lormebex.sdk.service.AppService;
import com.lormebex.sdk.service.AppUserService;
import com.lormebex.sdk.service.UserOrderService;
import com.lormebex.sdk.service.UserService;
import com.lormebex.sdk.standin.PlatformStandIn;
import com.lormebex.sdk.standin.ServerRoutes;

/** Job 1: an order id sent through the queue is called back to the app's game server (CallBackHelper). */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class OrderCallbackTest {

	/**
	 * Shared by all tests, so its recorded requests pile up across them; posted() filters them by
	 * order id to keep the tests apart.
	 */
	private static PlatformStandIn standIn;

	@Autowired
	private MessageSender messageSender;
	@Autowired
	private AppService appService;
	@Autowired
	private AppPayGateService appPayGateService;
	@Autowired
	private UserOrderService userOrderService;
	@Autowired
	private UserService userService;
	@Autowired
	private AppUserService appUserService;

	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh app id and pay key.
	 */
	private final long appId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
	private final String payKey = UUID.randomUUID().toString();

	@BeforeClass
	public static void startStandIn() throws Exception {
		standIn = PlatformStandIn.start(0);
		ServerRoutes.register(standIn);
		// Answers status 200 with the body fail; callbackAnsweredOtherwiseIsRetriedOnceAndFails
		// expects this to count as a failed callback, so the body decides, not the status.
		standIn.route("/game/refuse", request -> new PlatformStandIn.Response(200, "text/plain", "fail"));
	}

	@AfterClass
	public static void stopStandIn() {
		standIn.stop();
	}

	static String url(String path) {
		return "http://127.0.0.1:" + standIn.getPort() + path;
	}

	private void app(long id, String path) throws Exception {
		App app = new App();
		app.setId(id);
		app.setAppPayKey(payKey);
		app.setCallBackPayUrl(url(path));
		app.setStatus(1);
		appService.saveApp(app);
	}

	private void gate(long channelId, int showWin, String rebate, String noRebatePrefix) throws Exception {
		AppPayGate gate = new AppPayGate();
		gate.setAppId(appId);
		gate.setChannelId(channelId);
		gate.setSubPayGateId(77L);
		gate.setIsPayShowWin(showWin);
		gate.setRebate(rebate);
		// The tests expect products starting with this prefix, case aside, to get paymentRebate
		// 0%: vipPack under VIP gives 0%, while gems100 under vip keeps the gate's 10%.
		gate.setNoRebatePreix(noRebatePrefix);
		appPayGateService.saveAppPayGate(gate);
	}

	private UserOrder order(long app, int status, String userId, long channelId, String product, String operator) throws Exception {
		UserOrder order = new UserOrder();
		order.setAppId(app);
		order.setUserId(userId);
		order.setChannelId(channelId);
		order.setSubPayGateId(77L);
		order.setProduct(product);
		order.setExtraInfo("extra");
		order.setCurrency("USD");
		order.setAmount(4.99f);
		order.setRealAmount(4.99f);
		order.setServerId("s1");
		order.setRoleId("r1");
		order.setStatus(status);
		// Null for ordinary users; the tests pass v6 when userId holds an AppUser id, and then
		// expect the AppUser's first recharge to be set instead.
		order.setOperator(operator);
		order.setCreatedAt(System.currentTimeMillis());
		// The id comes back from the save and is set on the object, because posted() and the
		// read-backs look orders up by it.
		order.setId(userOrderService.saveUserOrder(order));
		return order;
	}

	/** The forms posted to the stand-in for that order, oldest first. */
	static List<Map<String, String>> posted(Long orderId) {
		List<Map<String, String>> forms = new ArrayList<Map<String, String>>();
		for (PlatformStandIn.Request request : standIn.getRequests()) {
			// A TreeMap keeps the keys sorted, which assertSigned relies on when it rebuilds the
			// signed string.
			Map<String, String> form = new TreeMap<String, String>();
			for (NameValuePair pair : URLEncodedUtils.parse(request.body, StandardCharsets.UTF_8)) {
				form.put(pair.getName(), pair.getValue());
			}
			// Requests for other orders, or with no orderId at all, are skipped.
			if (String.valueOf(orderId).equals(form.get("orderId"))) {
				forms.add(form);
			}
		}
		return forms;
	}

	/** sig: MD5 of the other parameters' sorted k=v pairs joined by &, then the app's pay key. */
	private void assertSigned(Map<String, String> form) throws Exception {
		StringBuilder pairs = new StringBuilder();
		for (Map.Entry<String, String> e : form.entrySet()) {
			if (!e.getKey().equals("sig")) {
				// Values are URL-encoded again as UTF-8, and a null one, from a name sent without
				// a value, counts as empty; for example paymentRebate=10% becomes
				// paymentRebate=10%25 in the joined string.
				pairs.append(pairs.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue() == null ? "" : URLEncoder.encode(e.getValue(), "utf-8"));
			}
		}
		// With keys amount, appId and paymentRebate, the hashed text would be
		// amount=4.99&appId=123&paymentRebate=10%25 followed directly by the pay key, with no
		// separator.
		assertEquals(DigestUtils.md5Hex(pairs + payKey), form.get("sig"));
	}

	private User user() throws Exception {
		User user = new User();
		user.setAppId(appId);
		user.setDeviceId(UUID.randomUUID().toString());
		user.setId(userService.saveUser(user));
		return user;
	}

	/** Later runs of the schedules leave this test's rows alone. */
	@After
	public void retireApp() throws Exception {
		// Runs after every test, including a failed one; only this test's appId is retired, and
		// TestData does nothing if no app row was saved.
		TestData.retireApp(appService, appId);
	}

	@Test
	public void orderIdThroughTheQueueIsPostedSignedAndFinished() throws Exception {
		app(appId, ServerRoutes.GAME_CALLBACK);
		gate(5L, 0, "10%", "vip");
		User user = user();
		UserOrder order = order(appId, OrderConstant.ORDER_PAYED, user.getId() + "", 5L, "gems100", null);
		long before = System.currentTimeMillis();

		// The result arrives later, so the loop below polls for it.
		messageSender.sendMessage(order.getId() + "");
		// the user's first recharge is the callback's last write
		for (int i = 0; i < 100 && userService.getUser(user.getId()).getFirstRechargeTime() == null; i++) {
			// Up to 100 pauses of 100 ms, about 10 seconds in all.
			Thread.sleep(100);
		}
		// A time that is still null after the wait is unboxed here, so the test throws
		// NullPointerException rather than failing an assertion.
		assertTrue(userService.getUser(user.getId()).getFirstRechargeTime() >= before);
		UserOrder saved = userOrderService.getUserOrder(order.getId());
		assertEquals(Integer.valueOf(OrderConstant.ORDER_FINISH_SUCCESS), saved.getStatus());
		assertEquals(Integer.valueOf(1), saved.getNotifyCount());
		assertTrue(saved.getCompletedAt() >= before);

		List<Map<String, String>> forms = posted(order.getId());
		assertEquals(1, forms.size());
		Map<String, String> form = forms.get(0);
		assertEquals(appId + "", form.get("appId"));
		assertEquals(user.getId() + "", form.get("userId"));
		assertEquals("gems100", form.get("product"));
		// The float 4.99f is expected to be posted as the text 4.99.
		assertEquals("4.99", form.get("amount"));
		assertEquals("r1", form.get("roleId"));
		assertEquals("77", form.get("subPayGateId"));
		assertEquals("10%", form.get("paymentRebate"));
		assertSigned(form);
	}

	@Test
	public void rebateFollowsThePayGateAndV6OrdersSetTheAppUsersFirstRecharge() throws Exception {
		app(appId, ServerRoutes.GAME_CALLBACK);
		gate(5L, 0, "10%", "VIP");
		gate(6L, 1, "20%", null);
		AppUser appUser = new AppUser();
		appUser.setAppId(appId);
		appUser.setPlayerId(UUID.randomUUID().toString());
		appUser.setId(appUserService.saveAppUser(appUser));

		UserOrder noRebate = order(appId, OrderConstant.ORDER_PAYED, appUser.getId() + "", 5L, "vipPack", "v6");
		// Called directly, the callback has posted and saved by the time it returns, so no polling
		// is needed.
		assertTrue(CallBackHelper.getInstance().callBackGameServer(noRebate.getId()));
		Map<String, String> form = posted(noRebate.getId()).get(0);
		assertEquals("0%", form.get("paymentRebate"));
		assertSigned(form);
		assertNotNull(appUserService.getAppUser(appUser.getId()).getFirstRechargeTime());

		// a pay gate that shows its discount adds no paymentRebate; a failed order is called back again
		UserOrder shown = order(appId, OrderConstant.ORDER_FINISH_FAIL, appUser.getId() + "", 6L, "gems", "v6");
		assertTrue(CallBackHelper.getInstance().callBackGameServer(shown.getId()));
		form = posted(shown.getId()).get(0);
		assertFalse(form.containsKey("paymentRebate"));
		assertSigned(form);
	}

	@Test
	public void orderWithoutExtraInfoServerAndRoleIsSignedAndFinished() throws Exception {
		app(appId, ServerRoutes.GAME_CALLBACK);
		UserOrder order = order(appId, OrderConstant.ORDER_PAYED, user().getId() + "", 5L, "gems", null);
		// These are cleared after the save and written back with updateUserOrder, so the order the
		// callback reads has none of the three.
		order.setExtraInfo(null);
		order.setServerId(null);
		order.setRoleId(null);
		userOrderService.updateUserOrder(order);
		assertTrue(CallBackHelper.getInstance().callBackGameServer(order.getId()));
		// Only the sig is checked, whatever form the emptied fields took in the post.
		assertSigned(posted(order.getId()).get(0));
	}

	@Test
	public void unpaidFinishedAndApplessOrdersAreLeftAlone() throws Exception {
		app(appId, ServerRoutes.GAME_CALLBACK);
		User user = user();
		List<UserOrder> orders = new ArrayList<UserOrder>();
		orders.add(order(appId, OrderConstant.ORDER_PAYING, user.getId() + "", 5L, "gems", null));
		orders.add(order(appId, OrderConstant.ORDER_FINISH_SUCCESS, user.getId() + "", 5L, "gems", null));
		// appId + 1 has no App row, since only appId was saved; this is the appless case.
		orders.add(order(appId + 1, OrderConstant.ORDER_PAYED, user.getId() + "", 5L, "gems", null));
		for (UserOrder order : orders) {
			assertFalse(CallBackHelper.getInstance().callBackGameServer(order.getId()));
			UserOrder saved = userOrderService.getUserOrder(order.getId());
			// An unchanged status and a null notify count show the callback stopped before any
			// attempt.
			assertEquals(order.getStatus(), saved.getStatus());
			assertNull(saved.getNotifyCount());
			assertTrue(posted(order.getId()).isEmpty());
		}
		assertFalse(CallBackHelper.getInstance().callBackGameServer(-1L));
		assertNull(userService.getUser(user.getId()).getFirstRechargeTime());
	}

	/** Takes CallBackHelper's 30 s pause before its one retry. */
	@Test
	public void callbackAnsweredOtherwiseIsRetriedOnceAndFails() throws Exception {
		app(appId, "/game/refuse");
		User user = user();
		UserOrder order = order(appId, OrderConstant.ORDER_PAYED, user.getId() + "", 5L, "gems", null);
		assertFalse(CallBackHelper.getInstance().callBackGameServer(order.getId()));
		UserOrder saved = userOrderService.getUserOrder(order.getId());
		assertEquals(Integer.valueOf(OrderConstant.ORDER_FINISH_FAIL), saved.getStatus());
		// Two notifications: the first attempt plus the one retry, both refused.
		assertEquals(Integer.valueOf(2), saved.getNotifyCount());
		// No completion time is written when every attempt fails.
		assertNull(saved.getCompletedAt());
		assertEquals(2, posted(order.getId()).size());
		assertNull(userService.getUser(user.getId()).getFirstRechargeTime());
	}
}
