/*
 * Exercises the app-info, pay-kit product, Google refund and package-check services through the
 * Spring context built from applicationContext.xml. Each test saves rows through a save method and
 * reads them back through the query methods, asserting which rows match, which lookups give null
 * and in what order lists come back. JUnit 4 builds a fresh instance for every test method, so
 * each test gets its own random appId and package name, and its rows are kept apart from rows
 * other runs leave in the shared database. Nothing is deleted afterwards, so checks on queries
 * that span all apps look only at the last element of the list.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.AppInfo;
import com.lormebex.sdk.model.GoogleRefundData;
import com.lormebex.sdk.model.GoogleRefundInfo;
import com.lormebex.sdk.model.PackageCheck;
import com.lormebex.sdk.model.PayKitProduct;

/** Job 5: app info, pay-kit products, Google refund data and info, package checks. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class AppPackageServiceTest {

	@Autowired
	private AppInfoService appInfoService;
	@Autowired
	private PayKitProductService payKitProductService;
	@Autowired
	private GoogleRefundDataService googleRefundDataService;
	@Autowired
	private GoogleRefundInfoService googleRefundInfoService;
	@Autowired
	private PackageCheckService packageCheckService;

	/**
	 * Drawn from 1,000,000,000 up to 9,000,000,000,000, once per test instance; the package checks
	 * and refund rows reuse it as an order id.
	 */
	private final long appId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);
	/**
	 * The UUID without hyphens is 32 hex characters, giving a package such as "com.game." plus 32
	 * characters that no other run shares.
	 */
	private final String pkg = "com.game." + UUID.randomUUID().toString().replace("-", "");

	/**
	 * Saves one android AppInfo for this test's app and package with the given version and status,
	 * and returns the id saveAppInfo generates.
	 */
	private Long appInfo(String version, int status) throws Exception {
		AppInfo info = new AppInfo();
		info.setAppId(appId);
		info.setPackageName(pkg);
		info.setGameVersion(version);
		info.setClientPlatform("android");
		info.setStatus(status);
		return appInfoService.saveAppInfo(info);
	}

	@Test
	public void appInfoByPackageVersionPlatformAndStatus() throws Exception {
		Long v1 = appInfo("1.0", 1);
		Long v2 = appInfo("2.0", 1);
		// Same app and package but status 0, the one offline row the status-0 lookups below must
		// find.
		Long off = appInfo("0.9", 0);
		assertEquals(v2, appInfoService.getAppInfoByPackageNameAndAppIdAndGameVersionAndFromAndStatus(pkg, appId, "2.0", "android", 1).getId());
		// A 0.9 row exists, but with status 0, so the status-1 lookup must give null.
		assertNull(appInfoService.getAppInfoByPackageNameAndAppIdAndGameVersionAndFromAndStatus(pkg, appId, "0.9", "android", 1));
		List<AppInfo> online = appInfoService.getAppInfoByPackageNameAndAppIdAndFromAndStatus(pkg, appId, "android", 1);
		assertEquals(2, online.size());
		// The list is expected in save order: v1 was saved before v2, so it comes first.
		assertEquals(v1, online.get(0).getId());
		// This lookup takes the app id as a String, unlike the queries above.
		List<AppInfo> offline = appInfoService.getAppInfoByAppIdAndStatus(String.valueOf(appId), 0);
		assertEquals(1, offline.size());
		assertEquals(off, offline.get(0).getId());
		List<AppInfo> all = appInfoService.getAppInfoByStatus(0);
		// Status 0 covers every app, including rows from earlier runs, so only the newest row,
		// expected last, is checked.
		assertEquals(off, all.get(all.size() - 1).getId());
	}

	@Test
	public void payKitProductsOfAnApp() throws Exception {
		for (String product : new String[] { "gems", "coins" }) {
			PayKitProduct p = new PayKitProduct();
			p.setAppId(appId);
			p.setProduct(product);
			// "gems" is saved active (1) and "coins" inactive (0), so the status lookups below can
			// each pick out one product.
			p.setStatus(product.equals("gems") ? 1 : 0);
			payKitProductService.savePayKitProduct(p);
		}
		assertEquals(2, payKitProductService.getPayKitProductByAppId(appId).size());
		assertEquals("coins", payKitProductService.getPayKitProductByAppIdAndSatus(appId, 0).getProduct());
		assertEquals("gems", payKitProductService.getPayKitProductByAppIdAndProductAndStatus(appId, "gems", 1).getProduct());
		// "gems" only exists with status 1, so asking for status 0 gives null, not the product.
		assertNull(payKitProductService.getPayKitProductByAppIdAndProductAndStatus(appId, "gems", 0));
	}

	@Test
	public void googleRefundDataByTokenAndInfoByAppPackageAndStatus() throws Exception {
		String token = UUID.randomUUID().toString();
		GoogleRefundData data = new GoogleRefundData();
		data.setPurchaseToken(token);
		// The random appId doubles as an order id here, so the read-back at 94 proves the row
		// found by token is this one.
		data.setOrderId(appId);
		data.setStatus(0);
		googleRefundDataService.saveGoogleRefundData(data);
		GoogleRefundData found = googleRefundDataService.getGoogleRefundDataByPurchaseToken(token);
		assertEquals(Long.valueOf(appId), found.getOrderId());
		found.setStatus(1);
		googleRefundDataService.updateGoogleRefundData(found);
		// Reads by primary key to prove the update to status 1 was stored and not just set on the
		// object.
		assertEquals(Integer.valueOf(1), googleRefundDataService.getGoogleRefundData(found.getId()).getStatus());
		assertNull(googleRefundDataService.getGoogleRefundDataByPurchaseToken("no-" + token));

		String app = String.valueOf(appId);
		Long onId = null;
		// Saves two refund-info rows for the app, status 0 with package pkg + "0" and status 1
		// with pkg + "1"; onId ends up holding the status-1 row's id because that row is saved
		// last.
		for (int status = 0; status <= 1; status++) {
			GoogleRefundInfo info = new GoogleRefundInfo();
			info.setAppId(app);
			info.setPackageName(pkg + status);
			info.setServiceAccountEmail("svc@example.com");
			info.setSecretFileName("key.p12");
			info.setStatus(status);
			onId = googleRefundInfoService.saveGoogleRefundInfo(info);
		}
		assertEquals(2, googleRefundInfoService.getGoogleRefundInfoByAppId(app).size());
		assertEquals(onId, googleRefundInfoService.getGoogleRefundInfoByAppIdAndStatus(app, 1).get(0).getId());
		// pkg + 1 is string concatenation, so it names the status-1 row's package.
		assertEquals("key.p12", googleRefundInfoService.getGoogleRefundInfoByAppIdAndPackageNameAndStatus(app, pkg + 1, 1).getSecretFileName());
		List<GoogleRefundInfo> on = googleRefundInfoService.getGoogleRefundInfoByStatus(1);
		// Status 1 spans all apps, so the newest row, expected last, must be this one.
		assertEquals(onId, on.get(on.size() - 1).getId());
	}

	@Test
	public void packageChecksStampTheirTimesAndAreFoundByAppTypeAndStatus() throws Exception {
		long before = System.currentTimeMillis();
		PackageCheck check = new PackageCheck();
		check.setAppId(appId);
		check.setPackageName(pkg);
		check.setPackageCheckUrl("http://127.0.0.1/store/" + pkg);
		check.setCheckType(1);
		check.setIsOnline(1);
		check.setStatus(1);
		// A stale createTime of 1 is passed in, and the assertion at 131 expects save to replace
		// it with the current time.
		check.setCreateTime(1L);
		Long id = packageCheckService.savePackageCheck(check);
		PackageCheck saved = packageCheckService.getPackageCheck(id);
		assertTrue(saved.getCreateTime() >= before && saved.getUpdateTime() >= before);

		assertEquals(id, packageCheckService.getPackageCheckByAppIdAndStatus(appId, 1).get(0).getId());
		assertEquals(1, packageCheckService.getPackageCheckByAppId(appId).size());
		assertEquals(id, packageCheckService.getPackageCheckByAppIdAndPackageNameAndCheckTypeAndStatus(appId, pkg, 1, 1).getId());
		assertEquals(id, packageCheckService.getPackageCheckByAppIdAndCheckTypeAndStatus(appId, 1, 1).getId());
		// No check of type 2 exists, so this lookup gives null.
		assertNull(packageCheckService.getPackageCheckByAppIdAndCheckTypeAndStatus(appId, 2, 1));

		// update refreshes updateTime only
		saved.setIsOnline(0);
		// Set to 1 so the assertion at 146 can show update stamps a new time instead of keeping
		// the one passed in.
		saved.setUpdateTime(1L);
		packageCheckService.updatePackageCheck(saved);
		PackageCheck updated = packageCheckService.getPackageCheck(id);
		assertEquals(0, updated.getIsOnline());
		// createTime survives the update unchanged, while isOnline (144) and updateTime (146)
		// change.
		assertEquals(saved.getCreateTime(), updated.getCreateTime());
		assertTrue(updated.getUpdateTime() >= saved.getCreateTime());
	}
}
