package com.lormebex.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import com.lormebex.sdk.model.pay.App;
import com.lormebex.sdk.service.AppService;

/** Helpers shared by the tests: fresh ids, the ids of a list, and an app's retirement after a test. */
public final class TestData {

	private TestData() {
	}

	public static long newId() {
		return ThreadLocalRandom.current().nextLong(1L << 40, 1L << 62);
	}

	public static <T> List<Long> ids(List<T> list) throws Exception {
		List<Long> ids = new ArrayList<Long>();
		for (T t : list) {
			ids.add((Long) t.getClass().getMethod("getId").invoke(t));
		}
		return ids;
	}

	/** Sets the app's status to 0, so that the tasks that scan active apps leave it alone. */
	public static void retireApp(AppService appService, long appId) throws Exception {
		App app = appService.getApp(appId);
		if (app != null) {
			app.setStatus(0);
			appService.updateApp(app);
		}
	}
}
