/*
 * Tests AppService, AppChannelService and AppCountryService through the Spring context. Each test
 * instance draws a random appId. It saves apps, channels and countries under that id, then checks
 * the lookups by status, H5 flag, channel id and country id. Several lookups are expected to give
 * null, not an empty list, when nothing matches. Updates and deletes are checked by reading the
 * rows again. Whether an app is in a result is checked with TestData.ids.
 */
package com.lormebex.sdk.service;

import static com.lormebex.sdk.TestData.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.pay.App;
import com.lormebex.sdk.model.pay.AppChannel;
import com.lormebex.sdk.model.pay.AppCountry;

/** Job 1: apps by status and H5 flag, an app's channel by channel id, the countries of an app. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class AppServiceTest {

	@Autowired
	private AppService appService;
	@Autowired
	private AppChannelService appChannelService;
	@Autowired
	private AppCountryService appCountryService;

	/**
	 * Tests use appId, appId + 1 and appId + 2; with the upper bound of 9,000,000,000,000 these
	 * stay far from overflow.
	 */
	private final long appId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);

	/**
	 * The caller picks the App id, and saveApp is expected to return that same id rather than a
	 * generated one.
	 */
	private App app(long id, int status, int h5) throws Exception {
		App app = new App();
		app.setId(id);
		app.setName("app-" + id);
		app.setStatus(status);
		app.setIsH5Game(h5);
		assertEquals(Long.valueOf(id), appService.saveApp(app));
		return app;
	}

	@Test
	public void appsByStatusAndH5FlagFollowUpdatesAndDelete() throws Exception {
		// The first app is online and an H5 game; the second is status 0 and not H5, so each
		// filter below must keep only the first.
		app(appId, 1, 1);
		app(appId + 1, 0, 0);
		assertTrue(ids(appService.getAppByStatus(1)).contains(appId));
		assertTrue(!ids(appService.getAppByStatus(1)).contains(appId + 1));
		assertTrue(ids(appService.getAppByIsH5Game(1)).contains(appId));
		assertTrue(!ids(appService.getAppByIsH5Game(1)).contains(appId + 1));
		// no app has this status: null, not an empty list
		assertNull(appService.getAppByStatus(-7654321));

		// Reads the stored app back and switches it to status 0, so the status-0 lookup must now
		// include it.
		App off = appService.getApp(appId);
		off.setStatus(0);
		appService.updateApp(off);
		assertTrue(ids(appService.getAppByStatus(0)).contains(appId));

		// deleteApp reports true for a removed row, and getApp then gives null.
		assertTrue(appService.deleteApp(appId + 1));
		assertNull(appService.getApp(appId + 1));
	}

	@Test
	public void channelOfAppByChannelIdAndCountriesOfApp() throws Exception {
		// Saves channels 1 and 2 for the app, both status 1.
		for (long channelId = 1; channelId <= 2; channelId++) {
			AppChannel ch = new AppChannel();
			ch.setAppId(appId);
			ch.setChannelId(channelId);
			ch.setStatus(1);
			appChannelService.saveAppChannel(ch);
		}
		AppChannel second = appChannelService.getAppChannelByAppIdAndChannelId(appId, 2L);
		assertEquals(Long.valueOf(2L), second.getChannelId());
		assertEquals(Long.valueOf(appId), second.getAppId());
		// Channel 3 was never saved, so the single-row lookup gives null.
		assertNull(appChannelService.getAppChannelByAppIdAndChannelId(appId, 3L));
		List<AppChannel> channels = appChannelService.getAppChannelByAppId(appId);
		assertEquals(2, channels.size());
		// The app's channels are expected in save order, channel 1 first.
		assertEquals(Long.valueOf(1L), channels.get(0).getChannelId());
		// Deletion goes by the row id, not the channel id, leaving one channel.
		assertTrue(appChannelService.deleteAppChannel(second.getId()));
		assertEquals(1, appChannelService.getAppChannelByAppId(appId).size());

		// A random country id means only this test's row can match the lookup by country.
		long countryId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
		AppCountry ac = new AppCountry();
		ac.setAppId(appId);
		ac.setCountryId(countryId);
		ac.setStatus(1);
		Long id = appCountryService.saveAppCountry(ac);
		assertEquals(1, appCountryService.getAppCountryByAppId(appId).size());
		assertEquals(id, appCountryService.getAppCountryByCountryId(countryId).get(0).getId());
		// appId + 2 has no countries, and the list lookup gives null.
		assertNull(appCountryService.getAppCountryByAppId(appId + 2));
	}
}
