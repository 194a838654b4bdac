/*
 * Exercises several static helpers. It covers the cache (save, get, remove), weighted random
 * choice of channel ids from a config string with one cached instance, the level/experience table,
 * and CommonUtil's step search and sub-list. It also loads CommonUtil afresh from a jar built on
 * the fly, to check how its static lists are read. Coin amounts are compared exactly.
 */
package com.lormebex.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.apache.commons.logging.Log;
import org.springframework.util.ResourceUtils;

import com.google.common.io.Resources;

import org.junit.Test;

/** CacheUtil (over the cache stand-in), ChannelUtil, LevelUtil with CommonUtil, GTCoinUtil. */
public class SmallUtilsTest {

	@Test
	public void cacheSavesGetsAndRemoves() throws Exception {
		// A random cache name keeps this test's keys apart from any other entries.
		String cache = "test-" + UUID.randomUUID();
		assertTrue(CacheUtil.cacheSave(cache, "k", "v"));
		assertTrue(CacheUtil.cacheSave(cache, "hour", "h", CacheUtil.EXPIRE_TIME_ONE_HOUR));
		assertEquals("v", CacheUtil.cacheGet(cache, "k"));
		assertEquals("h", CacheUtil.cacheGet(cache, "hour"));
		// The same key under another cache name is not found.
		assertNull(CacheUtil.cacheGet("other-" + cache, "k"));

		assertTrue(CacheUtil.cacheRemove(cache, "k"));
		assertNull(CacheUtil.cacheGet(cache, "k"));
		// Removing a key that is already gone reports false.
		assertFalse(CacheUtil.cacheRemove(cache, "k"));
	}

	@Test
	public void channelUtilDrawsChannelsByWeight() {
		// Weights 20 and 80 plus 1 for "7", which has no weight, give a sample of 101 slots.
		ChannelUtil channels = ChannelUtil.getInstance("500:20,200:80,7");
		assertEquals(101, channels.getSampleLength());
		Map<String, Integer> weights = new HashMap<String, Integer>();
		weights.put("500", 20);
		weights.put("200", 80);
		weights.put("7", 1);
		assertEquals(weights, channels.getChannelFrequencies());
		// The same config string returns the cached instance.
		assertSame(channels, ChannelUtil.getInstance("500:20,200:80,7"));

		int count500 = 0;
		for (int i = 0; i < 5000; i++) {
			String[] drawn = channels.getChannelIdRandomlyArray();
			int index = Integer.parseInt(drawn[1]);
			// drawn[1] is the slot index: 0–19 map to "500", 20–99 to "200", and 100 to "7".
			assertEquals(index < 20 ? "500" : index < 100 ? "200" : "7", drawn[0]);
			if ("500".equals(channels.getChannelIdRandomly())) {
				count500++;
			}
		}
		// The expected count is 5000 × 20 / 101 ≈ 990; the band 750–1250 allows for chance.
		assertTrue("500 drawn " + count500 + " of 5000", count500 > 750 && count500 < 1250);

		// An empty config draws "" as an id and null as an array.
		ChannelUtil none = ChannelUtil.getInstance("");
		assertEquals("", none.getChannelIdRandomly());
		assertNull(none.getChannelIdRandomlyArray());
		// only the latest config is kept
		assertNotSame(channels, ChannelUtil.getInstance("500:20,200:80,7"));
	}

	@Test
	public void channelUtilGivesThreadsAskingAtOnceOneInstance() throws Exception {
		// In each round, eight threads ask at once for a config not seen before, and all must get
		// the same instance.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		for (int round = 0; round < 5; round++) {
			final String config = "c" + round + ":200000";
			List<Future<ChannelUtil>> got = new ArrayList<Future<ChannelUtil>>();
			for (int i = 0; i < 8; i++) {
				got.add(pool.submit(() -> ChannelUtil.getInstance(config)));
			}
			for (Future<ChannelUtil> one : got) {
				assertSame(got.get(0).get(), one.get());
			}
		}
		pool.shutdown();
	}

	@Test
	public void levelsFollowTheExpTableAndCommonUtilHelpers() {
		// Level 1 starts at 0 exp and level 2 at 36, so 35 is still level 1; 857 is level 10 and
		// 858 is level 11.
		assertEquals(Integer.valueOf(0), LevelUtil.getExpByLevel(1));
		assertEquals(Integer.valueOf(36), LevelUtil.getExpByLevel(2));
		assertEquals(Integer.valueOf(660), LevelUtil.getExpByLevel(10));
		assertEquals(Integer.valueOf(858), LevelUtil.getExpByLevel(11));
		assertEquals(Integer.valueOf(6510), LevelUtil.getExpByLevel(31));
		assertEquals(Integer.valueOf(1), LevelUtil.getLevelByExp(0));
		assertEquals(Integer.valueOf(1), LevelUtil.getLevelByExp(35));
		assertEquals(Integer.valueOf(2), LevelUtil.getLevelByExp(36));
		assertEquals(Integer.valueOf(10), LevelUtil.getLevelByExp(857));
		assertEquals(Integer.valueOf(11), LevelUtil.getLevelByExp(858));
		// Any exp past the table's end caps at level 500.
		assertEquals(Integer.valueOf(500), LevelUtil.getLevelByExp(Integer.MAX_VALUE));

		List<Integer> steps = Arrays.asList(10, 20, 30);
		// The result is the index of the last step not above the value: 25 lies between 20 and 30,
		// giving 1. A value below the first step still gives 0, and one past the last step gives
		// the last index.
		assertEquals(Integer.valueOf(1), CommonUtil.searchArray(steps, 25));
		assertEquals(Integer.valueOf(0), CommonUtil.searchArray(steps, 5));
		assertEquals(Integer.valueOf(2), CommonUtil.searchArray(steps, 35));

		List<Integer> five = Arrays.asList(1, 2, 3, 4, 5);
		// The arguments are start index and count: (1, 2) gives [2, 3]. (3, 4) is cut at the
		// list's end, giving [4, 5].
		assertEquals(Arrays.asList(2, 3), CommonUtil.subList(five, 1, 2));
		assertEquals(Arrays.asList(4, 5), CommonUtil.subList(five, 3, 4));
		// A start at or past the size, a zero count, or an empty list gives null.
		assertNull(CommonUtil.subList(five, 5, 2));
		assertNull(CommonUtil.subList(five, 0, 0));
		assertNull(CommonUtil.subList(Arrays.<Integer>asList(), 0, 1));
	}

	/** CommonUtil loaded afresh from a jar that holds its lists, all but ladylike.txt. */
	@Test
	public void commonUtilReadsListsInAJarAndLoadsWithOneMissing() throws Exception {
		// Writes a jar with each list path from topTypeMap except top/ladylike.txt. Only
		// top/topdownload.txt gets content; the other entries are empty.
		File jar = File.createTempFile("lists", ".jar");
		jar.deleteOnExit();
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		for (String path : CommonUtil.topTypeMap.values()) {
			if (!path.equals("top/ladylike.txt")) {
				out.putNextEntry(new JarEntry(path));
				out.write((path.equals("top/topdownload.txt") ? " g1 \ng2\n" : "").getBytes("UTF-8"));
			}
		}
		// Copies CommonUtil's own class bytes into the jar, so the new loader defines the class
		// itself and reruns its static initialiser.
		out.putNextEntry(new JarEntry("com/lormebex/sdk/util/CommonUtil.class"));
		out.write(Resources.toByteArray(CommonUtil.class.getResource("CommonUtil.class")));
		out.close();
		// The null parent hides the test classpath: only the jar and the jars holding
		// commons-logging's Log and Spring's ResourceUtils are visible.
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL(),
				Log.class.getProtectionDomain().getCodeSource().getLocation(),
				ResourceUtils.class.getProtectionDomain().getCodeSource().getLocation() }, null);
		ClassLoader old = Thread.currentThread().getContextClassLoader();
		// Lookups through the thread's context loader see the jar while the class initialises. The
		// finally block restores the old loader for later tests.
		Thread.currentThread().setContextClassLoader(loader);
		try {
			Class<?> fresh = Class.forName(CommonUtil.class.getName(), true, loader);
			// Lines are trimmed, so " g1 " becomes "g1".
			assertEquals(Arrays.asList("g1", "g2"), fresh.getField("downloadList").get(null));
			// The missing file gives an empty list instead of failing the class load.
			assertEquals(Collections.emptyList(), fresh.getField("ladylikeList").get(null));
		} finally {
			Thread.currentThread().setContextClassLoader(old);
		}
	}

	@Test
	public void gtCoinsAreTenPerDollarPlusTheBonusRateToTwoDecimals() {
		// 1.01 dollars gives 10.1 coins, and 0.333 gives 3.33 after rounding to two decimals. With
		// a 0.3 bonus, 10.1 × 1.3 gives 13.13.
		assertEquals(10.1f, GTCoinUtil.calCoin(1.01f), 0f);
		assertEquals(3.33f, GTCoinUtil.calCoin(0.333f), 0f);
		assertEquals(13.13f, GTCoinUtil.calCoinActivity(10.1f, 0.3f), 0f);
	}
}
