/*
 * Round-trips several record services through save, get, update and delete, and through their
 * lookup queries, against the shared database. It also checks the status lists of platforms and
 * locales. Each key is made unique with a UUID or a random number, so rows from other runs cannot
 * match. The "no-" variants of keys are never saved, and lookups for them return null.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.DeviceInfoRecords;
import com.lormebex.sdk.model.Locale;
import com.lormebex.sdk.model.Platform;
import com.lormebex.sdk.model.QuickRegLog;
import com.lormebex.sdk.model.UserDeviceRecords;
import com.lormebex.sdk.model.UserIPAddress;
import com.lormebex.sdk.model.UserMobile;
import com.lormebex.sdk.model.UserPwdRecord;

/** Job 5: records (saved, read back, found by their named queries) and reference data by status. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class UserRecordsServiceTest {

	/**
	 * A single generator shared by all tests in this class for app ids and statuses.
	 */
	private static final Random RANDOM = new Random();

	@Autowired
	private UserPwdRecordService userPwdRecordService;
	@Autowired
	private UserMobileService userMobileService;
	@Autowired
	private UserDeviceRecordsService userDeviceRecordsService;
	@Autowired
	private DeviceInfoRecordsService deviceInfoRecordsService;
	@Autowired
	private UserIPAddressService userIPAddressService;
	@Autowired
	private QuickRegLogService quickRegLogService;
	@Autowired
	private PlatformService platformService;
	@Autowired
	private LocaleService localeService;

	@Test
	public void recordsAreFoundByEmailDeviceAndStatus() throws Exception {
		// The e-mail address is unique on each run, so the lookup can find only the record just
		// saved.
		String email = UUID.randomUUID() + "@pwd.test";
		UserPwdRecord pwd = new UserPwdRecord();
		pwd.setEmail(email);
		Long pwdId = userPwdRecordService.saveUserPwdRecord(pwd);
		assertEquals(pwdId, userPwdRecordService.getUserPwdRecordByEmail(email).getId());
		assertNull(userPwdRecordService.getUserPwdRecordByEmail("no-" + email));

		// The same device id serves both the UserMobile row and the device record further on.
		String device = UUID.randomUUID().toString();
		UserMobile mobile = new UserMobile();
		mobile.setDeviceId(device);
		Long mobileId = userMobileService.saveUserMobile(mobile);
		assertEquals(mobileId, userMobileService.getUserMobileByDeviceId(device).getId());
		assertNull(userMobileService.getUserMobileByDeviceId("no-" + device));

		Long app = 1000000L + RANDOM.nextInt(1000000000);
		UserDeviceRecords record = new UserDeviceRecords();
		record.setAppId(app);
		record.setDeviceId(device);
		record.setStatus(1);
		Long recordId = userDeviceRecordsService.saveUserDeviceRecords(record);
		assertEquals(recordId, userDeviceRecordsService.getUserDeviceRecordsByAppIdAndDeviceIdAndStatus(app, device, 1).getId());
		// The status is part of the lookup key: the same app and device with status 0 find nothing
		// while the row holds 1.
		assertNull(userDeviceRecordsService.getUserDeviceRecordsByAppIdAndDeviceIdAndStatus(app, device, 0));
		// The row is read back before it is changed. After the update, status 1 no longer matches
		// and status 0 finds the same id, so the update changed the existing row instead of adding
		// one.
		record = userDeviceRecordsService.getUserDeviceRecords(recordId);
		record.setStatus(0);
		userDeviceRecordsService.updateUserDeviceRecords(record);
		assertNull(userDeviceRecordsService.getUserDeviceRecordsByAppIdAndDeviceIdAndStatus(app, device, 1));
		assertEquals(recordId, userDeviceRecordsService.getUserDeviceRecordsByAppIdAndDeviceIdAndStatus(app, device, 0).getId());
	}

	@Test
	public void idOnlyRecordsAreSavedReadUpdatedAndDeleted() throws Exception {
		// A DeviceInfoRecords with no fields set can be saved; only its generated id is checked.
		Long infoId = deviceInfoRecordsService.saveDeviceInfoRecords(new DeviceInfoRecords());
		DeviceInfoRecords info = deviceInfoRecordsService.getDeviceInfoRecords(infoId);
		assertEquals(infoId, info.getId());
		// An update with nothing changed must complete without an exception.
		deviceInfoRecordsService.updateDeviceInfoRecords(info);
		// Delete reports true while the row exists and false once it is gone; get returns null in
		// between.
		assertTrue(deviceInfoRecordsService.deleteDeviceInfoRecords(infoId));
		assertNull(deviceInfoRecordsService.getDeviceInfoRecords(infoId));
		assertFalse(deviceInfoRecordsService.deleteDeviceInfoRecords(infoId));

		Long ipId = userIPAddressService.saveUserIPAddress(new UserIPAddress());
		assertNotNull(userIPAddressService.getUserIPAddress(ipId));
		// save on QuickRegLogService returns the new positive id rather than void.
		assertTrue(quickRegLogService.save(new QuickRegLog()) > 0);
	}

	@Test
	public void platformsAndLocalesAreListedByStatus() throws Exception {
		// Random status values, so only this test's platforms and locale carry them.
		int status = 1000000 + RANDOM.nextInt(1000000000);
		List<Long> platformIds = new ArrayList<Long>();
		// Saves two platforms with status and one with status + 1, keeping the ids of the first
		// kind in saving order.
		for (int s : new int[] { status, status + 1, status }) {
			Platform p = new Platform();
			p.setStatus(s);
			Long id = platformService.savePlatform(p);
			if (s == status) {
				platformIds.add(id);
			}
		}
		List<Long> found = new ArrayList<Long>();
		for (Platform p : platformService.getPlatformByStatus(status)) {
			found.add(p.getId());
		}
		// Comparing lists checks order as well as members: the status query returns the two
		// matching platforms in saving order and leaves out the status + 1 one.
		assertEquals(platformIds, found);
		// A status with no rows gives null, not an empty list.
		assertNull(platformService.getPlatformByStatus(status + 2));

		String name = "xx_" + UUID.randomUUID();
		Locale locale = new Locale();
		locale.setName(name);
		locale.setStatus(status);
		Long localeId = localeService.saveLocale(locale);
		assertEquals(localeId, localeService.getLocaleByName(name).getId());
		assertNull(localeService.getLocaleByName("no-" + name));
		assertEquals(name, localeService.getLocaleByStatus(status).get(0).getName());
		// The unique name and random status leave exactly one locale under this status.
		assertEquals(1, localeService.getLocaleByStatus(status).size());
		assertNull(localeService.getLocaleByStatus(status + 2));
		// Moving the locale to status + 2 makes it appear there, where the query gave null a few
		// lines earlier.
		locale.setStatus(status + 2);
		localeService.updateLocale(locale);
		assertEquals(Arrays.asList(localeId), Arrays.asList(localeService.getLocaleByStatus(status + 2).get(0).getId()));
	}
}
