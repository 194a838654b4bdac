/*
 * Integration test of third-party user records: saving one with a UUID-based third platform uid
 * under platform 3, finding it by uid and platform, linking a reg user id through update, and
 * getting null for another platform or another uid.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.ThirdUser;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ThirdUserServiceTest {

	@Autowired
	private ThirdUserService thirdUserService;

	@Test
	public void savesFindsAndUpdatesByThirdPlatformUid() {
		String uid = "fb-" + UUID.randomUUID();
		ThirdUser user = new ThirdUser();
		user.setThirdPlatformUid(uid);
		user.setPlatformId(3);
		user.setRegTime(System.currentTimeMillis());
		user.setCreateTime(new Date());
		// save returns the generated id, which must be positive.
		long id = thirdUserService.save(user);
		assertTrue(id > 0);

		ThirdUser found = thirdUserService.getThirdUserByThridPlatFormUidAndPlatFormId(uid, 3);
		assertEquals(id, found.getId());
		// No reg user is linked yet, so the id stays null until the update.
		assertNull(found.getRegUserId());

		found.setRegUserId(42L);
		assertTrue(thirdUserService.update(found));
		assertEquals(Long.valueOf(42L), thirdUserService.getThirdUserById(id).getRegUserId());

		// Both the uid and the platform must match; if either differs, the lookup gives null.
		assertNull(thirdUserService.getThirdUserByThridPlatFormUidAndPlatFormId(uid, 4));
		assertNull(thirdUserService.getThirdUserByThridPlatFormUidAndPlatFormId("no-" + uid, 3));
	}
}
