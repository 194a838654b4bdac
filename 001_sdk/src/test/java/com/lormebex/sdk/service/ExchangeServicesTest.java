/*
 * Checks three services against the store set up by applicationContext.xml: app exchanges picked
 * by their time window, per-device click and activation counts, and data records found by key.
 * Each test instance draws its own random appId and status, so the filters should see only rows
 * saved by that test. The assertions expect results in save (id) order. They also expect lookups
 * to return null, not an empty list, when nothing matches.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.AppExchange;
import com.lormebex.sdk.model.DataRecord;
import com.lormebex.sdk.model.StatisticsExchange;

/** Job 4: the exchanges of an app, their click and active statistics, and data records by key. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ExchangeServicesTest {

	@Autowired
	private AppExchangeService appExchangeService;
	@Autowired
	private StatisticsExchangeService statisticsExchangeService;
	@Autowired
	private DataRecordService dataRecordService;

	/**
	 * Drawn from [1e9, 9e12). JUnit builds a new instance for each test method, so every test gets
	 * its own app id, and the exchange and statistics lookups see only that test's rows.
	 */
	private final long appId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
	/**
	 * Drawn from [1000000, Integer.MAX_VALUE), so the status listings of exchanges and data
	 * records hold only the rows saved by the current test.
	 */
	private final int status = ThreadLocalRandom.current().nextInt(1000000, Integer.MAX_VALUE);

	/**
	 * Saves an exchange of this test's app and status with a window in epoch milliseconds and
	 * returns the generated id. An endAt of 0 stands for a window with no end.
	 */
	private Long exchange(long startAt, long endAt) throws Exception {
		AppExchange e = new AppExchange();
		e.setAppId(appId);
		e.setStatus(status);
		e.setStartAt(startAt);
		e.setEndAt(endAt);
		return appExchangeService.saveAppExchange(e);
	}

	@Test
	public void theExchangeOfAnAppIsTheFirstWhoseWindowIsOpenNow() throws Exception {
		// All four windows are placed around now. future starts in an hour. ended ran from two
		// hours ago to one hour ago. open and endless both started an hour ago; open ends in an
		// hour and endless has endAt 0. getAppExchangeData must skip future and ended and return
		// open, the earlier saved of the two live ones. After open is deleted it falls back to
		// endless, so an endAt of 0 counts as never ended.
		long now = System.currentTimeMillis();
		Long future = exchange(now + 3600000L, 0);
		Long ended = exchange(now - 7200000L, now - 3600000L);
		Long open = exchange(now - 3600000L, now + 3600000L);
		Long endless = exchange(now - 3600000L, 0);

		assertEquals(open, appExchangeService.getAppExchangeData(appId).getId());
		appExchangeService.deleteAppExchange(open);
		assertEquals(endless, appExchangeService.getAppExchangeData(appId).getId());

		// The status listing ignores the window and keeps save order, so future, ended and endless
		// come back in that order.
		List<AppExchange> all = appExchangeService.getAppExchangeByStatus(status);
		assertEquals(Arrays.asList(future, ended, endless), Arrays.asList(all.get(0).getId(), all.get(1).getId(), all.get(2).getId()));
		assertEquals(3, appExchangeService.getAppExchangeByAppId(appId).size());
		// An app with no exchanges gives null from both the list lookup and the single-exchange
		// lookup.
		assertNull(appExchangeService.getAppExchangeByAppId(appId + 1));
		assertNull(appExchangeService.getAppExchangeData(appId + 1));
	}

	@Test
	public void clicksCountPerDeviceAppAndExchangeAndActivationsGoToTheFirstRowOfDeviceAndExchange() throws Exception {
		String device = UUID.randomUUID().toString();
		// Derived from the random appId, so this exchange id is as unlikely to collide with other
		// runs as appId itself.
		long exchangeId = appId + 7;
		// Two clicks with the same app, exchange and device fold into one row with click 2. The
		// click from appId + 1 opens a second row for the same device and exchange.
		statisticsExchangeService.StatisticsExchangeClickData(appId, exchangeId, device);
		statisticsExchangeService.StatisticsExchangeClickData(appId, exchangeId, device);
		statisticsExchangeService.StatisticsExchangeClickData(appId + 1, exchangeId, device);
		// The activation carries no app id. It lands only on the appId row, the first saved for
		// this device and exchange, so that row reads active 1 while the appId + 1 row stays at 0.
		statisticsExchangeService.StatisticsExchangeActiveData(exchangeId, device);

		StatisticsExchange first = statisticsExchangeService.getStatisticsExchangeByDeviceIdAndAppIdAndExchangeId(appId, device, exchangeId);
		assertEquals(Integer.valueOf(2), first.getClick());
		assertEquals(Integer.valueOf(1), first.getActive());
		assertTrue(first.getCreateAt() > 0);
		StatisticsExchange other = statisticsExchangeService.getStatisticsExchangeByDeviceIdAndAppIdAndExchangeId(appId + 1, device, exchangeId);
		assertEquals(Integer.valueOf(1), other.getClick());
		assertEquals(Integer.valueOf(0), other.getActive());
		assertEquals(2, statisticsExchangeService.getStatisticsExchangeByDeviceIdAndExchangeId(device, exchangeId).size());

		// an activation without a click records nothing
		String unknown = UUID.randomUUID().toString();
		statisticsExchangeService.StatisticsExchangeActiveData(exchangeId, unknown);
		// The list lookup returns null, not an empty list, when the device has no rows.
		assertNull(statisticsExchangeService.getStatisticsExchangeByDeviceIdAndExchangeId(unknown, exchangeId));
		assertNull(statisticsExchangeService.getStatisticsExchangeByDeviceIdAndAppIdAndExchangeId(appId, device, exchangeId + 1));
	}

	@Test
	public void dataRecordsAreFoundByKeyAndListedByStatus() throws Exception {
		// The key is random, so an exact-key lookup can only hit record a. Record b's key extends
		// it with "-b", and a's id is still what the lookup returns.
		String key = UUID.randomUUID().toString();
		DataRecord a = new DataRecord();
		a.setDataKey(key);
		a.setStatus(status);
		Long aId = dataRecordService.saveDataRecord(a);
		DataRecord b = new DataRecord();
		b.setDataKey(key + "-b");
		b.setStatus(status);
		Long bId = dataRecordService.saveDataRecord(b);

		assertEquals(aId, dataRecordService.getDataRecordByDataKey(key).getId());
		assertNull(dataRecordService.getDataRecordByDataKey("no-" + key));
		// Both records share the random status and come back in save order. A status with no
		// records gives null.
		List<DataRecord> list = dataRecordService.getDataRecordByStatus(status);
		assertEquals(Arrays.asList(aId, bId), Arrays.asList(list.get(0).getId(), list.get(1).getId()));
		assertNull(dataRecordService.getDataRecordByStatus(status + 1));
	}
}
