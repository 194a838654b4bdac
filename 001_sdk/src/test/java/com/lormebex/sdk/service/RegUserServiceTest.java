/*
 * Integration tests of e-mail account registration, login, password change and password reset.
 * UUID-based addresses make each run register a new account. Expected failures are turned into
 * ServiceErrorCode values by codeOf, which QuickRegUserServiceTest also imports.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.exception.ServiceErrorCode;
import com.lormebex.sdk.exception.ServiceException;
import com.lormebex.sdk.model.RegUser;

/** Job 1: e-mail accounts. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class RegUserServiceTest {

	@Autowired
	private RegUserService regUserService;

	/** The ServiceException code of a call that must fail. */
	interface Call {
		void run() throws Exception;
	}

	/**
	 * Returns the code of the ServiceException the call throws. Any other exception escapes and
	 * fails the test. If nothing is thrown, fail() throws an AssertionError, so the return of 0 is
	 * never reached and is there only so the method compiles.
	 */
	static int codeOf(Call call) throws Exception {
		try {
			call.run();
		} catch (ServiceException e) {
			return e.getCode();
		}
		fail("no ServiceException");
		return 0;
	}

	@Test
	public void registersOnceAndLogsInOnlyWithTheRightPassword() throws Exception {
		final String email = UUID.randomUUID() + "@reg.test";
		RegUser reg = regUserService.regUser(email, "pw1", "nick");
		// checkEmail finds the account by its address and gives null for an unknown one, as
		// checked at the end.
		assertEquals(reg.getId(), regUserService.checkEmail(email).getId());
		// stored as the salted digest, never as the plain password
		assertEquals(regUserService.generatePasswd("pw1"), regUserService.getRegUser(reg.getId()).getPasswd());
		// The object returned by regUser already carries the digest, not the plain text.
		assertNotEquals("pw1", reg.getPasswd());
		assertEquals("nick", regUserService.getRegUser(reg.getId()).getNickname());

		assertEquals(ServiceErrorCode.USER_AREADY_EXIEST, codeOf(() -> regUserService.regUser(email, "other", "n2")));
		assertEquals(reg.getId(), regUserService.login(email, "pw1").getId());
		assertEquals(ServiceErrorCode.PASSWORD_ERROR, codeOf(() -> regUserService.login(email, "pw2")));
		assertEquals(ServiceErrorCode.USER_NO_EXIEST, codeOf(() -> regUserService.login("no-" + email, "pw1")));
		assertNull(regUserService.checkEmail("no-" + email));
	}

	@Test
	public void modifyNeedsTheOldPasswordAndResetDoesNot() throws Exception {
		final String email = UUID.randomUUID() + "@reg.test";
		regUserService.regUser(email, "old", "nick");

		// A wrong old password is refused and leaves the old password working, as the login right
		// after shows.
		assertEquals(ServiceErrorCode.PASSWORD_ERROR, codeOf(() -> regUserService.modifyPasswd(email, "wrong", "new")));
		assertEquals(ServiceErrorCode.USER_NO_EXIEST, codeOf(() -> regUserService.modifyPasswd("no-" + email, "old", "new")));
		regUserService.login(email, "old");

		regUserService.modifyPasswd(email, "old", "new");
		assertEquals(ServiceErrorCode.PASSWORD_ERROR, codeOf(() -> regUserService.login(email, "old")));
		regUserService.login(email, "new");

		// Reset takes no old password and replaces whichever password is current.
		regUserService.resetPasswd(email, "reset");
		assertEquals(ServiceErrorCode.PASSWORD_ERROR, codeOf(() -> regUserService.login(email, "new")));
		regUserService.login(email, "reset");
		assertEquals(ServiceErrorCode.USER_NO_EXIEST, codeOf(() -> regUserService.resetPasswd("no-" + email, "x")));
	}
}
