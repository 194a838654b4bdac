/*
 * Tests how UserPushMessageService hands out push messages to a device. Pushes are saved through
 * PushMessageService, each with an app, status, platform, target versions and a start/end window.
 * Each getUserPushMessage call returns the next live push that the device has not had yet and
 * records the delivery. When a row exists for that push id and the requested locale, its text
 * replaces the default text.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.lormebex.sdk.model.PushMessage;
import com.lormebex.sdk.model.UserPushMessage;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class UserPushMessageServiceTest {

	@Autowired
	private UserPushMessageService userPushMessageService;
	@Autowired
	private PushMessageService pushMessageService;

	private final Random random = new Random();

	/**
	 * The push id is random in [1000000, 1001000000), so it says nothing about saving order. An
	 * endAt of 0 leaves the push open-ended, and the description is the title plus " text".
	 */
	private long push(long appId, int status, String platform, String versions, long startAt, long endAt, String title) throws Exception {
		long pushId = 1000000L + random.nextInt(1000000000);
		PushMessage p = new PushMessage();
		p.setPushId(pushId);
		p.setAppId(appId);
		p.setStatus(status);
		p.setPlatform(platform);
		p.setTargetVersions(versions);
		p.setStartAt(startAt);
		p.setEndAt(endAt);
		p.setTitle(title);
		p.setDescription(title + " text");
		pushMessageService.savePushMessage(p);
		return pushId;
	}

	@Test
	public void deliversEachLivePushOnceInIdOrder() throws Exception {
		long appId = 1000000000L + random.nextInt(1000000000);
		long now = System.currentTimeMillis();
		// first has no end and no version list; second lists "5, 7" with a space, and version 7
		// still matches it.
		long first = push(appId, 1, "2", "", now - 60000, 0, "first");
		long second = push(appId, 1, "2", "5, 7", now - 60000, now + 600000, "second");
		// The next five pushes each differ from first in one way: platform "1", a future start, an
		// end already past, versions "3,x", or status 0. No call ever returns any of them,
		// although the service call is given no platform.
		push(appId, 1, "1", "", now - 60000, 0, "other platform");
		push(appId, 1, "2", "", now + 600000, 0, "not started");
		push(appId, 1, "2", "", now - 60000, now - 1000, "ended");
		push(appId, 1, "2", "3,x", now - 60000, 0, "other versions");
		push(appId, 0, "2", "", now - 60000, 0, "status 0");
		// The French text of the second push: another row with its push id, not live itself.
		PushMessage fr = new PushMessage();
		fr.setPushId(second);
		fr.setAppId(appId);
		// Status 2 keeps this locale row from being delivered as a push of its own.
		fr.setStatus(2);
		fr.setLocale("fr");
		fr.setTitle("deuxieme");
		fr.setDescription("texte");
		fr.setTextObject("{\"k\":1}");
		pushMessageService.savePushMessage(fr);

		String device = UUID.randomUUID().toString();
		PushMessage got = userPushMessageService.getUserPushMessage(appId, 7, "fr", device);
		// first comes before second because it was saved first; their random push ids play no part
		// in the order.
		assertEquals(Long.valueOf(first), got.getPushId());
		assertEquals("first", got.getTitle());
		got = userPushMessageService.getUserPushMessage(appId, 7, "fr", device);
		assertEquals(Long.valueOf(second), got.getPushId());
		// The push id stays second's, while the title, description and textObject come from the
		// "fr" row.
		assertEquals("deuxieme", got.getTitle());
		assertEquals("texte", got.getDescription());
		assertEquals("{\"k\":1}", got.getTextObject());
		// Both live pushes have now reached this device, so a third call gives null.
		assertNull(userPushMessageService.getUserPushMessage(appId, 7, "fr", device));

		// The delivery records come back in the order they were made.
		List<UserPushMessage> sent = userPushMessageService.getUserPushMessageByUserId(device);
		assertEquals(2, sent.size());
		assertEquals(Long.valueOf(first), sent.get(0).getPushId());
		assertEquals(Long.valueOf(second), sent.get(1).getPushId());

		// Version 8 is not in "5, 7": another device gets the open push only, in its default text.
		String other = UUID.randomUUID().toString();
		// Version 8 is not in "5, 7", and there is no "de" row, so the other device gets first in
		// its default text and then nothing.
		assertEquals(Long.valueOf(first), userPushMessageService.getUserPushMessage(appId, 8, "de", other).getPushId());
		assertNull(userPushMessageService.getUserPushMessage(appId, 8, "de", other));
	}

	@Test
	public void noLivePushGivesNullAndRecordsNothing() throws Exception {
		long appId = 1000000000L + random.nextInt(1000000000);
		String device = UUID.randomUUID().toString();
		assertNull(userPushMessageService.getUserPushMessage(appId, 1, "en", device));
		push(appId, 1, "2", "", System.currentTimeMillis() + 600000, 0, "later");
		assertNull(userPushMessageService.getUserPushMessage(appId, 1, "en", device));
		// A device with no deliveries gives null, not an empty list; a push id with no row for the
		// locale also gives null.
		assertNull(userPushMessageService.getUserPushMessageByUserId(device));
		assertNull(pushMessageService.getPushMessageByPushIdAndLocale(-1L, "en"));
	}
}
