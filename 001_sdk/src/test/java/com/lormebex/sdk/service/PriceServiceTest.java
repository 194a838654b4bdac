/*
 * Integration tests of PriceService against a live database. They cover the price list of a sub
 * pay gate with its currency, rate, name and pay model; the dollar and coin value of each price
 * with an activity discount; and the price of a single product. Before each test, a fresh currency
 * is saved, then an app pay gate linking a random app on channel 3 to a random sub gate, then the
 * sub gate itself. The price and rate helpers then add rows for that app, channel and gate. The
 * asserts pin the ordering, filters and fallbacks of the service with concrete numbers.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.AppGumpCoinConf;
import com.lormebex.sdk.model.bean.PriceData;
import com.lormebex.sdk.model.pay.AppPayGate;
import com.lormebex.sdk.model.pay.Currency;
import com.lormebex.sdk.model.pay.PayRate;
import com.lormebex.sdk.model.pay.Price;
import com.lormebex.sdk.model.pay.SubPayGate;
import com.lormebex.sdk.util.TimeUtil;

/** Job 3: the price lists of a sub pay gate and the price of a product, in dollars and coin. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class PriceServiceTest {

	@Autowired
	private PriceService priceService;
	@Autowired
	private AppPayGateService appPayGateService;
	@Autowired
	private SubPayGateService subPayGateService;
	@Autowired
	private CurrencyService currencyService;
	@Autowired
	private PayRateService payRateService;
	@Autowired
	private AppGumpCoinConfService appGumpCoinConfService;

	/**
	 * JUnit builds a new instance for each test method, so every test draws its own app, between
	 * 1000000000 and 8999999999999, and never sees prices from other runs.
	 */
	private final long appId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
	private final long channelId = 3;
	// a multiple of 1000: getPriceMap adds the prices of sub gate 0
	private final long sub = ThreadLocalRandom.current().nextLong(1000000L, 9000000000L) * 1000;
	private Long currencyId;

	@Before
	public void payGateOfTheApp() throws Exception {
		Currency currency = new Currency();
		currency.setName("TWD");
		do { // currency 2 is the dollar, which takes no pay rates
			// Clearing the id makes each round a fresh insert. The loop repeats only when the new
			// id comes out as 2.
			currency.setId(null);
			currencyId = currencyService.saveCurrency(currency);
		} while (currencyId == 2L);
		AppPayGate apg = new AppPayGate();
		apg.setAppId(appId);
		apg.setChannelId(channelId);
		apg.setSubPayGateId(sub);
		apg.setCurrencyId(currencyId);
		// The rate of 30 is what getPriceMap reports under "rate" for this gate.
		apg.setRate(30f);
		appPayGateService.saveAppPayGate(apg);
		SubPayGate s = new SubPayGate();
		s.setSubPayGateId(sub);
		s.setPayName("MyCard");
		s.setPayModel(1);
		subPayGateService.saveSubPayGate(s);
	}

	/**
	 * Saves one price row for this test's app and channel. The price is the card value, items
	 * become both the exchange price and the item name, and a status of 0 marks an inactive row.
	 */
	private void price(long subGate, String sku, float price, int items, int status) throws Exception {
		Price p = new Price();
		p.setAppId(appId);
		p.setChannelId(channelId);
		p.setPayGateSub(subGate);
		p.setSkuId(sku);
		p.setItemName(items + " gems");
		p.setPrice(price);
		p.setExchangePrice(items);
		p.setStatus(status);
		priceService.savePrice(p);
	}

	/**
	 * Maps a card value in one currency to a dollar amount on this test's sub gate.
	 */
	private void rate(long currency, float card, float dollar) throws Exception {
		PayRate r = new PayRate();
		r.setSubPayGateId(sub);
		r.setCurrencyId(currency);
		r.setCard(card);
		r.setDollar(dollar);
		payRateService.savePayRate(r);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void priceMapSortsByItemsAddsSubGateZeroAndFilters1005005() throws Exception {
		// The prices are inserted out of order. The list comes back sorted by item count: p30 (5,
		// from gate 0), p50 (10), p100 (20).
		price(sub, "p100", 100f, 20, 1);
		price(sub, "p50", 50f, 10, 1);
		price(0, "p30", 30f, 5, 1);
		Map<String, Object> map = priceService.getPriceMap(appId, channelId, sub);
		List<Price> prices = (List<Price>) map.get("prices");
		assertEquals(3, prices.size());
		assertEquals("p30", prices.get(0).getSkuId());
		assertEquals("p50", prices.get(1).getSkuId());
		assertEquals("p100", prices.get(2).getSkuId());
		assertEquals("TWD", map.get("currency"));
		assertEquals(30f, map.get("rate"));
		assertEquals("MyCard", map.get("name"));
		assertEquals(1, map.get("payModel"));

		// sub gate 1005005 drops prices that aren't multiples of 10; no app pay gate: the defaults
		price(1005005L, "p15", 15f, 3, 1);
		price(1005005L, "p20", 20f, 4, 1);
		map = priceService.getPriceMap(appId, channelId, 1005005L);
		prices = (List<Price>) map.get("prices");
		assertEquals(1, prices.size());
		assertEquals("p20", prices.get(0).getSkuId());
		assertEquals("", map.get("currency"));
		// Without an app pay gate, "rate" is the string "0", while a configured gate gives a
		// Float. Readers of the map get a different type in each case.
		assertEquals("0", map.get("rate"));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void priceMapV4DollarsFromRatesAndCoinWithTheActivityDiscountInsideTheWindowOnly() throws Exception {
		price(sub, "p100", 100f, 20, 1);
		price(sub, "p50", 50f, 10, 1);
		price(sub, "off", 70f, 15, 0);
		price(sub, "p60", 60f, 12, 1);
		// In the gate's currency, 50 maps to 1.99 dollars and 100 to 3.99. The rate in currencyId
		// + 1 is another currency and plays no part. p60 has no matching rate.
		rate(currencyId, 50f, 1.99f);
		rate(currencyId, 100f, 3.99f);
		rate(currencyId + 1, 50f, 9f);
		long now = System.currentTimeMillis();
		AppGumpCoinConf conf = new AppGumpCoinConf();
		conf.setAppId(appId);
		// The activity window runs from one hour ago to one hour from now, with a sale of 0.1.
		conf.setStartAt(now - 3600000L);
		conf.setEndAt(now + 3600000L);
		conf.setSale(0.1f);
		appGumpCoinConfService.saveAppGumpCoinConf(conf);

		Map<String, Object> map = priceService.getPriceMapV4(appId, channelId, sub);
		assertEquals(true, map.get("isInActive"));
		assertEquals(TimeUtil.formatDate_all(conf.getEndAt()), map.get("endAt"));
		assertEquals("TWD", map.get("currency"));
		List<PriceData> prices = (List<PriceData>) map.get("prices");
		// Three prices remain: p50, p60 and p100, sorted by items 10, 12 and 20. "off" is left out
		// by its status of 0.
		assertEquals(3, prices.size());
		PriceData p50 = prices.get(0);
		assertEquals("p50", p50.getSkuId());
		assertEquals(1.99f, p50.getDollar(), 0f);
		assertEquals(19.9f, p50.getGtCoin(), 0f);
		// The numbers fit coin = dollars × 10 and active coin = coin × (1 + sale): 1.99 → 19.9 →
		// 19.9 × 1.1 = 21.89.
		assertEquals(21.89f, p50.getActiveGtCoin(), 0f);
		// a card value without a rate in the gate's currency is worth 0 dollars
		assertEquals(0f, prices.get(1).getDollar(), 0f);
		// p100: 3.99 dollars × 10 = 39.9 coin.
		assertEquals(39.9f, prices.get(2).getGtCoin(), 0f);

		// Ending the window a second ago closes the activity. isInActive turns false, endAt falls
		// back to a fixed string, and active coin equals plain coin.
		conf.setEndAt(now - 1000L);
		appGumpCoinConfService.updateAppGumpCoinConf(conf);
		map = priceService.getPriceMapV4(appId, channelId, sub);
		assertEquals(false, map.get("isInActive"));
		assertEquals("2016-7-26 20:00:00", map.get("endAt"));
		p50 = ((List<PriceData>) map.get("prices")).get(0);
		assertEquals(19.9f, p50.getActiveGtCoin(), 0f);

		// the pay price of a product on this gate: the dollars of its card value in the gate's currency
		assertEquals(3.99f, priceService.getPayPriceByProduct(appId, channelId, sub, "p100").get("dollar"));
		// a sub gate without an app pay gate still lists its prices, at 0 dollars
		price(1005005L, "p20", 20f, 4, 1);
		// Gate 1005005 has no app pay gate and so no currency. Its price is still listed, but at 0
		// dollars.
		prices = (List<PriceData>) priceService.getPriceMapV4(appId, channelId, 1005005L).get("prices");
		assertEquals(1, prices.size());
		assertEquals(0f, prices.get(0).getDollar(), 0f);
	}

	@Test
	public void priceByProductReadsSubGate1027000AndFallsBackToTheLowestPrice() throws Exception {
		// Both prices sit on gate 1027000, and dollars come out as price ÷ 10: 1234 → 123.4 and 99
		// → 9.9.
		price(1027000L, "big", 1234f, 100, 1);
		price(1027000L, "small", 99f, 10, 1);
		price(sub, "other", 5f, 1, 1);
		Map<String, Object> big = priceService.getPriceByProduct(appId, channelId, sub, "big");
		assertEquals(1234f, big.get("price"));
		assertEquals(100, big.get("itemCount"));
		assertEquals(123.4f, big.get("dollar"));
		// a product that isn't there (nor one of another sub gate): the lowest price
		Map<String, Object> missing = priceService.getPriceByProduct(appId, channelId, sub, "other");
		assertEquals(99f, missing.get("price"));
		assertEquals(9.9f, missing.get("dollar"));
		// an app without prices on 1027000 (or on the given sub gate) has no price to fall back on
		assertTrue(priceService.getPriceByProduct(appId + 1, channelId, sub, "big").isEmpty());
		assertTrue(priceService.getPayPriceByProduct(appId + 1, channelId, sub, "big").isEmpty());
	}
}
