/*
 * Exercises CMS content (index entries, games, news, contact messages) through WebIndexDao and
 * GameInfoService, and user feedback through UserFeedbackDao, against the Spring context. Many DAO
 * reads return rows as maps keyed by column name, so the tests read fields such as "title" or
 * "pay_img" and take ids through Number, without depending on the boxed type. Types, app ids,
 * statuses and titles are random so each test only sees its own rows in shared tables. A few
 * checks query the tables directly through BaseDao.gameUserJdbc.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.dao.BaseDao;
import com.lormebex.sdk.dao.UserFeedbackDao;
import com.lormebex.sdk.dao.WebIndexDao;
import com.lormebex.sdk.model.FeedBackType;
import com.lormebex.sdk.model.UserFeedBack;
import com.lormebex.sdk.model.UserFeedBackComment;
import com.lormebex.sdk.model.cms.GameInfo;
import com.lormebex.sdk.model.cms.IndexInfo;
import com.lormebex.sdk.model.cms.NewsInfo;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class CmsAndFeedbackTest {

	@Autowired
	private WebIndexDao webIndexDao;
	@Autowired
	private GameInfoService gameInfoService;
	@Autowired
	private UserFeedbackDao userFeedbackDao;

	/**
	 * Source of the random type, app, channel, status and user ids; each stays inside int or long
	 * range by construction.
	 */
	private final Random random = new Random();

	/**
	 * Builds an IndexInfo without saving it; the url is derived from the title so each entry
	 * differs.
	 */
	private IndexInfo index(int type, int rank, String title) {
		IndexInfo i = new IndexInfo();
		i.setTypeId(type);
		i.setRank(rank);
		i.setTitle(title);
		i.setUrl("http://x/" + title);
		i.setTime("2016-05-01");
		return i;
	}

	@Test
	public void indexInfoByTypeInRankOrderUpToTheLimit() {
		// 1,000,000 plus up to 999,999,999, at most 1,000,999,999, well under Integer.MAX_VALUE.
		int type = 1000000 + random.nextInt(1000000000);
		assertTrue(webIndexDao.insertIndexInfo(index(type, 3, "c")));
		assertTrue(webIndexDao.insertIndexInfo(index(type, 1, "a")));
		assertTrue(webIndexDao.insertIndexInfo(index(type, 2, "b")));
		// Ranks 3, 1, 2 were inserted out of order, and a limit of 2 must return ranks 1 and 2 in
		// ascending order, "a" then "b".
		List<Map<String, Object>> top = webIndexDao.getIndexInfo(type, 2);
		assertEquals(2, top.size());
		assertEquals("a", top.get(0).get("title"));
		assertEquals("b", top.get(1).get("title"));

		int id = ((Number) top.get(0).get("id")).intValue();
		// Rank 9 moves the renamed entry behind "b", so the limit-1 query at 314 must now give
		// "b".
		IndexInfo changed = index(type, 9, "a2");
		changed.setId(id);
		assertTrue(webIndexDao.updateIndexInfo(changed));
		assertEquals("a2", webIndexDao.getIndexInfoById(id).get("title"));
		assertEquals("b", webIndexDao.getIndexInfo(type, 1).get(0).get("title"));
		assertTrue(webIndexDao.deleteIndexInfo(id));
		// Nothing is left to delete, so the second call reports false.
		assertFalse(webIndexDao.deleteIndexInfo(id));
		// Reading a deleted index id throws EmptyResultDataAccessException, not null; the test
		// fails if it returns.
		try {
			webIndexDao.getIndexInfoById(id);
			fail();
		} catch (EmptyResultDataAccessException expected) {
		}
	}

	@Test
	public void gameInfoThroughTheDaoAndTheService() throws Exception {
		// An app id in 1,000,000,000 to 1,999,999,999, so getGameByAppId finds only this game.
		long appId = 1000000000L + random.nextInt(1000000000);
		GameInfo game = new GameInfo();
		game.setAppId(appId);
		game.setName("g-" + appId);
		game.setPayImg("pay.png");
		// A negative rank, checked at 348 to survive the save and update.
		game.setRank(-5);
		assertTrue(webIndexDao.insertGameInfo(game));
		Map<String, Object> row = webIndexDao.getGameByAppId(appId);
		// The map is keyed by the column name pay_img, not the field name.
		assertEquals("pay.png", row.get("pay_img"));
		int id = ((Number) row.get("id")).intValue();
		assertEquals(game.getName(), webIndexDao.getGameInfoById(id).get("name"));
		boolean listed = false;
		// The game list holds every game, so it is scanned for this id.
		for (Map<String, Object> g : webIndexDao.getGameInfoList()) {
			listed |= ((Number) g.get("id")).intValue() == id;
		}
		assertTrue(listed);

		// The DAO row id is set on the object so updateGameInfo targets the saved game.
		game.setId((long) id);
		game.setQrcodeImg("qr.png");
		assertTrue(webIndexDao.updateGameInfo(game));
		GameInfo read = gameInfoService.getGameInfo((long) id);
		assertEquals("qr.png", read.getQrcodeImg());
		assertEquals(-5, read.getRank());
		assertTrue(webIndexDao.deleteGameInfo(id));
		// After the DAO delete the service gives null for the id.
		assertNull(gameInfoService.getGameInfo((long) id));

		// Random channel and status keep the channel and status lookups to this test's row.
		Long channel = 1000000L + random.nextInt(1000000000);
		Integer status = 1000000 + random.nextInt(1000000000);
		GameInfo saved = new GameInfo();
		saved.setAppId(appId);
		saved.setChannelId(channel);
		saved.setStatus(status);
		Long savedId = gameInfoService.saveGameInfo(saved);
		assertEquals(savedId, gameInfoService.getGameInfoByAppIdAndChannelId(appId, channel).getId());
		assertNull(gameInfoService.getGameInfoByAppIdAndChannelId(appId, channel + 1));
		assertEquals(savedId, gameInfoService.getGameInfoByStatus(status).get(0).getId());
		assertTrue(gameInfoService.deleteGameInfo(savedId));
		// With its only row deleted, the status lookup gives null.
		assertNull(gameInfoService.getGameInfoByStatus(status));
	}

	@Test
	public void newsNewestFirstAndContactUs() {
		String title = "n-" + UUID.randomUUID();
		NewsInfo news = new NewsInfo();
		news.setTitle(title);
		news.setTime("2016-05-02");
		news.setContent("one");
		// The same NewsInfo is inserted twice under different titles; the "-2" insert is the newer
		// one.
		assertTrue(webIndexDao.insertNewsInfo(news));
		news.setTitle(title + "-2");
		assertTrue(webIndexDao.insertNewsInfo(news));
		List<Map<String, Object>> list = webIndexDao.getNewsList();
		// getNewsList is expected newest first, so the first element is the second insert.
		Map<String, Object> newest = list.get(0);
		assertEquals(title + "-2", newest.get("title"));
		long id = ((Number) newest.get("id")).longValue();

		news.setId(id);
		news.setContent("two");
		assertTrue(webIndexDao.updateNews(news));
		assertEquals("two", webIndexDao.getNewsById(id).get("content"));
		// The update leaves the stored time as it was.
		assertEquals("2016-05-02", webIndexDao.getNewsById(id).get("time"));
		// deleteNewsInfo takes an int, hence the cast of the long id.
		assertTrue(webIndexDao.deleteNewsInfo((int) id));
		// The row is gone, so the update reports false.
		assertFalse(webIndexDao.updateNews(news));

		String text = "contact-" + UUID.randomUUID();
		assertTrue(webIndexDao.insertContactUs(text));
		// The contact text ends up in the feedback table with create_time set, checked by a direct
		// count.
		assertEquals(1, BaseDao.gameUserJdbc.queryForInt("select count(*) from feedback where content = ? and create_time is not null", text));
	}

	@Test
	public void userFeedbackListsCommentsAndTypeName() {
		long uid = 1000000000L + random.nextInt(1000000000);
		// Two feedbacks for the same user: type 3 on server 77 with an image, then type 4 on
		// server 78 with no image.
		assertTrue(userFeedbackDao.insertUserFeedBack(uid, 3, 77L, "s77", "first", "a.png", 9L));
		assertTrue(userFeedbackDao.insertUserFeedBack(uid, 4, 78L, "s78", "second", null, 9L));
		List<UserFeedBack> mine = userFeedbackDao.getUserFeedBackListByUserId(uid);
		assertEquals(2, mine.size());
		// The user's list is expected newest first, so element 0 is the second feedback.
		UserFeedBack latest = mine.get(0);
		assertEquals("second", latest.getContent());
		assertEquals(Long.valueOf(78L), latest.getServerId());
		assertEquals("s78", latest.getServerName());
		// A new feedback starts with close 0.
		assertEquals(0, latest.getClose());
		UserFeedBack first = mine.get(1);
		assertEquals("a.png", first.getImg());
		assertEquals(3, first.getFbType());

		// updateClose sets close to 1, and the read by id at 412 confirms it.
		assertTrue(userFeedbackDao.updateClose(first.getId(), 1));
		assertTrue(userFeedbackDao.updateTime(first.getId()));
		assertEquals(1, userFeedbackDao.getUserFeedbackById(first.getId()).getClose());

		// Comment types 2 then 1; the comments come back in insert order.
		assertTrue(userFeedbackDao.insertUserFeedBackComment(first.getId(), 2, "reply", null));
		assertTrue(userFeedbackDao.insertUserFeedBackComment(first.getId(), 1, "thanks", null));
		List<UserFeedBackComment> comments = userFeedbackDao.getUserFeedBackCommentByFeedBackId(first.getId());
		assertEquals(2, comments.size());
		assertEquals("reply", comments.get(0).getContent());
		assertEquals(1, comments.get(1).getCommentType());

		String typeName = "t-" + UUID.randomUUID();
		// The feedback type is written with plain SQL, and its id is read back by the random name.
		BaseDao.gameUserJdbc.update("insert into user_feedback_type(fb_type_name) values(?)", typeName);
		int typeId = BaseDao.gameUserJdbc.queryForInt("select id from user_feedback_type where fb_type_name = ?", typeName);
		assertEquals(typeName, userFeedbackDao.getUserFeedbackTypeName(typeId));
		boolean listed = false;
		// The full type list must contain the new type with both its id and name.
		for (FeedBackType t : userFeedbackDao.getALlFeedBackType()) {
			listed |= t.getId() == typeId && typeName.equals(t.getFbTypeName());
		}
		assertTrue(listed);
	}
}
