/*
 * Integration tests of the push record services against a live database. They cover new pushes
 * listed by app and status, push views and behaviours by status, device push tokens found by
 * device id and by token, and the info and event records kept for Android and iOS. Each test saves
 * rows through a service, reads them back through the same service, then updates or deletes them
 * and checks that the lookups follow. Random app ids and status numbers and UUID-based strings
 * keep rows from other runs out of the lists.
 */
package com.lormebex.sdk.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import com.lormebex.sdk.model.ApplePushToken;
import com.lormebex.sdk.model.AppsFlyerPushEvent;
import com.lormebex.sdk.model.AppsFlyerPushIOSEvent;
import com.lormebex.sdk.model.AppsFlyerPushIOSInfo;
import com.lormebex.sdk.model.AppsFlyerPushInfo;
import com.lormebex.sdk.model.NewPush;
import com.lormebex.sdk.model.PushBehavior;
import com.lormebex.sdk.model.PushView;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class PushRecordsTest {

	@Autowired
	private NewPushService newPushService;
	@Autowired
	private PushViewService pushViewService;
	@Autowired
	private PushBehaviorService pushBehaviorService;
	@Autowired
	private ApplePushTokenService applePushTokenService;
	@Autowired
	private AppsFlyerPushInfoService appsFlyerPushInfoService;
	@Autowired
	private AppsFlyerPushIOSInfoService appsFlyerPushIOSInfoService;
	@Autowired
	private AppsFlyerPushEventService appsFlyerPushEventService;
	@Autowired
	private AppsFlyerPushIOSEventService appsFlyerPushIOSEventService;

	private final Random random = new Random();

	@Test
	public void newPushesViewsAndBehavioursByStatus() throws Exception {
		// The app lies in 1000000000 to 1999999999. The status lies in 1000000 to 1000999999 and
		// is used only by this test's view and behaviour, so their status lists hold just those
		// rows.
		Long appId = 1000000000L + random.nextInt(1000000000);
		Integer status = 1000000 + random.nextInt(1000000000);
		NewPush a = new NewPush();
		a.setAppId(appId);
		a.setStatus(1);
		NewPush b = new NewPush();
		b.setAppId(appId);
		b.setStatus(1);
		Long idA = newPushService.saveNewPush(a);
		Long idB = newPushService.saveNewPush(b);
		List<NewPush> live = newPushService.getNewPushByAppIdAndStatus(appId, 1);
		assertEquals(2, live.size());
		// The list comes back in save order, idA before idB.
		assertEquals(idA, live.get(0).getId());
		assertEquals(idB, live.get(1).getId());
		b.setStatus(0);
		// Status 0 takes b out of the status-1 list, leaving only a.
		newPushService.updateNewPush(b);
		assertEquals(1, newPushService.getNewPushByAppIdAndStatus(appId, 1).size());
		assertTrue(newPushService.deleteNewPush(idA));
		// Once both pushes have left the list, the list method returns null, not an empty list.
		// getNewPush also gives null for a deleted id and for a null id.
		assertNull(newPushService.getNewPushByAppIdAndStatus(appId, 1));
		assertNull(newPushService.getNewPush(idA));
		assertNull(newPushService.getNewPush(null));

		PushView view = new PushView();
		view.setStatus(status);
		Long viewId = pushViewService.savePushView(view);
		// get(0) is enough because the random status belongs to this row alone.
		assertEquals(viewId, pushViewService.getPushViewByStatus(status).get(0).getId());
		PushBehavior behavior = new PushBehavior();
		behavior.setStatus(status);
		Long behaviorId = pushBehaviorService.savePushBehavior(behavior);
		assertEquals(behaviorId, pushBehaviorService.getPushBehaviorByStatus(status).get(0).getId());
		// No row has status + 1, and that lookup gives null.
		assertNull(pushBehaviorService.getPushBehaviorByStatus(status + 1));
	}

	@Test
	public void applePushTokensByDeviceIdAndToken() throws Exception {
		String device = UUID.randomUUID().toString();
		// The token is prefixed and UUID-based, so a lookup by token matches only this row.
		String token = "tok-" + UUID.randomUUID();
		ApplePushToken t = new ApplePushToken();
		t.setDeviceId(device);
		t.setDeviceToken(token);
		Long id = applePushTokenService.saveApplePushToken(t);
		assertEquals(token, applePushTokenService.getApplePushTokenByDeviceId(device).getDeviceToken());
		assertEquals(id, applePushTokenService.getApplePushTokenByDeviceToken(token).getId());

		String newToken = "tok-" + UUID.randomUUID();
		t.setDeviceToken(newToken);
		// The update replaces the token on the same row. The old token finds nothing, and the new
		// one leads back to the same device.
		applePushTokenService.updateApplePushToken(t);
		assertNull(applePushTokenService.getApplePushTokenByDeviceToken(token));
		assertEquals(device, applePushTokenService.getApplePushTokenByDeviceToken(newToken).getDeviceId());
		assertTrue(applePushTokenService.deleteApplePushToken(id));
		// Deleting the same id a second time returns false, because the row is already gone.
		assertFalse(applePushTokenService.deleteApplePushToken(id));
		assertNull(applePushTokenService.getApplePushTokenByDeviceId(device));
	}

	@Test
	public void appsFlyerInfosAndEventsAreStoredAsText() throws Exception {
		AppsFlyerPushInfo info = new AppsFlyerPushInfo();
		info.setEvent_name("af_purchase");
		// The JSON value is kept and returned unchanged as text, not parsed.
		info.setEvent_value("{\"af_revenue\":\"10.5\"}");
		info.setAndroid_id("a-" + UUID.randomUUID());
		Long infoId = appsFlyerPushInfoService.saveAppsFlyerPushInfo(info);
		AppsFlyerPushInfo readInfo = appsFlyerPushInfoService.getAppsFlyerPushInfo(infoId);
		assertEquals("{\"af_revenue\":\"10.5\"}", readInfo.getEvent_value());
		assertEquals(info.getAndroid_id(), readInfo.getAndroid_id());
		// Fields never set stay null through the round trip; imei is then filled in by update and
		// read back.
		assertNull(readInfo.getImei());
		readInfo.setImei("35");
		appsFlyerPushInfoService.updateAppsFlyerPushInfo(readInfo);
		assertEquals("35", appsFlyerPushInfoService.getAppsFlyerPushInfo(infoId).getImei());
		assertTrue(appsFlyerPushInfoService.deleteAppsFlyerPushInfo(infoId));
		assertNull(appsFlyerPushInfoService.getAppsFlyerPushInfo(infoId));

		AppsFlyerPushIOSEvent event = new AppsFlyerPushIOSEvent();
		event.setIdfa("idfa-" + UUID.randomUUID());
		event.setRevenue_in_selected_currency("0.99");
		Long eventId = appsFlyerPushIOSEventService.saveAppsFlyerPushIOSEvent(event);
		AppsFlyerPushIOSEvent readEvent = appsFlyerPushIOSEventService.getAppsFlyerPushIOSEvent(eventId);
		assertEquals(event.getIdfa(), readEvent.getIdfa());
		assertEquals("0.99", readEvent.getRevenue_in_selected_currency());

		// Records with no fields set still save and read back by their generated id, and a lookup
		// with a null id returns null.
		Long androidEventId = appsFlyerPushEventService.saveAppsFlyerPushEvent(new AppsFlyerPushEvent());
		assertEquals(androidEventId, appsFlyerPushEventService.getAppsFlyerPushEvent(androidEventId).getId());
		Long iosInfoId = appsFlyerPushIOSInfoService.saveAppsFlyerPushIOSInfo(new AppsFlyerPushIOSInfo());
		assertEquals(iosInfoId, appsFlyerPushIOSInfoService.getAppsFlyerPushIOSInfo(iosInfoId).getId());
		assertTrue(appsFlyerPushIOSInfoService.deleteAppsFlyerPushIOSInfo(iosInfoId));
		assertNull(appsFlyerPushIOSInfoService.getAppsFlyerPushIOSInfo(iosInfoId));
		assertNull(appsFlyerPushEventService.getAppsFlyerPushEvent(null));
	}
}
