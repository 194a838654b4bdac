/*
 * Checks which failed orders the daily and weekly tasks resend, by looking at what reaches the
 * game callback route that ServerRoutes registers on PlatformStandIn. The test saves two apps, one
 * active and one with status 0, whose pay callback URL points at the local server. It then saves
 * orders with chosen status, creation time and notify count, and runs a task directly. Afterwards
 * it sends a marker order id through MessageSender to tell when the consumer has caught up. Posted
 * order ids are read back by parsing the form bodies recorded by the server, keeping only those of
 * the two test apps.
 */
package com.lormebex.sdk.schedule;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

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
import com.lormebex.sdk.activemq.MessageSender;
import com.lormebex.sdk.model.pay.App;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.service.AppService;
import com.lormebex.sdk.service.UserOrderService;
import com.lormebex.sdk.standin.PlatformStandIn;
import com.lormebex.sdk.standin.ServerRoutes;

/**
 * Job 2: the daily and weekly tasks send failed orders to the queue again; what they send is seen
 * where the queue's consumer posts it, at the stand-in's game callback.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class TimedTaskTest {

	private static PlatformStandIn standIn;

	@Autowired
	private TimedTask timedTask;
	@Autowired
	private MessageSender messageSender;
	@Autowired
	private AppService appService;
	@Autowired
	private UserOrderService userOrderService;

	private final long appId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
	/**
	 * Start of today in the system zone, in epoch milliseconds; order times are set relative to
	 * it. For example, midnight - 12 * hour falls at noon yesterday, and midnight - 60 * hour
	 * falls two and a half days back.
	 */
	private final long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

	@BeforeClass
	public static void startStandIn() throws Exception {
		standIn = PlatformStandIn.start(0);
		ServerRoutes.register(standIn);
	}

	@AfterClass
	public static void stopStandIn() {
		standIn.stop();
	}

	private void app(long id, int status) throws Exception {
		App app = new App();
		app.setId(id);
		app.setAppPayKey("k");
		app.setCallBackPayUrl("http://127.0.0.1:" + standIn.getPort() + ServerRoutes.GAME_CALLBACK);
		app.setStatus(status);
		appService.saveApp(app);
	}

	private long order(long app, int status, long createdAt, int notifyCount) throws Exception {
		UserOrder order = new UserOrder();
		order.setAppId(app);
		order.setUserId("0"); // no such user: the callback sets no first recharge
		order.setProduct("gems");
		order.setExtraInfo("");
		order.setCurrency("USD");
		order.setServerId("s");
		order.setRoleId("r");
		order.setStatus(status);
		order.setCreatedAt(createdAt);
		order.setNotifyCount(notifyCount);
		return userOrderService.saveUserOrder(order);
	}

	/**
	 * Sends the marker after what the task sent; once the marker is posted, the consumer has taken
	 * everything before it. The order ids posted for the two apps so far.
	 */
	private Set<Long> postedAfter(long marker) throws Exception {
		messageSender.sendMessage(marker + "");
		// Polls up to 100 times at 100 ms each, about ten seconds, for the marker's id. If the
		// marker never appears the loop simply ends, and the caller's assertion compares whatever
		// was posted by then.
		for (int i = 0; i < 100 && !posted().contains(marker); i++) {
			Thread.sleep(100);
		}
		Thread.sleep(300);
		return posted();
	}

	private Set<Long> posted() {
		Set<Long> ids = new HashSet<Long>();
		for (PlatformStandIn.Request request : standIn.getRequests()) {
			Map<String, String> form = new HashMap<String, String>();
			for (NameValuePair pair : URLEncodedUtils.parse(request.body, StandardCharsets.UTF_8)) {
				form.put(pair.getName(), pair.getValue());
			}
			// Only requests whose appId field names one of the two test apps count, which ignores
			// other posts to the shared server. For a matching post without an orderId field,
			// Long.valueOf(null) throws NumberFormatException.
			if ((appId + "").equals(form.get("appId")) || (appId + 1 + "").equals(form.get("appId"))) {
				ids.add(Long.valueOf(form.get("orderId")));
			}
		}
		return ids;
	}

	/** Later runs of the schedules leave this test's rows alone. */
	@After
	public void retireApp() throws Exception {
		TestData.retireApp(appService, appId);
	}

	@Test
	public void failedOrdersOfActiveAppsInTheWindowNotifiedFewerThanTenTimesAreSent() throws Exception {
		// appId is active with status 1 and appId + 1 is inactive with status 0; the retire step
		// after the test handles only appId.
		app(appId, 1);
		app(appId + 1, 0);
		long hour = 3600 * 1000L;
		// Only this order matches the daily run: status 5, created yesterday, notified 9 times.
		// Each of the other orders differs in one point: created 60 hours back, notified 10 times,
		// status 3, created today, created 8 days back, or owned by the inactive app.
		long yesterday = order(appId, 5, midnight - 12 * hour, 9);
		long threeDaysAgo = order(appId, 5, midnight - 60 * hour, 0);
		order(appId, 5, midnight - 12 * hour, 10);
		order(appId, 3, midnight - 12 * hour, 0);
		order(appId, 5, midnight + 1000, 0);
		order(appId, 5, midnight - 8 * 24 * hour, 0);
		order(appId + 1, 5, midnight - 12 * hour, 0);
		// The markers are status 3 orders created at midnight, so neither task picks them up. They
		// reach the callback only because postedAfter sends their ids to the queue directly.
		long marker1 = order(appId, 3, midnight, 0), marker2 = order(appId, 3, midnight, 0);

		timedTask.daySchedulerTask();
		// The daily run adds only yesterday's order. The weekly run then adds threeDaysAgo but not
		// the 8-day-old order. posted() returns an accumulated set, so the second expectation
		// still holds the earlier ids, and a repeat post of yesterday's order would not show.
		assertEquals(new HashSet<Long>(Arrays.asList(yesterday, marker1)), postedAfter(marker1));

		timedTask.weekSchedulerTask();
		assertEquals(new HashSet<Long>(Arrays.asList(yesterday, marker1, threeDaysAgo, marker2)), postedAfter(marker2));
	}
}
