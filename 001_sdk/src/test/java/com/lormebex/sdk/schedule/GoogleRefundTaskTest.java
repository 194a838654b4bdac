/*
 * Checks two things through the Spring test context loaded from applicationContext.xml. First, the
 * scheduler registrar holds the expected cron expression for each of four task methods. Second, a
 * refund run leaves an order and its refund row unchanged when the active refund configuration
 * names a key file that is absent from GoogleRefundTask.BASE_FILE_LOCATION. The second test saves
 * its configuration, order and refund row through the services, calls the task method directly
 * instead of waiting for its schedule, and finally sets the configuration's status to 0.
 */
package com.lormebex.sdk.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTaskRegistrar;
import org.springframework.scheduling.support.ScheduledMethodRunnable;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.ReflectionTestUtils;

import com.lormebex.sdk.model.GoogleRefundData;
import com.lormebex.sdk.model.GoogleRefundInfo;
import com.lormebex.sdk.model.pay.UserOrder;
import com.lormebex.sdk.service.GoogleRefundDataService;
import com.lormebex.sdk.service.GoogleRefundInfoService;
import com.lormebex.sdk.service.UserOrderService;

/**
 * Job 4: the Google refund task is scheduled with the others; Google can't be reached here, and a
 * configuration whose key file is missing is logged and left, with no order touched.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class GoogleRefundTaskTest {

	@Autowired
	private ApplicationContext context;
	@Autowired
	private GoogleRefundTask googleRefundTask;
	@Autowired
	private GoogleRefundInfoService googleRefundInfoService;
	@Autowired
	private GoogleRefundDataService googleRefundDataService;
	@Autowired
	private UserOrderService userOrderService;

	@Test
	@SuppressWarnings("unchecked")
	public void theFourTasksAreScheduled() {
		// Each key is the target's simple class name, a dot and the method name, for example
		// "GoogleRefundTask.googleRefundSchedulerTask". A task that is not registered gives null
		// from crons.get, and that null fails its assertEquals.
		Map<String, String> crons = new HashMap<String, String>();
		// Spring 3.2's registrar has no getter for its cron tasks
		List<CronTask> tasks = (List<CronTask>) ReflectionTestUtils.getField(context.getBean(ScheduledTaskRegistrar.class), "cronTasks");
		for (CronTask task : tasks) {
			// The cast expects every registered cron task to wrap a ScheduledMethodRunnable; any
			// other kind of runnable would throw ClassCastException here.
			ScheduledMethodRunnable runnable = (ScheduledMethodRunnable) task.getRunnable();
			crons.put(runnable.getTarget().getClass().getSimpleName() + "." + runnable.getMethod().getName(), task.getExpression());
		}
		// Spring cron fields are second, minute, hour, day, month and weekday. So the day task
		// fires daily at 01:00:00, the week task on Mondays at 01:30, the refund task daily at
		// 15:00 and the package check at minute 0 of every hour.
		assertEquals("0 0 1 * * *", crons.get("TimedTask.daySchedulerTask"));
		assertEquals("0 30 1 * * MON", crons.get("TimedTask.weekSchedulerTask"));
		assertEquals("0 0 15 * * *", crons.get("GoogleRefundTask.googleRefundSchedulerTask"));
		assertEquals("0 0 * * * *", crons.get("PackageCheckTask.packageCheckSchedulerTask"));
	}

	@Test
	public void configurationWithoutItsKeyFileLeavesOrdersAlone() throws Exception {
		// A random package name keeps this configuration apart from rows left by earlier runs. The
		// same string is reused as the refund row's purchase token, which ties the two rows
		// together.
		String packageName = "com.game." + UUID.randomUUID().toString().replace("-", "");
		GoogleRefundInfo info = new GoogleRefundInfo();
		info.setAppId("1");
		info.setPackageName(packageName);
		info.setServiceAccountEmail("svc@example.com");
		info.setSecretFileName(packageName + ".p12");
		info.setStatus(1);
		// Status 1 makes this configuration one the task reads, as the reset to 0 at the end
		// shows. The id returned by save is stored on the object so that the later update hits
		// this row.
		info.setId(googleRefundInfoService.saveGoogleRefundInfo(info));
		// The whole scenario depends on the key file being absent, so this assertion stops the
		// test before the task runs if such a file exists.
		assertFalse(new File(GoogleRefundTask.BASE_FILE_LOCATION + info.getSecretFileName()).exists());

		UserOrder order = new UserOrder();
		order.setAppId(1L);
		// Order status 4 and refund status 0 are the values a processed refund would change. The
		// assertions after the run compare against exactly these values.
		order.setStatus(4);
		order.setCreatedAt(System.currentTimeMillis());
		Long orderId = userOrderService.saveUserOrder(order);
		GoogleRefundData data = new GoogleRefundData();
		data.setPurchaseToken(packageName);
		data.setOrderId(orderId);
		data.setStatus(0);
		Long dataId = googleRefundDataService.saveGoogleRefundData(data);

		// The task runs synchronously on the test thread, so everything it wrote is visible to the
		// reads below.
		googleRefundTask.googleRefundSchedulerTask();

		UserOrder after = userOrderService.getUserOrder(orderId);
		// The status is still 4, with no completion or callback time set, and the refund row is
		// still 0. Together these show that neither row was written.
		assertEquals(Integer.valueOf(4), after.getStatus());
		assertNull(after.getCompletedAt());
		assertNull(after.getCallbackAt());
		assertEquals(Integer.valueOf(0), googleRefundDataService.getGoogleRefundData(dataId).getStatus());

		// retired, so that later runs don't read it
		info.setStatus(0);
		googleRefundInfoService.updateGoogleRefundInfo(info);
	}
}
