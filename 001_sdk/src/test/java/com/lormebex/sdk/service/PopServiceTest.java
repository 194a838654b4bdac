/*
 * Integration tests of the pop service, run against the Spring context in applicationContext.xml
 * and a live database. They cover claiming ticket codes per IP and game, the open window of a pop
 * event, saving a pop_zjyb row, and pop users looked up by event and platform uid. Tickets are
 * seeded directly through PopDao and events through the generic Dao, then read back through
 * PopService, so each test checks both sides of the same tables. Random game, event and uid
 * numbers and UUID strings keep rows left by earlier runs out of every lookup.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.dao.BaseDao;
import com.lormebex.sdk.dao.PopDao;
import com.lormebex.sdk.model.PopEvent;
import com.lormebex.sdk.model.PopUser;
import com.matrixjoy.dal.dao.Dao;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class PopServiceTest {

	@Autowired
	private PopService popService;
	@Autowired
	private PopDao popDao;
	@Autowired
	private Dao dao;

	/**
	 * Shared source for the game, event and uid numbers, which start at 1000000 so they stay clear
	 * of small fixed ids.
	 */
	private final Random random = new Random();

	@Test
	public void ticketIsClaimedForAnIpUntilNoneIsLeft() {
		// Range 1000000 to 1000999999, which stays below Integer.MAX_VALUE (2147483647), so game +
		// 1 cannot overflow.
		int game = 1000000 + random.nextInt(1000000000);
		// The IPs are random UUID strings, so no earlier claim by the same IP can exist.
		String ip = UUID.randomUUID().toString();
		String ip2 = UUID.randomUUID().toString();
		popDao.insert("code-1", game);
		popDao.insert("code-2", game);

		// The first claim takes code-1, the code inserted first, and sets its status to 1, as the
		// next asserts show.
		assertTrue(popService.updateTicketStatus(ip, game));
		Map<String, Object> ticket = popService.getTicketByIpAndGameId(ip, game);
		assertEquals("code-1", ticket.get("content"));
		assertEquals(1, ((Number) ticket.get("status")).intValue());
		assertNull(popService.getTicketByIpAndGameId(ip, game + 1));
		List<Map<String, Object>> byIp = popService.getTicketByIp(ip);
		assertEquals(1, byIp.size());
		assertEquals(game, ((Number) byIp.get(0).get("app_id")).intValue());

		// The second IP takes the only code left, code-2. The next claim returns false because no
		// unclaimed code remains, and a game with no codes also returns false.
		assertTrue(popService.updateTicketStatus(ip2, game));
		assertEquals("code-2", popService.getTicketByIpAndGameId(ip2, game).get("content"));
		assertFalse(popService.updateTicketStatus(ip2, game));
		assertFalse(popService.updateTicketStatus(ip, game + 1));
		assertTrue(popService.getTicketByIp(UUID.randomUUID().toString()).isEmpty());

		// Two tickets of one game for one IP: the lookup by IP and game finds no single row.
		popDao.insert("code-3", game);
		assertTrue(popService.updateTicketStatus(ip, game));
		assertEquals(2, popService.getTicketByIp(ip).size());
		// The single-row lookup must throw Spring's IncorrectResultSizeDataAccessException here;
		// fail() catches the case where it returns normally.
		try {
			popService.getTicketByIpAndGameId(ip, game);
			fail();
		} catch (IncorrectResultSizeDataAccessException expected) {
		}
	}

	@Test
	public void eventTimeWindowAndZjyb() {
		long now = System.currentTimeMillis();
		// The first window started a minute ago and ends in ten minutes. The second ended a second
		// ago, and the third opens in a minute, so only the first counts as event time.
		Integer open = saveEvent(now - 60000, now + 600000);
		assertTrue(popService.isPopEventTime(open));
		assertEquals(open, popService.getPopEvent(open).getId());
		assertFalse(popService.isPopEventTime(saveEvent(now - 60000, now - 1000)));
		assertFalse(popService.isPopEventTime(saveEvent(now + 60000, now + 600000)));
		// An id with no event gives false and null rather than an exception.
		assertFalse(popService.isPopEventTime(-1));
		assertNull(popService.getPopEvent(-1));

		String mobile = UUID.randomUUID().toString();
		popService.insertZjyb(mobile, "a@b.c", 2);
		// The row is read straight through BaseDao.gameUserJdbc to check the email and mobileType
		// columns that insertZjyb wrote.
		Map<String, Object> row = BaseDao.gameUserJdbc.queryForMap("select * from pop_zjyb where mobile = ?", mobile);
		assertEquals("a@b.c", row.get("email"));
		assertEquals(2, ((Number) row.get("mobileType")).intValue());
	}

	@Test
	public void popUsersByEventAndPlatformUid() {
		int event = 1000000 + random.nextInt(1000000000);
		// Range 1000000000 to 1999999999, held as a long.
		long uid = 1000000000L + random.nextInt(1000000000);
		PopUser user = new PopUser();
		user.setEventId(event);
		user.setPlatformUid(uid);
		user.setStatus(0);
		int id = popService.savePopUser(user);
		assertEquals(Integer.valueOf(id), popService.getPopUser(uid, event).getId());
		assertNull(popService.getPopUser(uid, event + 1));
		assertNull(popService.getPopUser(uid + 1, event));
		// No user has status 1 yet, and the list method returns null here rather than an empty
		// list.
		assertNull(popService.getPopUserListByEventIdAndStatus(event, 1));

		user.setStatus(1);
		// Once the saved row is updated to status 1, the status lookup reads 1 back and the list
		// by event and status holds this user.
		assertTrue(popService.updatePopUser(user));
		assertEquals(1, popService.getPopUser(uid, event).getStatus());
		assertEquals(Integer.valueOf(id), popService.getPopUserListByEventIdAndStatus(event, 1).get(0).getId());
	}

	/**
	 * Saves an event with only its start and end times set through the generic Dao, and casts the
	 * generated key to Integer so it compares with getPopEvent ids.
	 */
	private Integer saveEvent(long start, long end) {
		PopEvent e = new PopEvent();
		e.setStartTime(new Date(start));
		e.setEndTime(new Date(end));
		return (Integer) dao.save(e);
	}
}
