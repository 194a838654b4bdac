/*
 * Checks the GM admin services against the store: users found by name and group, an authority
 * found by its user, and menus listed by status, including how deletes and updates show up in
 * those lookups. Random names, groups and statuses keep other runs' rows out of the results.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.gm.GmMenu;
import com.lormebex.sdk.model.gm.GmUser;
import com.lormebex.sdk.model.gm.GmUserAuthority;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class GmAdminServiceTest {

	@Autowired
	private GmUserService gmUserService;
	@Autowired
	private GmUserAuthorityService userAuthorityService;
	@Autowired
	private GmMenuService gmMenuService;

	private final Random random = new Random();

	@Test
	public void gmUserByNameWithItsAuthorityAndMenus() throws Exception {
		String name = "gm-" + UUID.randomUUID();
		// Drawn from [1000000, 1001000000), so the group listing should hold only the two users
		// saved here.
		Integer group = 1000000 + random.nextInt(1000000000);
		GmUser user = new GmUser();
		user.setUserName(name);
		user.setGroup(group);
		user.setStatus(1);
		Long userId = gmUserService.saveGmUser(user);
		GmUser other = new GmUser();
		other.setUserName(name + "-2");
		other.setGroup(group);
		// The second user is saved without a status, and the group listing still returns it.
		Long otherId = gmUserService.saveGmUser(other);

		GmUser found = gmUserService.getGmUserByUserName(name);
		assertEquals(userId, found.getId());
		assertEquals(group, found.getGroup());
		assertNull(gmUserService.getGmUserByUserName("no-" + name));
		List<GmUser> inGroup = gmUserService.getGmUserByGroup(group);
		assertEquals(2, inGroup.size());
		// Group members come back in save order, so the second user saved is at index 1.
		assertEquals(otherId, inGroup.get(1).getId());
		assertNull(gmUserService.getGmUserByGroup(group + 1));

		GmUserAuthority authority = new GmUserAuthority();
		authority.setGmUserId(userId);
		Long authorityId = userAuthorityService.saveGmUserAuthority(authority);
		assertEquals(authorityId, userAuthorityService.getGmUserAuthorityByGmUserId(userId).getId());
		// A user without an authority row gives null.
		assertNull(userAuthorityService.getGmUserAuthorityByGmUserId(otherId));

		Integer menuStatus = 1000000 + random.nextInt(1000000000);
		GmMenu menu = new GmMenu();
		menu.setStatus(menuStatus);
		Long menuId = gmMenuService.saveGmMenu(menu);
		assertEquals(menuId, gmMenuService.getGmMenuByStatus(menuStatus).get(0).getId());
		// The update moves the menu to menuStatus + 1, so listing the old status then gives null
		// instead of an empty list.
		menu.setStatus(menuStatus + 1);
		gmMenuService.updateGmMenu(menu);
		assertNull(gmMenuService.getGmMenuByStatus(menuStatus));

		// Deleting the first user makes its name lookup give null and leaves one user in the
		// group.
		assertTrue(gmUserService.deleteGmUser(userId));
		assertNull(gmUserService.getGmUserByUserName(name));
		assertEquals(1, gmUserService.getGmUserByGroup(group).size());
	}
}
