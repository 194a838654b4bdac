/*
 * Tests the two settlement paths of UserGumpCoinService. verifyOrder credits recharges into an
 * existing coin account. verifyOrderV4 settles paid orders in one of three ways chosen by the
 * order's webVer: top-up, buy and general. Before each test a "gems" Price is saved for a fresh
 * random app on channel 5, and order() builds paid orders for that product. Each test then checks
 * what verifyOrderV4 returns (SUCCESS when everything is kept as coin, null when the product price
 * is passed on), how it rewrites allAmount and realAmount, and the balances and records left
 * behind. In these cases a paid amount turns into ten times as much coin, so 1.01 gives 10.1, and
 * an open activity adds its sale fraction on top.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.core.Constants;
import com.lormebex.sdk.core.OrderConstant;
import com.lormebex.sdk.model.AppGumpCoinConf;
import com.lormebex.sdk.model.AppUser;
import com.lormebex.sdk.model.GumpCoinConf;
import com.lormebex.sdk.model.ThirdUserGumpCoin;
import com.lormebex.sdk.model.User;
import com.lormebex.sdk.model.UserGumpCoin;
import com.lormebex.sdk.model.UserGumpCoinRecord;
import com.lormebex.sdk.model.pay.Price;
import com.lormebex.sdk.model.pay.UserOrder;

/**
 * Jobs 1 and 2: recharge into coin (verifyOrder) and the settlement of coin orders (verifyOrderV4)
 * for platform users, third-platform users and app users.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class CoinOrderTest {

	/**
	 * Returned when the whole payment stays as coin and nothing is reported to the game.
	 */
	private static final Pair<Integer, String> SUCCESS = Pair.of(200, "success");

	@Autowired
	private UserGumpCoinService userGumpCoinService;
	@Autowired
	private UserGumpCoinRecordService userGumpCoinRecordService;
	@Autowired
	private ThirdUserGumpCoinService thirdUserGumpCoinService;
	@Autowired
	private GumpCoinConfService gumpCoinConfService;
	@Autowired
	private AppGumpCoinConfService appGumpCoinConfService;
	@Autowired
	private PriceService priceService;
	@Autowired
	private UserService userService;
	@Autowired
	private AppUserService appUserService;

	/**
	 * A random app per test instance, so the Price and activity rows are seen only by this test.
	 */
	private final long appId = rnd();
	/**
	 * Must match the channel of the Price saved before each test so settlement can find the
	 * product.
	 */
	private final long channelId = 5;

	private static long rnd() {
		return ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
	}

	/** The product "gems" costs 99, that is 9.9 dollars or 99 coin, on the gate the settlement reads. */
	@Before
	public void productOfTheApp() throws Exception {
		Price p = new Price();
		p.setAppId(appId);
		p.setChannelId(channelId);
		p.setPayGateSub(1027000L);
		p.setSkuId("gems");
		p.setItemName("100 gems");
		p.setPrice(99f);
		p.setStatus(1);
		priceService.savePrice(p);
	}

	/**
	 * Saves a user of the test app with the given platform id, a random platform user id and the
	 * current time as registration time.
	 */
	private User user(int platformId) throws Exception {
		User u = new User();
		u.setAppId(appId);
		u.setPlatformId(platformId);
		u.setPlatformUserId(rnd());
		u.setRegTime(System.currentTimeMillis());
		userService.saveUser(u);
		return u;
	}

	/** An app user whose id is no User's id (users have positive ids), as the settlement needs. */
	private AppUser appUser() throws Exception {
		// Negated from the positive random range, so the id is at most -1,000,000,000.
		long id = -rnd();
		AppUser a = new AppUser();
		a.setId(id);
		a.setAppId(appId);
		a.setAppGumpUserId(rnd());
		a.setPlatformId(1);
		appUserService.saveAppUser(a);
		// Set again after saving so the caller holds the chosen negative id whatever saveAppUser
		// leaves in the field.
		a.setId(id);
		return a;
	}

	/**
	 * A paid order (ORDER_PAYED) for "gems" on the test app and channel; realAmount is what the
	 * user paid, and webVer selects the settlement path.
	 */
	private UserOrder order(long userId, String webVer, float realAmount) {
		UserOrder o = new UserOrder();
		o.setId(rnd());
		o.setAppId(appId);
		o.setChannelId(channelId);
		o.setSubPayGateId(1001L);
		o.setProduct("gems");
		o.setUserId(String.valueOf(userId));
		o.setStatus(OrderConstant.ORDER_PAYED);
		o.setWebVer(webVer);
		o.setRealAmount(realAmount);
		return o;
	}

	/**
	 * Saves an activity for the app, open from startAt to endAt in milliseconds, whose sale is the
	 * bonus fraction (0.3 makes the coin 1.3 times as much).
	 */
	private AppGumpCoinConf activity(long startAt, long endAt, float sale) throws Exception {
		AppGumpCoinConf c = new AppGumpCoinConf();
		c.setAppId(appId);
		c.setStartAt(startAt);
		c.setEndAt(endAt);
		c.setSale(sale);
		appGumpCoinConfService.saveAppGumpCoinConf(c);
		return c;
	}

	/**
	 * Compares with delta 0, so amounts must be stored exactly, such as 13.13 and not a float's
	 * nearest double.
	 */
	private static void assertRecord(UserGumpCoinRecord r, long orderId, double amount, int type, int isGump) {
		assertEquals(Long.valueOf(orderId), r.getOrderId());
		assertEquals(amount, r.getAmount(), 0);
		assertEquals(type, r.getType());
		assertEquals(isGump, r.getIsGump());
		assertEquals(OrderConstant.ORDER_FINISH_SUCCESS, r.getStatus());
	}

	private static void assertAccount(UserGumpCoin ugc, double allTopUp, double lessCoin) {
		assertEquals(allTopUp, ugc.getAllTopUp(), 0);
		assertEquals(lessCoin, ugc.getLessCoin(), 0);
	}

	@Test
	public void verifyOrderCreditsAmountTimesTheTruncatedRateAndWritesARecord() throws Exception {
		// Uses the configuration of status Constants.OK if there is one, and only creates a 100.7
		// one otherwise, so the expected credit follows the real rate.
		GumpCoinConf conf = gumpCoinConfService.getGumpCoinConfByStatus(Constants.OK);
		if (conf == null) {
			conf = new GumpCoinConf();
			conf.setRate(100.7f);
			conf.setStatus(Constants.OK);
			gumpCoinConfService.saveGumpCoinConf(conf);
		}
		float credit = 9.99f * conf.getRate().intValue(); // 999.0 at rate 100.7
		User u = user(1);
		UserGumpCoin ugc = new UserGumpCoin();
		ugc.setRegUserId(u.getPlatformUserId());
		ugc.setAllTopUp(5.0);
		ugc.setLessCoin(1.5);
		userGumpCoinService.saveUserGumpCoin(ugc);

		UserOrder o = order(u.getId(), "1", 9.99f);
		o.setAmount(9.99f);
		o.setExtraInfo(" " + appId + " ");
		assertEquals(SUCCESS, userGumpCoinService.verifyOrder(o));
		// Both totals grow by the credit: 5.0 + 999 and 1.5 + 999 at rate 100.7.
		assertAccount(userGumpCoinService.getUserGumpCoinByRegUserId(u.getPlatformUserId()), 5.0 + credit, 1.5 + credit);
		List<UserGumpCoinRecord> records = userGumpCoinRecordService.getUserGumpCoinRecordByRegUserId(u.getPlatformUserId());
		assertEquals(1, records.size());
		// verifyOrder writes a GUMP_COIN_RECHARGE record with isGump 0, and 771 checks that the
		// app id parsed from the padded extraInfo is the test app.
		assertRecord(records.get(0), o.getId(), credit, Constants.GUMP_COIN_RECHARGE, 0);
		assertEquals(Long.valueOf(appId), records.get(0).getAppId());

		// no such user; a user without a coin account
		assertEquals(Pair.of(200, "user not exist"), userGumpCoinService.verifyOrder(order(-1L, "1", 1f)));
		// A fresh user has no coin account, and the result is still code 200 with its own message.
		assertEquals(Pair.of(200, "gump account not exist"), userGumpCoinService.verifyOrder(order(user(1).getId(), "1", 1f)));
	}

	@Test
	public void topUpCreditsCoinReportsNothingAndTheActivityBonusAppliesInsideItsWindowOnly() throws Exception {
		long now = System.currentTimeMillis();
		AppGumpCoinConf act = activity(now - 7200000L, now - 3600000L, 0.3f); // over an hour ago
		User u = user(1);
		UserOrder o = order(u.getId(), OrderConstant.RECHARGE_GTCOIN_VERSION, 1.01f);
		// The activity ended an hour ago, so 1.01 gives 10.1 coin with no bonus; allAmount takes
		// the paid 1.01 and realAmount drops to 0 because nothing goes to the game.
		assertEquals(SUCCESS, userGumpCoinService.verifyOrderV4(o));
		assertEquals(1.01f, o.getAllAmount(), 0);
		assertEquals(0f, o.getRealAmount(), 0);
		assertAccount(userGumpCoinService.getUserGumpCoinByRegUserId(u.getPlatformUserId()), 10.1, 10.1);

		act.setEndAt(now + 3600000L); // open now: 10.1 * 1.3 = 13.13
		appGumpCoinConfService.updateAppGumpCoinConf(act);
		UserOrder o2 = order(u.getId(), OrderConstant.RECHARGE_GTCOIN_VERSION, 1.01f);
		assertEquals(SUCCESS, userGumpCoinService.verifyOrderV4(o2));
		// 10.1 + 13.13 = 23.23 in both totals.
		assertAccount(userGumpCoinService.getUserGumpCoinByRegUserId(u.getPlatformUserId()), 23.23, 23.23);
		List<UserGumpCoinRecord> records = userGumpCoinRecordService.getUserGumpCoinRecordByRegUserId(u.getPlatformUserId());
		assertEquals(2, records.size());
		// Records come back in order, both top-ups with isGump 1 for a platform-1 user.
		assertRecord(records.get(0), o.getId(), 10.1, OrderConstant.GTCOIN_RECORD_TYPE_TOPUP, 1);
		assertRecord(records.get(1), o2.getId(), 13.13, OrderConstant.GTCOIN_RECORD_TYPE_TOPUP, 1);

		// a third-platform user: a ThirdUserGumpCoin by user id; 3.3333 gives 33.33 coin, 33.33 * 1.3 = 43.329 kept as 43.33
		User third = user(3);
		// Coin of a platform-3 user goes to a ThirdUserGumpCoin looked up by user id.
		UserOrder o3 = order(third.getId(), OrderConstant.RECHARGE_GTCOIN_VERSION, 3.3333f);
		assertEquals(SUCCESS, userGumpCoinService.verifyOrderV4(o3));
		ThirdUserGumpCoin tugc = thirdUserGumpCoinService.getThirdUserGumpCoinByUserId(third.getId());
		assertEquals(43.33, tugc.getLessCoin(), 0);
		assertEquals(43.33, tugc.getAllTopUp(), 0);
		// The new third-user account is left unbound (regUserId 0), and no platform account is
		// created (807).
		assertEquals(Long.valueOf(0L), tugc.getRegUserId());
		assertNull(userGumpCoinService.getUserGumpCoinByRegUserId(third.getPlatformUserId()));
		// The platform-3 record is keyed by the user's own id, with isGump 0.
		assertRecord(userGumpCoinRecordService.getUserGumpCoinRecordByRegUserId(third.getId()).get(0),
				o3.getId(), 43.33, OrderConstant.GTCOIN_RECORD_TYPE_TOPUP, 0);
	}

	@Test
	public void buyCreditsTheTopUpAndBuysTheProductOnceTheBalanceCoversItForAppUsers() throws Exception {
		AppUser a = appUser();
		// 4.99 gives 49.9 coin, short of the 99 the product costs: kept as coin, nothing reported
		UserOrder first = order(a.getId(), OrderConstant.RECHARGE_GTCOIN_BUY_VERSION, 4.99f);
		// 4.99 gives 49.9 coin, below the product's 99, so the result is SUCCESS and realAmount is
		// 0.
		assertEquals(SUCCESS, userGumpCoinService.verifyOrderV4(first));
		assertEquals(4.99f, first.getAllAmount(), 0);
		assertEquals(0f, first.getRealAmount(), 0);
		assertAccount(userGumpCoinService.getUserGumpCoinByRegUserId(a.getAppGumpUserId()), 49.9, 49.9);

		// 49.9 more makes 99.8: the product is bought (99 coin) and its price reported to the game
		UserOrder second = order(a.getId(), OrderConstant.RECHARGE_GTCOIN_BUY_VERSION, 4.99f);
		// 49.9 + 49.9 = 99.8 covers 99, so the product is bought and null is returned; realAmount
		// becomes 9.9, the price reported to the game, and 99.8 - 99 = 0.8 coin remains.
		assertNull(userGumpCoinService.verifyOrderV4(second));
		assertEquals(4.99f, second.getAllAmount(), 0);
		assertEquals(9.9f, second.getRealAmount(), 0);
		assertAccount(userGumpCoinService.getUserGumpCoinByRegUserId(a.getAppGumpUserId()), 0.8, 0.8);
		List<UserGumpCoinRecord> records = userGumpCoinRecordService.getUserGumpCoinRecordByRegUserId(a.getAppGumpUserId());
		// The second order writes two records, its top-up and then the 99 consume; all three carry
		// isGump 10 for an app user.
		assertEquals(3, records.size());
		assertRecord(records.get(0), first.getId(), 49.9, OrderConstant.GTCOIN_RECORD_TYPE_TOPUP, 10);
		assertRecord(records.get(1), second.getId(), 49.9, OrderConstant.GTCOIN_RECORD_TYPE_TOPUP, 10);
		assertRecord(records.get(2), second.getId(), 99.0, OrderConstant.GTCOIN_RECORD_TYPE_CONSUME, 10);
	}

	@Test
	public void coinThatCantBeCreditedFailsTheSettlement() throws Exception {
		// no user and no app user of that id
		for (String webVer : new String[] { OrderConstant.RECHARGE_GTCOIN_VERSION, OrderConstant.RECHARGE_GTCOIN_BUY_VERSION,
				OrderConstant.RECHARGE_GTCOIN_GENERAL_VERSION }) {
			// An id that is neither a user nor an app user makes each of the three versions throw
			// NullPointerException; returning normally fails with the version's name.
			try {
				userGumpCoinService.verifyOrderV4(order(-rnd(), webVer, 5f));
				fail(webVer);
			} catch (NullPointerException expected) {
			}
		}
	}

	@Test
	public void generalTurnsTheExcessOverThePriceIntoCoinAndAnUnpaidOrderGivesNull() throws Exception {
		long now = System.currentTimeMillis();
		activity(now - 3600000L, now + 3600000L, 0.5f); // not applied by the general version
		User u = user(1);
		// 12 for a product of 9.9: 9.9 reported, 2.1 gives 21 coin
		UserOrder more = order(u.getId(), OrderConstant.RECHARGE_GTCOIN_GENERAL_VERSION, 12f);
		// 12 paid for a 9.9 product: 9.9 is reported and null returned, and the excess 2.1 gives
		// 21 coin, recorded as GTCOIN_RECORD_TYPE_LESS.
		assertNull(userGumpCoinService.verifyOrderV4(more));
		assertEquals(12f, more.getAllAmount(), 0);
		assertEquals(9.9f, more.getRealAmount(), 0);
		// 5 for a product of 9.9: nothing reported, 50 coin
		UserOrder less = order(u.getId(), OrderConstant.RECHARGE_GTCOIN_GENERAL_VERSION, 5f);
		// 5 is short of 9.9, so all of it becomes 50 coin, recorded as GTCOIN_RECORD_TYPE_LESS2,
		// and SUCCESS is returned.
		assertEquals(SUCCESS, userGumpCoinService.verifyOrderV4(less));
		assertEquals(5f, less.getAllAmount(), 0);
		assertEquals(0f, less.getRealAmount(), 0);
		// exactly the price: reported as it is, no coin
		UserOrder exact = order(u.getId(), OrderConstant.RECHARGE_GTCOIN_GENERAL_VERSION, 9.9f);
		// Paying exactly 9.9 reports it all, leaves allAmount null and credits no coin.
		assertNull(userGumpCoinService.verifyOrderV4(exact));
		assertNull(exact.getAllAmount());
		assertEquals(9.9f, exact.getRealAmount(), 0);

		// 21 + 50 = 71, with no bonus from the open activity.
		assertAccount(userGumpCoinService.getUserGumpCoinByRegUserId(u.getPlatformUserId()), 71.0, 71.0);
		List<UserGumpCoinRecord> records = userGumpCoinRecordService.getUserGumpCoinRecordByRegUserId(u.getPlatformUserId());
		assertEquals(2, records.size());
		assertRecord(records.get(0), more.getId(), 21.0, OrderConstant.GTCOIN_RECORD_TYPE_LESS, 1);
		assertRecord(records.get(1), less.getId(), 50.0, OrderConstant.GTCOIN_RECORD_TYPE_LESS2, 1);

		// not paid (yet): nothing happens
		UserOrder unpaid = order(u.getId(), OrderConstant.RECHARGE_GTCOIN_VERSION, 1f);
		// With status ORDER_PAYING, settlement returns null, leaves realAmount at 1 and leaves the
		// balance at 71.
		unpaid.setStatus(OrderConstant.ORDER_PAYING);
		assertNull(userGumpCoinService.verifyOrderV4(unpaid));
		assertEquals(1f, unpaid.getRealAmount(), 0);
		assertEquals(71.0, userGumpCoinService.getUserGumpCoinByRegUserId(u.getPlatformUserId()).getLessCoin(), 0);
	}
}
