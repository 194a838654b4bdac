/*
 * Runs the HTTP utils against a PlatformStandIn server on the loopback address, with ServerRoutes'
 * handlers registered once for the whole class. Each test checks the status/body Pair a call
 * returns and, through the server's request log, the method, body, query and headers that were
 * sent. jets3t's S3 endpoint port is set to this server before any test runs.
 */
package com.lormebex.sdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import net.sf.json.JSONObject;

import com.google.common.util.concurrent.Uninterruptibles;

import org.apache.commons.lang3.tuple.Pair;
import org.jets3t.service.Constants;
import org.jets3t.service.Jets3tProperties;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lormebex.sdk.standin.PlatformStandIn;
import com.lormebex.sdk.standin.ServerRoutes;

/** The utils that call out over HTTP: posts, S3 (jets3t) and Facebook pages, against the platform stand-in. */
public class RemoteCallsTest {

	/**
	 * Shared by every test in the class; routes added by one test stay registered for the tests
	 * after it.
	 */
	private static PlatformStandIn standIn;
	private static String base;

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Started with port 0, and the real port is read back afterwards for the base URL and the
		// S3 endpoint.
		standIn = PlatformStandIn.start(0);
		ServerRoutes.register(standIn);
		base = "http://127.0.0.1:" + standIn.getPort();
		// jets3t.properties (test resources) points S3 at this machine; the port is this stand-in's
		Jets3tProperties.getInstance(Constants.JETS3T_PROPERTIES_FILENAME)
				.setProperty("s3service.s3-endpoint-http-port", String.valueOf(standIn.getPort()));
	}

	@AfterClass
	public static void stopStandIn() {
		standIn.stop();
	}

	/**
	 * The most recent request in the shared log, so it is only meaningful right after the call
	 * being checked; it fails if nothing has been logged.
	 */
	private static PlatformStandIn.Request last() {
		List<PlatformStandIn.Request> requests = standIn.getRequests();
		return requests.get(requests.size() - 1);
	}

	/**
	 * A small order body; amount 1.5 checks that a non-integer number survives the round trip.
	 */
	private static JSONObject json(String orderId) {
		JSONObject json = new JSONObject();
		json.put("orderId", orderId);
		json.put("amount", 1.5);
		return json;
	}

	@Test
	public void postJsonSendsTheJsonAndReturnsStatusAndBody() throws Exception {
		JSONObject order = json("o-" + UUID.randomUUID());
		// GAME_CALLBACK answers 200 "success", and the logged body parses to a JSONObject equal to
		// the one sent.
		assertEquals(Pair.of(200, "success"), HttpPostJsonUtil.postJson(base + ServerRoutes.GAME_CALLBACK, order));
		assertEquals("POST", last().method);
		assertEquals(order, JSONObject.fromObject(last().body));

		// an error status comes back, it is not thrown
		assertEquals(Pair.of(404, "not found"), HttpPostJsonUtil.postJson(base + "/no/such/path", order));
	}

	@Test
	public void postJsonServesTwoThreadsAtOnce() throws Exception {
		// Released by the handler, so the second call starts only once the slow request is being
		// served.
		CountDownLatch arrived = new CountDownLatch(1);
		// Holds its response for 500 ms, so the two calls overlap.
		standIn.route("/slow", request -> {
			arrived.countDown();
			Uninterruptibles.sleepUninterruptibly(500, TimeUnit.MILLISECONDS);
			return new PlatformStandIn.Response(200, "text/plain", "slow");
		});
		FutureTask<Pair<Integer, String>> slow = new FutureTask<Pair<Integer, String>>(
				() -> HttpPostJsonUtil.postJson(base + "/slow", json("a")));
		// The slow call runs on its own thread; each call must still get its own response,
		// "success" for one and "slow" for the other.
		new Thread(slow).start();
		// Fails the test if the slow request never reaches the server within five seconds.
		assertTrue(arrived.await(5, TimeUnit.SECONDS));
		assertEquals(Pair.of(200, "success"), HttpPostJsonUtil.postJson(base + ServerRoutes.GAME_CALLBACK, json("b")));
		assertEquals(Pair.of(200, "slow"), slow.get());
	}

	@Test
	public void httpPostParamUtilPostsBodiesJsonAndHeaders() throws Exception {
		String url = base + ServerRoutes.GAME_CALLBACK;
		// The non-ASCII ü arrives unchanged, so the body's encoding and the server's decoding
		// agree.
		assertEquals(Pair.of(200, "success"), HttpPostParamUtil.post(url, "a=1&b=ü"));
		assertEquals("a=1&b=ü", last().body);

		// Entries of the header map are sent as request headers; the log holds each header as a
		// list of values.
		assertEquals(Pair.of(200, "success"), HttpPostParamUtil.post(url, "c=3", Collections.singletonMap("X-Sign", "s1")));
		assertEquals("c=3", last().body);
		assertEquals(Collections.singletonList("s1"), last().headers.get("X-Sign"));

		JSONObject order = json("o-" + UUID.randomUUID());
		assertEquals(Pair.of(200, "success"), HttpPostParamUtil.post(url, order, Collections.singletonMap("X-Sign", "s2")));
		assertEquals(order, JSONObject.fromObject(last().body));
		assertEquals(Collections.singletonList("s2"), last().headers.get("X-Sign"));
		// A null header map is accepted.
		assertEquals(Pair.of(200, "success"), HttpPostParamUtil.post(url, order, null));

		// The JSON form returns a 404 as a Pair instead of throwing, and still sends its body.
		assertEquals(Pair.of(404, "not found"), HttpPostParamUtil.postJson(base + "/no/such/path", order));
		assertEquals(order, JSONObject.fromObject(last().body));
	}

	@Test
	public void getS3BucketFindsAnExistingBucketOnlyByItsName() throws Exception {
		// A unique bucket is created through jets3t on this server, so the lookup below has
		// exactly one bucket with this name to find.
		String name = "gump-" + UUID.randomUUID();
		AmazonS3Util.getS3Service().createBucket(name);
		assertEquals(name, AmazonS3Util.getS3Bucket(name).getName());
		// getS3Bucket lists all buckets with GET / and picks one by exact name; a name with a
		// suffix gives null.
		assertEquals("GET", last().method);
		assertEquals("/", last().path);
		assertNull(AmazonS3Util.getS3Bucket(name + "-other"));
	}

	@Test
	public void faceBookAppSecretProofAndPageReading() throws Exception {
		// HMAC-SHA256 test vector, as lower-case hex
		assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
				FaceBookUtil.HmacSHA256("The quick brown fox jumps over the lazy dog", "key"));

		// The reply holds line breaks, inside the JSON and at its end.
		standIn.route("/me", request -> new PlatformStandIn.Response(200, "application/json",
				"{\"id\":\"42\",\n\"name\":\"Gump\"}\n"));
		// The line breaks are dropped, and the lines are joined with nothing between them. The
		// query string reaches the server unchanged.
		assertEquals("{\"id\":\"42\",\"name\":\"Gump\"}", FaceBookUtil.getConnectionResultNew(base + "/me?access_token=t&format=json"));
		assertEquals("access_token=t&format=json", last().query);
		// an error page gives ""
		assertEquals("", FaceBookUtil.getConnectionResultNew(base + "/no/such/page"));
	}
}
