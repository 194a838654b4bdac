/*
 * Tests how coin records are created and looked up, how the coin configuration and coin data are
 * queried, and how third-user coin accounts are found and merged into a platform account. Records,
 * third-user accounts and platform accounts are linked by different ids depending on the user
 * type, and the tests check each link. Ids and statuses are random so lookups only see this run's
 * rows. The binding test depends on call order: a credit, then copyThirdAccount2UserGumpCoin, then
 * a debit and a second copy.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.core.OrderConstant;
import com.lormebex.sdk.model.AppUser;
import com.lormebex.sdk.model.GumpCoinConf;
import com.lormebex.sdk.model.GumpCoinData;
import com.lormebex.sdk.model.ThirdUserGumpCoin;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.model.UserGumpCoin;
import com.lormebex.sdk.model.UserGumpCoinRecord;
import com.lormebex.sdk.model.pay.UserOrder;

/** Job 3: coin records, the coin configuration and data, third-user coin accounts and balances. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class CoinAccountsAndRecordsTest {

	@Autowired
	private UserGumpCoinRecordService userGumpCoinRecordService;
	@Autowired
	private GumpCoinConfService gumpCoinConfService;
	@Autowired
	private GumpCoinDataService gumpCoinDataService;
	@Autowired
	private ThirdUserGumpCoinService thirdUserGumpCoinService;
	@Autowired
	private UserGumpCoinService userGumpCoinService;
	@Autowired
	private UserService userService;

	/**
	 * Random ids from 1,000,000,000 to 9,000,000,000,000 for orders, apps and users.
	 */
	private static long rnd() {
		return ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
	}

	/**
	 * A status from 1,000,000 up to Integer.MAX_VALUE, so status + 1 at 549 and 563 cannot
	 * overflow and matches no row.
	 */
	private static int status() {
		return ThreadLocalRandom.current().nextInt(1000000, Integer.MAX_VALUE);
	}

	/**
	 * Saves a user with a random platform user id; the tests then use u.getId(), which saveUser is
	 * expected to fill in.
	 */
	private User user(int platformId) throws Exception {
		User u = new User();
		u.setPlatformId(platformId);
		u.setPlatformUserId(rnd());
		userService.saveUser(u);
		return u;
	}

	@Test
	public void recordsOfPlatformThirdAndAppUsersKeepTheFloatsDecimalsAndAreListedByRegUser() throws Exception {
		// None of these objects is saved; they only supply ids to initGTCoinRecord.
		UserOrder o = new UserOrder();
		o.setId(rnd());
		o.setAppId(rnd());
		User platform = new User();
		platform.setId(rnd());
		platform.setPlatformId(1);
		platform.setPlatformUserId(rnd());
		User third = new User();
		third.setId(rnd());
		third.setPlatformId(3);
		third.setPlatformUserId(rnd());
		AppUser app = new AppUser();
		app.setAppGumpUserId(rnd());

		// Four records: top-up and consume for a platform-1 user, and the two LESS types for a
		// platform-3 user and an app user.
		UserGumpCoinRecord r1 = userGumpCoinRecordService.initGTCoinRecord(o, 0.1f, OrderConstant.GTCOIN_RECORD_TYPE_TOPUP, platform);
		UserGumpCoinRecord r2 = userGumpCoinRecordService.initGTCoinRecord(o, 2.5f, OrderConstant.GTCOIN_RECORD_TYPE_CONSUME, platform);
		UserGumpCoinRecord r3 = userGumpCoinRecordService.initGTCoinRecord(o, 0.3f, OrderConstant.GTCOIN_RECORD_TYPE_LESS, third);
		UserGumpCoinRecord r4 = userGumpCoinRecordService.initGTCoinRecord(o, 7.7f, OrderConstant.GTCOIN_RECORD_TYPE_LESS2, app);

		// A platform-1 user's records are keyed by platformUserId, and they come back in creation
		// order, r1 then r2.
		List<UserGumpCoinRecord> ofPlatform = userGumpCoinRecordService.getUserGumpCoinRecordByRegUserId(platform.getPlatformUserId());
		assertEquals(Arrays.asList(r1.getId(), r2.getId()), Arrays.asList(ofPlatform.get(0).getId(), ofPlatform.get(1).getId()));
		UserGumpCoinRecord stored = ofPlatform.get(0);
		assertEquals(0.1, stored.getAmount(), 0); // not 0.10000000149011612
		// isGump is 1 for a platform-1 user; the record also takes app and order ids from the
		// order and status ORDER_FINISH_SUCCESS.
		assertEquals(1, stored.getIsGump());
		assertEquals(o.getAppId(), stored.getAppId());
		assertEquals(o.getId(), stored.getOrderId());
		assertEquals(OrderConstant.GTCOIN_RECORD_TYPE_TOPUP, stored.getType());
		assertEquals(OrderConstant.ORDER_FINISH_SUCCESS, stored.getStatus());

		// other platforms: by the user's own id, isGump 0; app users: by appGumpUserId, isGump 10
		stored = userGumpCoinRecordService.getUserGumpCoinRecordByRegUserId(third.getId()).get(0);
		// The platform-3 record is found by the user's own id, with its 0.3f amount stored as
		// exactly 0.3.
		assertEquals(r3.getId(), stored.getId());
		assertEquals(0.3, stored.getAmount(), 0);
		assertEquals(0, stored.getIsGump());
		// The platform-3 user's platformUserId finds nothing, and the lookup gives null.
		assertNull(userGumpCoinRecordService.getUserGumpCoinRecordByRegUserId(third.getPlatformUserId()));
		stored = userGumpCoinRecordService.getUserGumpCoinRecord(r4.getId());
		// An app user's record takes appGumpUserId as regUserId and is marked isGump 10.
		assertEquals(app.getAppGumpUserId(), stored.getRegUserId());
		assertEquals(7.7, stored.getAmount(), 0);
		assertEquals(10, stored.getIsGump());
	}

	@Test
	public void coinConfIsTheFirstOfItsStatusAndCoinDataIsListedTwentyAtMost() throws Exception {
		// Both configurations share one random status, so the lookup must choose between them.
		int status = status();
		GumpCoinConf first = new GumpCoinConf();
		first.setRate(100.7f);
		first.setStatus(status);
		Long firstId = gumpCoinConfService.saveGumpCoinConf(first);
		GumpCoinConf second = new GumpCoinConf();
		second.setRate(50f);
		second.setStatus(status);
		gumpCoinConfService.saveGumpCoinConf(second);
		// Of two matching rows the first saved is returned, with its float rate unchanged.
		GumpCoinConf found = gumpCoinConfService.getGumpCoinConfByStatus(status);
		assertEquals(firstId, found.getId());
		assertEquals(100.7f, found.getRate(), 0);
		assertNull(gumpCoinConfService.getGumpCoinConfByStatus(status + 1));

		Long firstData = null;
		// 21 data rows of one status; the list is capped at 20 and starts with the first saved.
		for (int i = 0; i < 21; i++) {
			GumpCoinData data = new GumpCoinData();
			data.setStatus(status);
			Long id = gumpCoinDataService.saveGumpCoinData(data);
			if (firstData == null) {
				firstData = id;
			}
		}
		List<GumpCoinData> list = gumpCoinDataService.getGumpCoinDataByStatus(status);
		assertEquals(20, list.size());
		assertEquals(firstData, list.get(0).getId());
		assertNull(gumpCoinDataService.getGumpCoinDataByStatus(status + 1));
	}

	@Test
	public void thirdUserAccountsAreFoundByUserOrBoundRegUserAndCopiedOnBinding() throws Exception {
		// A platform-1 user whose third-user account has regUserId 0, meaning not yet bound.
		User u = user(1);
		ThirdUserGumpCoin tugc = new ThirdUserGumpCoin();
		tugc.setUserId(u.getId());
		tugc.setRegUserId(0L);
		tugc.setAllTopUp(30.5);
		tugc.setLessCoin(12.99);
		Long id = thirdUserGumpCoinService.saveThirdUserGumpCoin(tugc);
		assertEquals(id, thirdUserGumpCoinService.getThirdUserGumpCoinByUserId(u.getId()).getId());
		// Before binding no account carries the platformUserId, so this gives null.
		assertNull(thirdUserGumpCoinService.getThirdUserGumpCoinByRegUserId(u.getPlatformUserId()));

		// the user binds the platform account: the balance is added to its own, the third-user row marked
		userGumpCoinService.updateUserGumpCoinAccount(u, 5f);
		// 5 coin was credited to the platform account just before this call; the copy then adds
		// the third-user totals, 30.5 + 5 = 35.5 and 12.99 + 5 = 17.99, and binds the third-user
		// row to platformUserId.
		userGumpCoinService.copyThirdAccount2UserGumpCoin(u);
		assertEquals(id, thirdUserGumpCoinService.getThirdUserGumpCoinByRegUserId(u.getPlatformUserId()).getId());
		UserGumpCoin ugc = userGumpCoinService.getUserGumpCoinByRegUserId(u.getPlatformUserId());
		assertEquals(35.5, ugc.getAllTopUp(), 0);
		assertEquals(17.99, ugc.getLessCoin(), 0);
		// the balance in whole coins, from the platform account
		assertEquals(Integer.valueOf(17), userGumpCoinService.getUserGumpCoinCount(u.getId()));
		// Debiting 0.5 returns the new balance, 17.99 - 0.5 = 17.49.
		assertEquals(17.49, userGumpCoinService.updateUserGumpCoinAccount(u, -0.5f), 0);
		// a second copy adds nothing
		userGumpCoinService.copyThirdAccount2UserGumpCoin(u);
		// 35.5 - 0.5 = 35.0: the debit at 587 also lowered allTopUp, and the second copy did not
		// add the 30.5 again.
		assertEquals(35.0, userGumpCoinService.getUserGumpCoinByRegUserId(u.getPlatformUserId()).getAllTopUp(), 0);

		// a third-platform user: no copy; the balance comes from the third-user account
		User third = user(3);
		// A platform-3 user with a 9.9 third-user account.
		ThirdUserGumpCoin t3 = new ThirdUserGumpCoin();
		t3.setUserId(third.getId());
		t3.setRegUserId(0L);
		t3.setAllTopUp(9.9);
		t3.setLessCoin(9.9);
		thirdUserGumpCoinService.saveThirdUserGumpCoin(t3);
		userGumpCoinService.copyThirdAccount2UserGumpCoin(third);
		assertNull(userGumpCoinService.getUserGumpCoinByRegUserId(third.getPlatformUserId()));
		// No platform account is created for the platform-3 user; the whole-coin count, 9, comes
		// from the third-user 9.9.
		assertEquals(Integer.valueOf(9), userGumpCoinService.getUserGumpCoinCount(third.getId()));
		// no account, no user
		assertEquals(Integer.valueOf(0), userGumpCoinService.getUserGumpCoinCount(user(1).getId()));
		// An unknown user id gives 0, the same as a platform user with no account.
		assertEquals(Integer.valueOf(0), userGumpCoinService.getUserGumpCoinCount(-1L));
	}
}
