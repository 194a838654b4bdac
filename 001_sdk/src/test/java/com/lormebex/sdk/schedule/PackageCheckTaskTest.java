/*
 * Runs the package check task against two local servers. PlatformStandIn answers page fetches and
 * records each request, and GreenMail receives SMTP mail on a dynamic port that the mail.smtp
 * system properties point to. The test saves an app and package check rows under a random app id,
 * routes only one package path to a 200 reply, and calls the task directly. It then reads back the
 * rows, the recorded requests and the received mail. Both servers are started once for the class,
 * and the app is retired after each test.
 */
package com.lormebex.sdk.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.lormebex.sdk.TestData;
import com.lormebex.sdk.model.PackageCheck;
import com.lormebex.sdk.model.pay.App;
import com.lormebex.sdk.service.AppService;
import com.lormebex.sdk.service.PackageCheckService;
import com.lormebex.sdk.standin.PlatformStandIn;

/** Job 3: the package check fetches online packages' pages; one that is gone is marked offline and mailed. */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class PackageCheckTaskTest {

	private static PlatformStandIn standIn;
	private static GreenMail greenMail;

	@Autowired
	private PackageCheckTask packageCheckTask;
	@Autowired
	private AppService appService;
	@Autowired
	private PackageCheckService packageCheckService;

	/**
	 * Each test instance draws one random app id, and every row it saves carries that id. The wide
	 * range makes clashes with rows from earlier runs unlikely.
	 */
	private final long appId = ThreadLocalRandom.current().nextLong(1000000000L, 9000000000000L);

	@BeforeClass
	public static void startServers() throws Exception {
		// The check URLs read the port back through getPort, so no fixed port is assumed.
		standIn = PlatformStandIn.start(0);
		greenMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		greenMail.start();
		// The mail assertions below rely on these properties reaching the task's mail sending.
		// They are cleared in stopServers so later test classes in the same JVM do not inherit
		// this port.
		System.setProperty("mail.smtp.host", "127.0.0.1");
		System.setProperty("mail.smtp.port", String.valueOf(greenMail.getSmtp().getPort()));
	}

	@AfterClass
	public static void stopServers() {
		System.clearProperty("mail.smtp.host");
		System.clearProperty("mail.smtp.port");
		greenMail.stop();
		standIn.stop();
	}

	/**
	 * Saves one check row for this test's app, with a random package name and a URL under /store/
	 * on the local server. isOnline and status are the two flags the scenarios vary. The saved id
	 * is set back on the returned object so later reads can find the row.
	 */
	private PackageCheck check(int isOnline, int status) throws Exception {
		PackageCheck check = new PackageCheck();
		check.setAppId(appId);
		check.setPackageName("com.game." + UUID.randomUUID().toString().replace("-", ""));
		check.setPackageCheckUrl("http://127.0.0.1:" + standIn.getPort() + "/store/" + check.getPackageName());
		check.setCheckType(1);
		check.setIsOnline(isOnline);
		check.setStatus(status);
		check.setId(packageCheckService.savePackageCheck(check));
		return check;
	}

	/**
	 * Returns true if any recorded request path ends with the package name. The names are random,
	 * so a match belongs to this check alone, even though the shared server accumulates requests
	 * across tests.
	 */
	private boolean fetched(PackageCheck check) {
		for (PlatformStandIn.Request request : standIn.getRequests()) {
			if (request.path.endsWith(check.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	/** Later runs of the schedules leave this test's rows alone. */
	@After
	public void retireApp() throws Exception {
		TestData.retireApp(appService, appId);
	}

	@Test
	public void packageAnswering404IsMarkedOfflineAndMailedOnce() throws Exception {
		App app = new App();
		app.setId(appId);
		app.setStatus(1);
		appService.saveApp(app);
		// online and gone both start online and enabled, offline starts with isOnline 0, and
		// unchecked has status 0. Only online gets a route below; gone has none, and the test name
		// takes that to answer 404.
		PackageCheck online = check(1, 1), gone = check(1, 1), offline = check(0, 1), unchecked = check(1, 0);
		standIn.route("/store/" + online.getPackageName(), request -> new PlatformStandIn.Response(200, "text/html", "<html/>"));
		// Taken before the run, so a row the task rewrites must end up with an updateTime at or
		// after this value.
		long before = System.currentTimeMillis();

		packageCheckTask.packageCheckSchedulerTask();

		assertTrue(fetched(online));
		assertEquals(1, packageCheckService.getPackageCheck(online.getId()).getIsOnline());
		// An unchanged updateTime shows that a package still answering 200 is left unwritten.
		assertEquals(online.getUpdateTime(), packageCheckService.getPackageCheck(online.getId()).getUpdateTime());
		assertTrue(fetched(gone));
		assertEquals(0, packageCheckService.getPackageCheck(gone.getId()).getIsOnline());
		assertTrue(packageCheckService.getPackageCheck(gone.getId()).getUpdateTime() >= before);
		// Rows that are already offline, or have status 0, are not fetched at all.
		assertFalse(fetched(offline));
		assertFalse(fetched(unchecked));

		// one mail to the six listed recipients: GreenMail keeps a copy per recipient
		List<MimeMessage> mails = new ArrayList<MimeMessage>();
		// Filtering by subject skips mail from other tests or scheduled runs that share this
		// server.
		for (MimeMessage mail : greenMail.getReceivedMessages()) {
			if (mail.getSubject().contains(gone.getPackageName())) {
				mails.add(mail);
			}
		}
		assertEquals(6, mails.size());
		assertEquals("游戏包" + gone.getPackageName() + "已被下线.", mails.get(0).getSubject());
		assertEquals(6, mails.get(0).getRecipients(Message.RecipientType.TO).length);
		assertEquals("recipient1@mail.example", mails.get(0).getRecipients(Message.RecipientType.TO)[0].toString());

		// the next run fetches only the online package again and sends no more mail
		int requests = standIn.getRequests().size(), received = greenMail.getReceivedMessages().length;
		packageCheckTask.packageCheckSchedulerTask();
		// Exactly one new request is expected, for the online package. The gone row is now offline
		// and is skipped, which is also why no second mail arrives for it.
		assertEquals(requests + 1, standIn.getRequests().size());
		assertEquals(received, greenMail.getReceivedMessages().length);
	}
}
