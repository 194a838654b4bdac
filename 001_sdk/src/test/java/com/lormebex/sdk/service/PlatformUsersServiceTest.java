/*
 * Checks the user services against the store: platform users found by platform uid, platform, app,
 * device and registered user, plus guests, app users, third-party users and gump users with their
 * lookups. unique() gives random ids, and the user() helper saves a User and writes the new id
 * back on it. The tests also show what the service sets by itself on save and update: registration
 * time and last login become the current time.
 */
package com.lormebex.sdk.service;

import static com.lormebex.sdk.TestData.ids;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.AppGumpUser;
import com.lormebex.sdk.model.AppThirdUser;
import com.lormebex.sdk.model.AppUser;
import com.lormebex.sdk.model.Guest;
import com.lormebex.sdk.model.User;

/** Job 3: platform users, guests and app users, saved and found by every lookup of their services. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class PlatformUsersServiceTest {

	private static final Random RANDOM = new Random();

	@Autowired
	private UserService userService;
	@Autowired
	private GuestService guestService;
	@Autowired
	private AppUserService appUserService;
	@Autowired
	private AppThirdUserService appThirdUserService;
	@Autowired
	private AppGumpUserService appGumpUserService;

	/**
	 * The mask keeps the low 40 bits, a value from 0 to 2^40 − 1. The result therefore lies in
	 * [1e9, 1e9 + 2^40) and is never negative. For example, a masked value of 5 gives 1000000005.
	 */
	private static long unique() {
		return 1000000000L + (RANDOM.nextLong() & 0xffffffffffL);
	}

	/**
	 * Saves a User with the given keys and a registration time of 1, then sets the generated id on
	 * the object and returns it.
	 */
	private User user(Long platformUserId, int platformId, Long appId, String deviceId, Long regUserId) throws Exception {
		User u = new User();
		u.setPlatformUserId(platformUserId);
		u.setPlatformId(platformId);
		u.setAppId(appId);
		u.setDeviceId(deviceId);
		u.setRegUserId(regUserId);
		u.setRegTime(1L);
		u.setId(userService.saveUser(u));
		return u;
	}

	@Test
	public void findsUsersByPlatformUidDeviceAndRegUser() throws Exception {
		// a and b share puid, platform 1, device and registered user but differ by app. c has the
		// same puid, device and app on platform 3, with no registered user.
		long puid = unique(), app = unique(), reg = unique();
		String device = UUID.randomUUID().toString();
		long before = System.currentTimeMillis();
		User a = user(puid, 1, app, device, reg);
		User b = user(puid, 1, app + 1, device, reg);
		User c = user(puid, 3, app, device, null);

		User read = userService.getUser(a.getId());
		// The regTime of 1 set by the helper reads back at or after the test start, so saving
		// replaces it and also sets lastLoginAt. firstRechargeTime stays null.
		assertTrue(read.getRegTime() >= before && read.getLastLoginAt() >= before);
		assertNull(read.getFirstRechargeTime());

		assertEquals(a.getId(), userService.getUserByPlatformUserIdAndPlatformAndAppId(puid, 1, app).getId());
		// The overload taking the puid as text also takes an app id and returns a single user.
		assertEquals(b.getId(), userService.getUserByPlatformUserIdAndPlatform(String.valueOf(puid), 1, app + 1).getId());
		assertEquals(Arrays.asList(a.getId(), b.getId()), ids(userService.getUserByPlatformUserIdAndPlatform(puid, 1)));
		assertEquals(Arrays.asList(a.getId(), b.getId(), c.getId()), ids(userService.getUserByPlatformUid(puid)));
		assertEquals(a.getId(), userService.getUserByDeviceId(device).getId());
		// a and c both match the device and app, and platform 3 keeps only c.
		assertEquals(Arrays.asList(c.getId()), ids(userService.getUserByDeviceIdAndAppId(device, app, 3)));
		assertEquals(b.getId(), userService.getUserByRegUserIdAndAppId(reg, app + 1).getId());
		// c has no registered user, so only a and b are listed for reg.
		assertEquals(Arrays.asList(a.getId(), b.getId()), ids(userService.getUserByRegUserId(reg)));

		long other = unique();
		assertNull(userService.getUserByPlatformUserIdAndPlatformAndAppId(puid, 2, app));
		assertNull(userService.getUserByPlatformUserIdAndPlatform(String.valueOf(puid), 1, other));
		assertNull(userService.getUserByPlatformUserIdAndPlatform(other, 1));
		assertNull(userService.getUserByPlatformUid(other));
		assertNull(userService.getUserByDeviceId("no-" + device));
		assertNull(userService.getUserByDeviceIdAndAppId(device, app, 2));
		assertNull(userService.getUserByRegUserIdAndAppId(reg, other));
		assertNull(userService.getUserByRegUserId(other));
		// Every lookup with an unknown key gives null, and so does getUser with a null id.
		assertNull(userService.getUser(null));
	}

	@Test
	public void getUserByDeviceIdGivesTheFirstOfMoreThanTenUsers() throws Exception {
		String device = UUID.randomUUID().toString();
		Long first = null;
		for (int i = 0; i < 12; i++) {
			Long id = user(unique(), 1, 1L, device, null).getId();
			// Keeps the id of the first of the twelve users saved on one device.
			first = first == null ? id : first;
		}
		assertEquals(first, userService.getUserByDeviceId(device).getId());
	}

	@Test
	public void updateStoresChangesAndTouchesLastLogin() throws Exception {
		User u = user(unique(), 1, unique(), null, null);
		// lastLoginAt of 5 is replaced by the update time, while firstRechargeTime of 77 is stored
		// as given.
		u.setLastLoginAt(5L);
		u.setFirstRechargeTime(77L);
		long before = System.currentTimeMillis();
		userService.updateUser(u);
		User read = userService.getUser(u.getId());
		assertEquals(Long.valueOf(77L), read.getFirstRechargeTime());
		assertTrue(read.getLastLoginAt() >= before);
		assertTrue(userService.deleteUser(u.getId()));
		assertNull(userService.getUser(u.getId()));
	}

	@Test
	public void guestsAndAppUsersAreFoundByTheirLookups() throws Exception {
		String device = UUID.randomUUID().toString();
		Guest guest = new Guest();
		guest.setDeviceId(device);
		Long guestId = guestService.saveGuest(guest);
		assertEquals(guestId, guestService.getGuestByDeviceId(device).getId());
		assertNull(guestService.getGuestByDeviceId("no-" + device));

		long app = unique(), gumpUser = unique();
		String player = UUID.randomUUID().toString();
		AppUser appUser = new AppUser();
		appUser.setAppId(app);
		appUser.setPlayerId(player);
		appUser.setPlatformId(5);
		appUser.setAppGumpUserId(gumpUser);
		Long appUserId = appUserService.saveAppUser(appUser);
		// An app user is found by app, player and platform, or by gump user and app. Changing the
		// platform or the app gives null.
		assertEquals(appUserId, appUserService.getAppUserByAppIdAndPlayerIdAndPlatformId(app, player, 5).getId());
		assertEquals(appUserId, appUserService.getAppUserByAppGumpUserIdAndAppId(gumpUser, app).getId());
		assertNull(appUserService.getAppUserByAppIdAndPlayerIdAndPlatformId(app, player, 6));
		assertNull(appUserService.getAppUserByAppGumpUserIdAndAppId(gumpUser, app + 1));
		appUser = appUserService.getAppUser(appUserId);
		assertNull(appUser.getFirstRechargeTime());
		// firstRechargeTime starts out null and keeps the value written by updateAppUser.
		appUser.setFirstRechargeTime(99L);
		appUserService.updateAppUser(appUser);
		assertEquals(Long.valueOf(99L), appUserService.getAppUser(appUserId).getFirstRechargeTime());

		String uid = "vk-" + UUID.randomUUID();
		AppThirdUser third = new AppThirdUser();
		third.setAppGumpUserId(gumpUser);
		third.setPlatformId(7);
		third.setThirdPlatformUid(uid);
		// The third-party user is found by gump user and platform, or by its third-party uid and
		// platform. Platform 8 finds nothing for either.
		Long thirdId = appThirdUserService.saveAppThirdUser(third);
		assertEquals(thirdId, appThirdUserService.getAppThirdUserByAppGumpUserIdAndPlatformId(gumpUser, 7).getId());
		assertEquals(thirdId, appThirdUserService.getAppThirdUserByThirdPlatformUidAndPlatformId(uid, 7).getId());
		assertNull(appThirdUserService.getAppThirdUserByAppGumpUserIdAndPlatformId(gumpUser, 8));
		assertNull(appThirdUserService.getAppThirdUserByThirdPlatformUidAndPlatformId(uid, 8));

		String email = UUID.randomUUID() + "@gump.test";
		AppGumpUser gump = new AppGumpUser();
		gump.setEmail(email);
		Long gumpId = appGumpUserService.saveAppGumpUser(gump);
		// checkAppGumpUserEmail returns the user with that exact email, or null.
		assertEquals(gumpId, appGumpUserService.checkAppGumpUserEmail(email).getId());
		assertNull(appGumpUserService.checkAppGumpUserEmail("no-" + email));
		// generatePasswd gives a 32-character string that differs from MD5.crypt of the same
		// input, so it is not that bare digest of the password.
		String digest = appGumpUserService.generatePasswd("pw");
		assertEquals(32, digest.length());
		assertNotEquals(com.lormebex.sdk.util.MD5.crypt("pw"), digest);
	}
}
