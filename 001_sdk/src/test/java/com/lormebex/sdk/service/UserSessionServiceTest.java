/*
 * Tests UserSessionService. generateUserSession keeps a single row per user and replaces its token
 * on every call. The row's createdAt holds the generation time plus thirty days and acts as the
 * expiry. valideUserSession accepts only that user's latest token, and only before that time;
 * deleting the row ends it.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.UserSession;
import com.matrixjoy.dal.dao.Dao;

/** Job 4: one session row per user, a new token on each call, only the latest token is valid. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class UserSessionServiceTest {

	/**
	 * Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2592000000.
	 */
	private static final long THIRTY_DAYS = 2592000000L;

	@Autowired
	private UserSessionService userSessionService;
	@Autowired
	private Dao dao;

	@Test
	public void eachCallGivesANewTokenInTheSameRow() throws Exception {
		// A random user id above one billion, so the first call finds no existing session row.
		Long userId = 1000000000L + new Random().nextInt(Integer.MAX_VALUE);
		long before = System.currentTimeMillis();
		UserSession first = userSessionService.generateUserSession(userId);
		long after = System.currentTimeMillis();
		// Bracketing the call between before and after shows createdAt is set to the current time
		// plus thirty days, not to the current time.
		assertTrue(first.getCreatedAt() >= before + THIRTY_DAYS && first.getCreatedAt() <= after + THIRTY_DAYS);
		// The token is 32 lower-case hex characters.
		assertTrue(first.getSession().matches("[0-9a-f]{32}"));
		assertTrue(userSessionService.valideUserSession(userId, first.getSession()));

		UserSession second = userSessionService.generateUserSession(userId);
		assertEquals(first.getId(), second.getId());
		assertNotEquals(first.getSession(), second.getSession());
		// The named query "getUserSessionByUserId" still finds a single row after the second call.
		assertEquals(1, dao.getIdList("getUserSessionByUserId", userId).size());
		assertEquals(second.getSession(), userSessionService.getUserSession(first.getId(), userId).getSession());

		assertTrue(userSessionService.valideUserSession(userId, second.getSession()));
		assertFalse(userSessionService.valideUserSession(userId, first.getSession()));
		assertFalse(userSessionService.valideUserSession(userId, null));
		assertFalse(userSessionService.valideUserSession(userId + 1, second.getSession()));
		// past its thirty days
		second.setCreatedAt(System.currentTimeMillis() - 1000L);
		userSessionService.updateUserSession(second);
		assertFalse(userSessionService.valideUserSession(userId, second.getSession()));

		// After the delete there is no row for the user, and the last token is rejected too.
		assertTrue(userSessionService.deleteUserSession(first.getId(), userId));
		assertNull(userSessionService.getUserSessionByUserId(userId));
		assertFalse(userSessionService.valideUserSession(userId, second.getSession()));
	}
}
