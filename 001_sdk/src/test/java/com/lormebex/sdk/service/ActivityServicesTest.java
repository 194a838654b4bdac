/*
 * Exercises the activity services through the Spring context: save, get, lookup by fields, update
 * and delete for configurations, users, integrals, integral awards, integral boxes, mall items,
 * boxes, box awards, awards and wins. Each test draws fresh ids from TestData.newId, so its
 * queries match only its own rows. Results are compared as id lists built by TestData.ids. The
 * assertions expect a query that matches nothing to return null rather than an empty list, and
 * expect lists to come back in save order.
 */
package com.lormebex.sdk.service;

import static com.lormebex.sdk.TestData.ids;
import static com.lormebex.sdk.TestData.newId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.activity.ActivityAward;
import com.lormebex.sdk.model.activity.ActivityBox;
import com.lormebex.sdk.model.activity.ActivityBoxAward;
import com.lormebex.sdk.model.activity.ActivityConf;
import com.lormebex.sdk.model.activity.ActivityIntegral;
import com.lormebex.sdk.model.activity.ActivityIntegralAward;
import com.lormebex.sdk.model.activity.ActivityIntegralBox;
import com.lormebex.sdk.model.activity.ActivityIntegralMall;
import com.lormebex.sdk.model.activity.ActivityUser;
import com.lormebex.sdk.model.activity.ActivityWin;

/** Issue 6, job 2: activity config, users, integrals, awards, boxes, the mall and wins. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ActivityServicesTest {

	@Autowired private ActivityConfService activityConfService;
	@Autowired private ActivityUserService activityUserService;
	@Autowired private ActivityIntegralService activityIntegralService;
	@Autowired private ActivityIntegralAwardService activityIntegralAwardService;
	@Autowired private ActivityIntegralBoxService activityIntegralBoxService;
	@Autowired private ActivityIntegralMallService activityIntegralMallService;
	@Autowired private ActivityBoxService activityBoxService;
	@Autowired private ActivityBoxAwardService activityBoxAwardService;
	@Autowired private ActivityAwardService activityAwardService;
	@Autowired private ActivityWinService activityWinService;

	@Test
	public void activityConfigOfAnApp() throws Exception {
		long appId = newId();
		ActivityConf conf = new ActivityConf();
		conf.setAppId(appId);
		Long id = activityConfService.saveActivityConf(conf);

		// The app id lookup finds the saved configuration, and an app id that was never used gives
		// null rather than an exception.
		assertEquals(id, activityConfService.getActivityConfByAppId(appId).getId());
		assertNull(activityConfService.getActivityConfByAppId(newId()));
		assertTrue(ids(activityConfService.getAllActivityConf()).contains(id));

		// Changing the app id and updating moves the configuration: the old app id then gives null
		// and the new one finds the same row id.
		long moved = newId();
		conf.setAppId(moved);
		activityConfService.updateActivityConf(conf);
		assertNull(activityConfService.getActivityConfByAppId(appId));
		assertEquals(id, activityConfService.getActivityConfByAppId(moved).getId());
		// Once deleted, the row must be gone from getAllActivityConf. That call may return null
		// when no configurations are left, which is why the check accepts either null or a list
		// without the id.
		assertTrue(activityConfService.deleteActivityConf(id));
		List<ActivityConf> left = activityConfService.getAllActivityConf();
		assertTrue(left == null || !ids(left).contains(id));
		// A null id gives null rather than an exception.
		assertNull(activityConfService.getActivityConf(null));
	}

	/**
	 * Saves a user with only app, server and role set, and returns the generated id.
	 */
	private Long saveUser(long appId, String serverId, String roleId) throws Exception {
		ActivityUser u = new ActivityUser();
		u.setAppId(appId);
		u.setServerId(serverId);
		u.setRoleId(roleId);
		return activityUserService.saveActivityUser(u);
	}

	private Long saveIntegral(long appId, Long activityUserId) throws Exception {
		ActivityIntegral i = new ActivityIntegral();
		i.setAppId(appId);
		i.setActivityUserId(activityUserId);
		return activityIntegralService.saveActivityIntegral(i);
	}

	@Test
	public void activityUsersByAppServerAndRoleAndTheirIntegral() throws Exception {
		long appId = newId();
		String role = UUID.randomUUID().toString();
		// A random role, reused under a different app, checks that lookups match on all three of
		// app, server and role together.
		Long u1 = saveUser(appId, "s1", role), u2 = saveUser(appId, "s2", role);
		saveUser(newId(), "s1", role);

		ActivityUser found = activityUserService.getActivityUserByAppIdAndServerIdAndRoleId(appId, "s1", role);
		assertEquals(u1, found.getId());
		assertEquals("s1", found.getServerId());
		assertEquals(u2, activityUserService.getActivityUserByAppIdAndServerIdAndRoleId(appId, "s2", role).getId());
		assertNull(activityUserService.getActivityUserByAppIdAndServerIdAndRoleId(appId, "s3", role));
		assertNull(activityUserService.getActivityUserByAppIdAndServerIdAndRoleId(appId, "s1", "x" + role));
		// Both users of this app come back in save order; the third user belongs to another app
		// and is left out.
		assertEquals(Arrays.asList(u1, u2), ids(activityUserService.getActivityUserByAppId(appId)));
		assertNull(activityUserService.getActivityUserByAppId(newId()));

		// Integrals point at users through activityUserId. A lookup by user returns that user's
		// single integral, and a lookup by app returns both integrals in save order.
		Long i1 = saveIntegral(appId, u1), i2 = saveIntegral(appId, u2);
		assertEquals(i1, activityIntegralService.getActivityIntegralByActivityUserId(u1).getId());
		assertEquals(u2, activityIntegralService.getActivityIntegralByActivityUserId(u2).getActivityUserId());
		assertNull(activityIntegralService.getActivityIntegralByActivityUserId(newId()));
		assertEquals(Arrays.asList(i1, i2), ids(activityIntegralService.getActivityIntegralByAppId(appId)));

		// After u1 is deleted, its s1 lookup gives null.
		assertTrue(activityUserService.deleteActivityUser(u1));
		assertNull(activityUserService.getActivityUserByAppIdAndServerIdAndRoleId(appId, "s1", role));
		assertTrue(activityIntegralService.deleteActivityIntegral(i2));
		// i1 is still listed although its user u1 was deleted, so deleting a user leaves that
		// user's integral in place.
		assertEquals(Arrays.asList(i1), ids(activityIntegralService.getActivityIntegralByAppId(appId)));
	}

	@Test
	public void integralAwardsByGradeIntegralBoxAndMall() throws Exception {
		long appId = newId();
		List<Long> grade1 = new ArrayList<Long>();
		List<Long> all = new ArrayList<Long>();
		// Grades 1, 2 and 1 give three awards. The grade 1 query must return the first and the
		// third in save order, and grade 3, with no match, gives null.
		for (int grade : new int[] { 1, 2, 1 }) {
			ActivityIntegralAward a = new ActivityIntegralAward();
			a.setAppId(appId);
			a.setGrade(grade);
			Long id = activityIntegralAwardService.saveActivityIntegralAward(a);
			all.add(id);
			if (grade == 1) {
				grade1.add(id);
			}
		}
		assertEquals(all, ids(activityIntegralAwardService.getActivityIntegralAwardByAppId(appId)));
		assertEquals(grade1, ids(activityIntegralAwardService.getActivityIntegralAwardByAppIdAndGrade(appId, 1)));
		assertNull(activityIntegralAwardService.getActivityIntegralAwardByAppIdAndGrade(appId, 3));
		assertNull(activityIntegralAwardService.getActivityIntegralAwardByAppId(newId()));

		// An integral box saved with no fields set still gets an id, and a get after the delete
		// returns null.
		Long boxId = activityIntegralBoxService.saveActivityIntegralBox(new ActivityIntegralBox());
		assertEquals(boxId, activityIntegralBoxService.getActivityIntegralBox(boxId).getId());
		assertTrue(activityIntegralBoxService.deleteActivityIntegralBox(boxId));
		assertNull(activityIntegralBoxService.getActivityIntegralBox(boxId));

		ActivityIntegralMall item = new ActivityIntegralMall();
		item.setAppId(appId);
		Long m1 = activityIntegralMallService.saveActivityIntegralMall(item);
		// The id is cleared before the same object is saved again, so the second save yields a
		// second row, m2, which is listed after m1.
		item.setId(null);
		Long m2 = activityIntegralMallService.saveActivityIntegralMall(item);
		assertEquals(Arrays.asList(m1, m2), ids(activityIntegralMallService.getActivityIntegralMallByAppId(appId)));
		assertNull(activityIntegralMallService.getActivityIntegralMallByAppId(newId()));
	}

	@Test
	public void boxesAndTheirAwardsAndActivityAwards() throws Exception {
		long appId = newId();
		ActivityBox box = new ActivityBox();
		box.setAppId(appId);
		Long b1 = activityBoxService.saveActivityBox(box);
		box.setId(null);
		Long b2 = activityBoxService.saveActivityBox(box);
		assertEquals(Arrays.asList(b1, b2), ids(activityBoxService.getActivityBoxByAppId(appId)));
		assertNull(activityBoxService.getActivityBoxByAppId(newId()));

		// a1 and a3 go to box b1 and a2 to box b2. A fourth award for b1 under another app must
		// not appear, which shows the query filters on both app and box.
		Long a1 = saveBoxAward(appId, b1), a2 = saveBoxAward(appId, b2), a3 = saveBoxAward(appId, b1);
		saveBoxAward(newId(), b1);
		assertEquals(Arrays.asList(a1, a3), ids(activityBoxAwardService.getActivityBoxAwardByAppIdAndBoxId(appId, b1)));
		assertEquals(Arrays.asList(a2), ids(activityBoxAwardService.getActivityBoxAwardByAppIdAndBoxId(appId, b2)));
		assertNull(activityBoxAwardService.getActivityBoxAwardByAppIdAndBoxId(appId, newId()));
		// Updating a3 to box b2 moves it, so b2's list becomes a2 then a3.
		ActivityBoxAward moved = activityBoxAwardService.getActivityBoxAward(a3);
		moved.setActivityBoxId(b2);
		activityBoxAwardService.updateActivityBoxAward(moved);
		assertEquals(Arrays.asList(a2, a3), ids(activityBoxAwardService.getActivityBoxAwardByAppIdAndBoxId(appId, b2)));
		assertTrue(activityBoxService.deleteActivityBox(b2));
		assertEquals(Arrays.asList(b1), ids(activityBoxService.getActivityBoxByAppId(appId)));

		ActivityAward award = new ActivityAward();
		award.setAppId(appId);
		Long aw = activityAwardService.saveActivityAward(award);
		assertEquals(Arrays.asList(aw), ids(activityAwardService.getActivityAwardByAppId(appId)));
		assertTrue(activityAwardService.deleteActivityAward(aw));
		// After the app's only award is deleted, its lookup returns null rather than an empty
		// list.
		assertNull(activityAwardService.getActivityAwardByAppId(appId));
	}

	private Long saveBoxAward(long appId, Long boxId) throws Exception {
		ActivityBoxAward a = new ActivityBoxAward();
		a.setAppId(appId);
		a.setActivityBoxId(boxId);
		return activityBoxAwardService.saveActivityBoxAward(a);
	}

	private Long saveWin(long appId, long activityUserId, int type, int status) throws Exception {
		ActivityWin w = new ActivityWin();
		w.setAppId(appId);
		w.setActivityUserId(activityUserId);
		w.setType(type);
		w.setStatus(status);
		return activityWinService.saveActivityWin(w);
	}

	@Test
	public void winsByUserAppTypeAndStatus() throws Exception {
		long appId = newId(), user = newId(), otherUser = newId();
		// There are three wins for user and one for otherUser, all in one app, with type and
		// status varied so each filter picks a known subset. For example, type 1 with status 0 for
		// user matches only w1, because w4 belongs to otherUser.
		Long w1 = saveWin(appId, user, 1, 0), w2 = saveWin(appId, user, 2, 0), w3 = saveWin(appId, user, 1, 1);
		Long w4 = saveWin(appId, otherUser, 1, 0);

		// This lookup returns all three of the user's wins, whatever their type or status.
		assertEquals(Arrays.asList(w1, w2, w3), ids(activityWinService.getActivityWinIntegralByActivityUserId(user)));
		assertEquals(Arrays.asList(w1, w2, w3, w4), ids(activityWinService.getActivityWinByAppId(appId)));
		assertEquals(Arrays.asList(w1), ids(activityWinService.getActivityWinByAppIdAndByActivityUserIdByTypeAndByStatus(appId, user, 1, 0)));
		assertEquals(Arrays.asList(w3), ids(activityWinService.getActivityWinByAppIdAndByActivityUserIdByTypeAndByStatus(appId, user, 1, 1)));
		assertNull(activityWinService.getActivityWinByAppIdAndByActivityUserIdByTypeAndByStatus(appId, user, 2, 1));
		assertNull(activityWinService.getActivityWinByAppIdAndByActivityUserIdByTypeAndByStatus(newId(), user, 1, 0));

		// Setting w2's status to 1 makes it the only match for type 2 with status 1, a query that
		// gave null before.
		ActivityWin win = activityWinService.getActivityWin(w2);
		assertEquals(2, win.getType());
		win.setStatus(1);
		activityWinService.updateActivityWin(win);
		assertEquals(Arrays.asList(w2), ids(activityWinService.getActivityWinByAppIdAndByActivityUserIdByTypeAndByStatus(appId, user, 2, 1)));
		// Deleting w1 leaves no type 1, status 0 win for user, since w3 has status 1 and w4
		// belongs to otherUser.
		assertTrue(activityWinService.deleteActivityWin(w1));
		assertNull(activityWinService.getActivityWinByAppIdAndByActivityUserIdByTypeAndByStatus(appId, user, 1, 0));
		assertNull(activityWinService.getActivityWinIntegralByActivityUserId(newId()));
	}
}
