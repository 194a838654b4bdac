/*
 * Integration tests of quick registration. Accounts are keyed by e-mail and app id, login happens
 * per app, and handleAccountError moves an account of app 10017 to app 10040 together with its
 * platform-4 user. Failures are read as ServiceException codes through codeOf from
 * RegUserServiceTest. Stored passwords are compared with RegUserService.generatePasswd, so both
 * services must digest passwords the same way.
 */
package com.lormebex.sdk.service;

import static com.lormebex.sdk.service.RegUserServiceTest.codeOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Random;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.exception.ServiceErrorCode;
import com.lormebex.sdk.model.QuickRegUser;
import com.lormebex.sdk.model.User;

/** Job 2: quick accounts, one e-mail per app. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class QuickRegUserServiceTest {

	@Autowired
	private QuickRegUserService quickRegUserService;
	@Autowired
	private RegUserService regUserService;
	@Autowired
	private UserService userService;

	@Test
	public void registersPerAppAndLogsIn() throws Exception {
		final String email = UUID.randomUUID() + "@quick.test";
		// The app lies in 1000000 to 1000999999. app + 1 and app + 2 are neighbouring apps that
		// start with no account for this e-mail.
		final Long app = 1000000L + new Random().nextInt(1000000000);
		QuickRegUser q = quickRegUserService.regQuickUser(email, "pw", "nick", app);
		// The same e-mail in app + 1 makes a separate account with its own password.
		QuickRegUser other = quickRegUserService.regQuickUser(email, "pw2", "nick", app + 1);
		assertEquals(app, quickRegUserService.getQuickRegUser(q.getId()).getAppId());
		assertEquals(regUserService.generatePasswd("pw"), quickRegUserService.getQuickRegUser(q.getId()).getPasswd());

		// A second registration in the same app fails with USER_AREADY_EXIEST, whatever the
		// password.
		assertEquals(ServiceErrorCode.USER_AREADY_EXIEST, codeOf(() -> quickRegUserService.regQuickUser(email, "x", "n", app)));
		assertEquals(q.getId(), quickRegUserService.login(email, "pw", app).getId());
		assertEquals(other.getId(), quickRegUserService.login(email, "pw2", app + 1).getId());
		// pw2 belongs to the app + 1 account, so using it in app is a password error. app + 2 has
		// no account at all.
		assertEquals(ServiceErrorCode.PASSWORD_ERROR, codeOf(() -> quickRegUserService.login(email, "pw2", app)));
		assertEquals(ServiceErrorCode.USER_NO_EXIEST, codeOf(() -> quickRegUserService.login(email, "pw", app + 2)));
	}

	@Test
	public void handleAccountErrorMovesAccountAndUserFrom10017To10040() throws Exception {
		String email = UUID.randomUUID() + "@quick.test";
		QuickRegUser q = quickRegUserService.regQuickUser(email, "pw", "nick", 10017L);
		// This user ties platform 4 and the quick account's id to app 10017, which is the user
		// handleAccountError looks for.
		User user = new User();
		user.setPlatformUserId(q.getId());
		user.setPlatformId(4);
		user.setAppId(10017L);
		Long userId = userService.saveUser(user);

		// The account comes back with app 10040. After that, the e-mail is gone from 10017, login
		// works in 10040, and the linked user's app has moved too.
		assertEquals(Long.valueOf(10040L), quickRegUserService.handleAccountError(email).getAppId());
		assertNull(quickRegUserService.getQuickRegUserByEmailAndAppId(email, 10017L));
		assertEquals(q.getId(), quickRegUserService.login(email, "pw", 10040L).getId());
		assertEquals(Long.valueOf(10040L), userService.getUser(userId).getAppId());
		// an account that is not in app 10017 (any more) is left alone
		assertNull(quickRegUserService.handleAccountError(email));
	}

	@Test
	public void handleAccountErrorWithoutPlatformUserStoresNothing() throws Exception {
		String email = UUID.randomUUID() + "@quick.test";
		QuickRegUser q = quickRegUserService.regQuickUser(email, "pw", "nick", 10017L);
		// a user of platform 4 in another app is not the one looked for
		User user = new User();
		user.setPlatformUserId(q.getId());
		user.setPlatformId(4);
		user.setAppId(10040L);
		userService.saveUser(user);

		// the returned account says 10040, but only a found user makes the move stored
		assertEquals(Long.valueOf(10040L), quickRegUserService.handleAccountError(email).getAppId());
		// The stored account stays in 10017, and no 10040 row appears, even though the returned
		// object was changed.
		assertEquals(Long.valueOf(10017L), quickRegUserService.getQuickRegUser(q.getId()).getAppId());
		assertNull(quickRegUserService.getQuickRegUserByEmailAndAppId(email, 10040L));
	}
}
