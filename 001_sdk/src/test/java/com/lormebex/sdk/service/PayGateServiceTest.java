/*
 * Checks the pay gate services against the store: an app's pay gates by channel, sub gate, pay
 * gate and version, country lookups, and the country filter of getPayGate. It also covers sub
 * gates, pay rates, currencies and gates by status. Each test instance draws a random app id and
 * pay gate id, and the two sub gate ids are derived from the pay gate id. Most lookups give null
 * on no match, but getPayGate gives an empty list.
 */
package com.lormebex.sdk.service;

import static com.lormebex.sdk.TestData.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.Country;
import com.lormebex.sdk.model.pay.AppPayGate;
import com.lormebex.sdk.model.pay.Currency;
import com.lormebex.sdk.model.pay.PayGate;
import com.lormebex.sdk.model.pay.PayGateCountry;
import com.lormebex.sdk.model.pay.PayRate;
import com.lormebex.sdk.model.pay.SubPayGate;

/** Job 2: an app's pay gates, the country filter, sub gates, pay rates and currencies. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class PayGateServiceTest {

	@Autowired
	private AppPayGateService appPayGateService;
	@Autowired
	private CountryService countryService;
	@Autowired
	private PayGateCountryService payGateCountryService;
	@Autowired
	private PayGateService payGateService;
	@Autowired
	private SubPayGateService subPayGateService;
	@Autowired
	private PayRateService payRateService;
	@Autowired
	private CurrencyService currencyService;

	private final long appId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
	private final long payGateId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
	/**
	 * Ten times the pay gate id plus 1 or 2. For example, 1234567890 gives 12345678901 and
	 * 12345678902, so the sub ids differ from each other and are as rare across runs as payGateId.
	 */
	private final long sub1 = payGateId * 10 + 1, sub2 = payGateId * 10 + 2;

	/**
	 * Saves a pay gate of this app under payGateId with the given channel, sub gate and version
	 * and a "5%" rebate, and returns its id.
	 */
	private Long appPayGate(long channelId, long subPayGateId, long version) throws Exception {
		AppPayGate apg = new AppPayGate();
		apg.setAppId(appId);
		apg.setChannelId(channelId);
		apg.setPayGateId(payGateId);
		apg.setSubPayGateId(subPayGateId);
		apg.setVersion(version);
		apg.setRebate("5%");
		return appPayGateService.saveAppPayGate(apg);
	}

	@Test
	public void payGatesOfAnAppByChannelSubGatePayGateAndVersion() throws Exception {
		// first (sub1, version 1) and second (sub2, version 2) are on channel 1, and otherChannel
		// (sub2, version 2) is on channel 2. Channel 1 lists two rows in save order, and the app
		// as a whole lists three.
		Long first = appPayGate(1, sub1, 1);
		Long second = appPayGate(1, sub2, 2);
		Long otherChannel = appPayGate(2, sub2, 2);

		List<AppPayGate> ofChannel = appPayGateService.getAppPayGateByAppIdAndChannelId(appId, 1L);
		assertEquals(2, ofChannel.size());
		assertEquals(first, ofChannel.get(0).getId());
		assertEquals(second, ofChannel.get(1).getId());
		assertEquals(3, appPayGateService.getAppPayGateByAppId(appId).size());

		AppPayGate bySub = appPayGateService.getAppPayGateByAppIdAndChannelIdAndSubPayGate(appId, 2L, sub2);
		assertEquals(otherChannel, bySub.getId());
		assertEquals("5%", bySub.getRebate());
		// isPayShowWin is never set by the test, yet it reads back as 0.
		assertEquals(0, bySub.getIsPayShowWin());
		// Channel 2 has no row for sub1, so this lookup gives null.
		assertNull(appPayGateService.getAppPayGateByAppIdAndChannelIdAndSubPayGate(appId, 2L, sub1));
		// several rows of the pay gate: the first by id
		assertEquals(first, appPayGateService.getAppPayGateByAppIdAndChannelIdAndPayGate(appId, 1L, payGateId).getId());
		// The version filter applies within channel 1, so only second has version 2 there.
		List<AppPayGate> v2 = appPayGateService.getAppPayGateByAppIdAndChannelIdAndVersion(appId, 1L, 2L);
		assertEquals(1, v2.size());
		assertEquals(second, v2.get(0).getId());
	}

	@Test
	public void countryLookupsAndThePayGateFilterByCountry() throws Exception {
		// An 8-character random code used as the country's short name.
		String code = UUID.randomUUID().toString().substring(0, 8);
		Country country = new Country();
		country.setShotName(code);
		country.setStatus(1);
		Long countryId = countryService.saveCountry(country);
		assertEquals(countryId, countryService.getCountryByShotName(code).getId());
		assertNull(countryService.getCountryByShotName("no-" + code));

		PayGateCountry pgc = new PayGateCountry();
		pgc.setCountryId(countryId);
		pgc.setStatus(1);
		Long pgcId = payGateCountryService.savePayGateCountry(pgc);
		// The country lookup returns a list, and the row saved just now is its first entry.
		assertEquals(pgcId, payGateCountryService.getPayGateCountryByCountryId(countryId).get(0).getId());

		// getPayGate: the app's gates (channel 1, version 1) offered in the country or everywhere (country 0)
		Country elsewhere = new Country();
		elsewhere.setShotName("x" + code);
		Long elsewhereId = countryService.saveCountry(elsewhere);
		// gates[0] is offered in the new country, gates[1] everywhere through country id 0, and
		// gates[2] only in a second country. All three are linked to the app on channel 1, version
		// 1.
		Long[] gates = new Long[3];
		long[] offeredIn = { countryId, 0L, elsewhereId };
		for (int i = 0; i < 3; i++) {
			gates[i] = payGateService.savePayGate(new PayGate());
			AppPayGate apg = new AppPayGate();
			apg.setAppId(appId);
			apg.setChannelId(1L);
			apg.setVersion(1L);
			apg.setPayGateId(gates[i]);
			appPayGateService.saveAppPayGate(apg);
			PayGateCountry offer = new PayGateCountry();
			offer.setCountryId(offeredIn[i]);
			offer.setPayGateId(gates[i]);
			payGateCountryService.savePayGateCountry(offer);
		}
		// getPayGate returns the pay gates themselves, since their ids match the savePayGate ids.
		// With the known code it gives gates[0] and gates[1]. With an unknown code only the
		// country-0 gate, gates[1], remains.
		assertEquals(Arrays.asList(gates[0], gates[1]), ids(appPayGateService.getPayGate(appId, 1L, code, 1L)));
		assertEquals(Arrays.asList(gates[1]), ids(appPayGateService.getPayGate(appId, 1L, "no-" + code, 1L)));
		// No app gate has version 2, and this lookup then gives an empty list, not null.
		assertEquals(0, appPayGateService.getPayGate(appId, 1L, code, 2L).size());
	}

	@Test
	public void subGatesRatesCurrenciesAndGatesByStatus() throws Exception {
		PayGate gate = new PayGate();
		gate.setStatus(1);
		// Status 1 is shared with other runs, so the gate saved last is expected at the end of the
		// list, in save order.
		Long gateId = payGateService.savePayGate(gate);
		List<PayGate> gates = payGateService.getPayGateByStatus(1);
		assertEquals(gateId, gates.get(gates.size() - 1).getId());

		// Two sub gates under payGateId, named after their sub ids, with pay model 2.
		for (long sub : new long[] { sub1, sub2 }) {
			SubPayGate s = new SubPayGate();
			s.setPayGateId(payGateId);
			s.setSubPayGateId(sub);
			s.setPayName("name-" + sub);
			s.setPayModel(2);
			s.setStatus(1);
			subPayGateService.saveSubPayGate(s);
		}
		SubPayGate found = subPayGateService.getSubPayGateBySubPayGateId(sub2);
		assertEquals("name-" + sub2, found.getPayName());
		assertEquals(Integer.valueOf(2), found.getPayModel());
		assertEquals(2, subPayGateService.getSubPayGateByPayGateId(payGateId).size());
		assertEquals(found.getId(), subPayGateService.getSubPayGateByPayGateIdAndSubPayGateId(payGateId, sub2).getId());
		// The pay gate id is part of the key, so the right sub id under another pay gate finds
		// nothing.
		assertNull(subPayGateService.getSubPayGateByPayGateIdAndSubPayGateId(payGateId + 1, sub2));

		Currency currency = new Currency();
		currency.setName("TWD");
		currency.setStatus(1);
		Long currencyId = currencyService.saveCurrency(currency);
		List<Currency> currencies = currencyService.getCurrencyByStatus(1);
		// The currency status is shared too, so the currency just saved is expected last.
		assertEquals("TWD", currencies.get(currencies.size() - 1).getName());

		PayRate rate = new PayRate();
		rate.setSubPayGateId(sub1);
		rate.setCurrencyId(currencyId);
		rate.setCard(150f);
		rate.setDollar(4.99f);
		rate.setStatus(1);
		// The rate is tied to sub1, so sub1 lists one rate and sub2 gives null. 4.99f is compared
		// exactly because the same float value is stored and read back.
		payRateService.savePayRate(rate);
		List<PayRate> rates = payRateService.getPayRateBySubPayGateId(sub1);
		assertEquals(1, rates.size());
		assertEquals(Float.valueOf(4.99f), rates.get(0).getDollar());
		assertNull(payRateService.getPayRateBySubPayGateId(sub2));
	}
}
