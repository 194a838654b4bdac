/*
 * Checks the gift services against the store: packages and their awards and wins, app gifts
 * filtered by status, locale, platform and validity, user gifts, and gift cards. Fresh ids from
 * TestData.newId and newGiftId keep each test's rows apart from other runs, and TestData.ids turns
 * a result list into its ids, so the assertions compare ids in save order. Across the services, an
 * empty match gives null rather than an empty list. Deletes return true only when a row was
 * removed.
 */
package com.lormebex.sdk.service;

import static com.lormebex.sdk.TestData.ids;
import static com.lormebex.sdk.TestData.newId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.gift.GiftPackage;
import com.lormebex.sdk.gift.GiftPackageAward;
import com.lormebex.sdk.gift.GiftPackageWin;
import com.lormebex.sdk.model.AppGift;
import com.lormebex.sdk.model.GiftCard;
import com.lormebex.sdk.model.UserGift;
import com.lormebex.sdk.util.TimeUtil;

/** Issue 6, job 1: gift packages, their awards and wins, app gifts, user gifts and gift cards. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class GiftServicesTest {

	/**
	 * One day in milliseconds, used to place app gift windows around the begin of today.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	@Autowired private GiftPackageService giftPackageService;
	@Autowired private GiftPackageAwardService giftPackageAwardService;
	@Autowired private GiftPackageWinService giftPackageWinService;
	@Autowired private AppGiftService appGiftService;
	@Autowired private UserGiftService userGiftService;
	@Autowired private GiftCardService giftCardService;

	/**
	 * Gift ids are ints, so they are drawn from [1000000, Integer.MAX_VALUE) rather than from the
	 * long ids of TestData.
	 */
	private static int newGiftId() {
		return ThreadLocalRandom.current().nextInt(1000000, Integer.MAX_VALUE);
	}

	/**
	 * Saves a package of the given app with the given status and returns its id.
	 */
	private Long savePackage(long appId, Integer status) throws Exception {
		GiftPackage p = new GiftPackage();
		p.setAppId(appId);
		p.setStatus(status);
		return giftPackageService.saveGiftPackage(p);
	}

	@Test
	public void packagesOfAnAppFilteredByStatus() throws Exception {
		long appId = newId();
		// The statuses are interleaved (1, 0, 1), so the status filter must drop the middle
		// package while keeping save order. The package of another app must not show up in either
		// listing.
		Long on1 = savePackage(appId, 1), off = savePackage(appId, 0), on2 = savePackage(appId, 1);
		Long other = savePackage(newId(), 1);

		assertEquals(Arrays.asList(on1, off, on2), ids(giftPackageService.getGiftPackageByAppId(appId)));
		assertEquals(Arrays.asList(on1, on2), ids(giftPackageService.getGiftPackageByAppIdAndStatus(appId, 1)));
		assertEquals(Arrays.asList(off), ids(giftPackageService.getGiftPackageByAppIdAndStatus(appId, 0)));
		// A status with no packages gives null, as does an app with none.
		assertNull(giftPackageService.getGiftPackageByAppIdAndStatus(appId, 2));
		assertNull(giftPackageService.getGiftPackageByAppId(newId()));

		GiftPackage p = giftPackageService.getGiftPackage(off);
		assertEquals(Long.valueOf(appId), p.getAppId());
		// Setting off to status 1 places it back in the status-1 list between on1 and on2, so the
		// order follows id, not update time.
		p.setStatus(1);
		giftPackageService.updateGiftPackage(p);
		assertEquals(Arrays.asList(on1, off, on2), ids(giftPackageService.getGiftPackageByAppIdAndStatus(appId, 1)));
		assertNull(giftPackageService.getGiftPackageByAppIdAndStatus(appId, 0));

		// The first delete removes the row and returns true. The second finds nothing and returns
		// false. Reading a missing id, or a null id, gives null.
		assertTrue(giftPackageService.deleteGiftPackage(other));
		assertFalse(giftPackageService.deleteGiftPackage(other));
		assertNull(giftPackageService.getGiftPackage(other));
		assertNull(giftPackageService.getGiftPackage(null));
	}

	@Test
	public void awardsOfAPackageAndWinsByAppUserAndPackage() throws Exception {
		long appId = newId(), user = newId(), otherUser = newId();
		Long pkg = savePackage(appId, 1), otherPkg = savePackage(appId, 1);
		List<Long> awards = new ArrayList<Long>();
		// Awards alternate between the two packages, and only those of pkg are kept. The lookup
		// must therefore return the first and third awards in that order.
		for (Long pk : new Long[] { pkg, otherPkg, pkg }) {
			GiftPackageAward a = new GiftPackageAward();
			a.setGiftPackageId(pk);
			Long id = giftPackageAwardService.saveGiftPackageAward(a);
			if (pk.equals(pkg)) {
				awards.add(id);
			}
		}
		assertEquals(awards, ids(giftPackageAwardService.getGiftPackageAwardByGiftPackageId(pkg)));
		// A package saved just now has no awards, so the lookup gives null.
		assertNull(giftPackageAwardService.getGiftPackageAwardByGiftPackageId(savePackage(appId, 1)));

		// Two users win pkg, and user also wins otherPkg. The three-key lookup has to use both
		// user and package to pick the right row, and a different app id finds nothing.
		Long win = saveWin(appId, user, pkg), otherWin = saveWin(appId, otherUser, pkg);
		saveWin(appId, user, otherPkg);
		assertEquals(win, giftPackageWinService.getGiftPackageWinByAppIdAndByUserIdAndgGiftPackageId(appId, user, pkg).getId());
		assertEquals(otherWin, giftPackageWinService.getGiftPackageWinByAppIdAndByUserIdAndgGiftPackageId(appId, otherUser, pkg).getId());
		assertNull(giftPackageWinService.getGiftPackageWinByAppIdAndByUserIdAndgGiftPackageId(newId(), user, pkg));
		// The package listing holds only pkg's wins in save order; the win on otherPkg is left
		// out.
		assertEquals(Arrays.asList(win, otherWin), ids(giftPackageWinService.getGiftPackageWinByGiftPackageId(pkg)));

		// Once win is deleted, the three-key lookup for user gives null and the package listing
		// shrinks to otherWin.
		assertTrue(giftPackageWinService.deleteGiftPackageWin(win));
		assertNull(giftPackageWinService.getGiftPackageWinByAppIdAndByUserIdAndgGiftPackageId(appId, user, pkg));
		assertEquals(Arrays.asList(otherWin), ids(giftPackageWinService.getGiftPackageWinByGiftPackageId(pkg)));
	}

	/**
	 * Saves a win of the given user on the given package of the app and returns its id.
	 */
	private Long saveWin(long appId, long userId, Long pkg) throws Exception {
		GiftPackageWin w = new GiftPackageWin();
		w.setAppId(appId);
		w.setUserId(userId);
		w.setGiftPackageId(pkg);
		return giftPackageWinService.saveGiftPackageWin(w);
	}

	/**
	 * Saves an app gift with its locales, platform and validity window in epoch milliseconds and
	 * returns its id.
	 */
	private Long saveAppGift(long appId, int giftId, int status, String locale, String second, String platform,
			long start, long end) throws Exception {
		AppGift g = new AppGift();
		g.setAppId(appId);
		g.setGiftId(giftId);
		g.setStatus(status);
		g.setLocaleName(locale);
		g.setSecondLocaleName(second);
		g.setPlatform(platform);
		g.setStartTime(start);
		g.setEndTime(end);
		return appGiftService.saveAppGift(g);
	}

	@Test
	public void appGiftsByGiftStatusLocalePlatformAndValidity() throws Exception {
		long appId = newId();
		String locale = "l-" + UUID.randomUUID(), second = "s-" + UUID.randomUUID();
		// Validity is judged against the begin of today as TimeUtil computes it, so the windows
		// below are offsets from that instant.
		long today = TimeUtil.getDayBegin(System.currentTimeMillis());
		int giftId = newGiftId();
		// The five gifts share the random locale. running spans yesterday to tomorrow. endsToday
		// has status 0 and starts and ends exactly at today. ended stops one millisecond before
		// today, and notYet starts one millisecond after it. ios has another platform and the
		// second locale "x-" + second.
		Long running = saveAppGift(appId, giftId, 1, locale, second, "android", today - DAY, today + DAY);
		Long endsToday = saveAppGift(appId, newGiftId(), 0, locale, second, "android", today, today);
		Long ended = saveAppGift(appId, newGiftId(), 1, locale, second, "android", today - 2 * DAY, today - 1);
		Long notYet = saveAppGift(appId, newGiftId(), 1, locale, second, "android", today + 1, today + DAY);
		Long ios = saveAppGift(appId, newGiftId(), 1, locale, "x-" + second, "ios", today - DAY, today + DAY);

		AppGift found = appGiftService.getAppGiftByGiftId(giftId);
		assertEquals(running, found.getId());
		assertEquals(locale, found.getLocaleName());
		assertNull(appGiftService.getAppGiftByGiftId(newGiftId()));
		// The app listing returns all five gifts in save order, whatever their status or window.
		assertEquals(Arrays.asList(running, endsToday, ended, notYet, ios), ids(appGiftService.getAppGiftByAppId(appId)));
		// Status 1 is shared with rows of other runs, so only containment is checked, not the
		// exact list.
		assertTrue(ids(appGiftService.getAppGiftByStatus(1)).containsAll(Arrays.asList(running, ended, notYet, ios)));
		assertFalse(ids(appGiftService.getAppGiftByStatus(1)).contains(endsToday));

		// Because the locale is random, these lists hold exactly this test's gifts. ended and
		// notYet appear, which shows the status-and-locale lookups ignore the window.
		assertEquals(Arrays.asList(running, ended, notYet, ios), ids(appGiftService.getAppGiftByStatusAndLocale(1, locale)));
		assertEquals(Arrays.asList(endsToday), ids(appGiftService.getAppGiftByStatusAndLocale(0, locale)));
		assertEquals(Arrays.asList(ios), ids(appGiftService.getAppGiftByStatusAndLocaleAndPlatform(1, locale, "ios")));
		assertNull(appGiftService.getAppGiftByStatusAndLocaleAndPlatform(0, locale, "ios"));
		// The second-locale lookup is an exact match, so ios, whose second locale is "x-" +
		// second, is left out. Passing the primary locale as a second locale finds nothing.
		assertEquals(Arrays.asList(running, ended, notYet), ids(appGiftService.getAppGiftByStatusAndSecondLocale(1, second)));
		assertNull(appGiftService.getAppGiftByStatusAndSecondLocale(1, locale));

		// valid today: started by the day's begin and not ended before it, whatever the status
		assertEquals(Arrays.asList(running, endsToday), ids(appGiftService.getValidAppGiftByLocaleAndPlatform(locale, "android")));
		// The android result held running and endsToday, so both window bounds are inclusive at
		// today. ended (end today − 1) and notYet (start today + 1) each miss by one millisecond.
		// The platform argument keeps ios apart from the android gifts.
		assertEquals(Arrays.asList(ios), ids(appGiftService.getValidAppGiftByLocaleAndPlatform(locale, "ios")));
		// The locale argument matches only the primary locale, so the second locale finds nothing
		// here.
		assertNull(appGiftService.getValidAppGiftByLocaleAndPlatform(second, "android"));

		// Deleting running frees its gift id, so the gift-id lookup then gives null.
		assertTrue(appGiftService.deleteAppGift(running));
		assertNull(appGiftService.getAppGiftByGiftId(giftId));
	}

	@Test
	public void giftsOfAUserAndTheUserAndGiftLookup() throws Exception {
		long user = newId();
		int gift = newGiftId(), otherGift = newGiftId();
		// user holds a (gift) and b (otherGift), and another user also holds gift. The
		// user-and-gift lookup must filter on both keys to return a.
		Long a = saveUserGift(user, gift), b = saveUserGift(user, otherGift);
		saveUserGift(newId(), gift);

		assertEquals(Arrays.asList(a, b), ids(userGiftService.getUserGiftByUserId(user)));
		assertEquals(a, userGiftService.getUserGiftByUserIdAndGiftId(user, gift).getId());
		assertEquals(Integer.valueOf(otherGift), userGiftService.getUserGiftByUserIdAndGiftId(user, otherGift).getGiftId());
		assertNull(userGiftService.getUserGiftByUserIdAndGiftId(user, newGiftId()));
		assertNull(userGiftService.getUserGiftByUserId(newId()));

		UserGift ug = userGiftService.getUserGift(b);
		// Moving b to gift leaves user with no otherGift row. After a is deleted, the lookup for
		// gift returns b.
		ug.setGiftId(gift);
		userGiftService.updateUserGift(ug);
		assertNull(userGiftService.getUserGiftByUserIdAndGiftId(user, otherGift));
		assertTrue(userGiftService.deleteUserGift(a));
		assertEquals(b, userGiftService.getUserGiftByUserIdAndGiftId(user, gift).getId());
	}

	/**
	 * Saves a gift of the given gift id for the user and returns its id.
	 */
	private Long saveUserGift(long userId, int giftId) throws Exception {
		UserGift g = new UserGift();
		g.setUserId(userId);
		g.setGiftId(giftId);
		return userGiftService.saveUserGift(g);
	}

	/**
	 * Saves a card of the given gift with the given status and returns its id.
	 */
	private Long saveCard(int giftId, int status) throws Exception {
		GiftCard c = new GiftCard();
		c.setGiftId(giftId);
		c.setStatus(status);
		return giftCardService.saveGiftCard(c);
	}

	@Test
	public void giftCardsGiveTheFirstFreeCardAndCountByStatus() throws Exception {
		int gift = newGiftId();
		// Three free cards (status 0) and one used card (status 1) of gift, plus one free card of
		// another gift that no count below includes.
		Long c1 = saveCard(gift, 0), c2 = saveCard(gift, 0), c3 = saveCard(gift, 0);
		saveCard(gift, 1);
		saveCard(newGiftId(), 0);

		// The list lookup returns only the first matching card by id, while the count covers every
		// match: 3 free, 1 used, 0 for status 2.
		assertEquals(Arrays.asList(c1), ids(giftCardService.getGiftCardByGiftIdAndStatus(gift, 0)));
		assertEquals(3, giftCardService.getGiftCardByGiftIdAndStatusCount(gift, 0));
		assertEquals(1, giftCardService.getGiftCardByGiftIdAndStatusCount(gift, 1));
		assertEquals(0, giftCardService.getGiftCardByGiftIdAndStatusCount(gift, 2));
		// A status with no cards gives null from the list lookup, while the count gives 0.
		assertNull(giftCardService.getGiftCardByGiftIdAndStatus(gift, 2));

		// handing out the first card moves the list on to the next one
		GiftCard card = giftCardService.getGiftCard(c1);
		// Marking c1 used moves it to the status-1 count (1 + 1 = 2), and the first free card
		// becomes c2.
		card.setStatus(1);
		giftCardService.updateGiftCard(card);
		assertEquals(Arrays.asList(c2), ids(giftCardService.getGiftCardByGiftIdAndStatus(gift, 0)));
		assertEquals(2, giftCardService.getGiftCardByGiftIdAndStatusCount(gift, 0));
		assertEquals(2, giftCardService.getGiftCardByGiftIdAndStatusCount(gift, 1));
		// Deleting c3 leaves c2 as the only free card, so the free count drops from 2 to 1.
		assertTrue(giftCardService.deleteGiftCard(c3));
		assertEquals(1, giftCardService.getGiftCardByGiftIdAndStatusCount(gift, 0));
	}
}
