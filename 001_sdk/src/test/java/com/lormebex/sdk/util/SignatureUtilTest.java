/*
 * Tests SignatureUtil against a local MD5 helper. A request's parameters are URL-decoded, sorted
 * by name and joined as name=value with '&', and the sig parameter is left out. A list is joined
 * in the order given, with the separator given. The user token hashes the uid and the key joined
 * by '|'.
 */
package com.lormebex.sdk.util;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/** SignatureUtil: MD5 signatures over request parameters and lists, and the user token. */
public class SignatureUtilTest {

	/**
	 * Gives the digest as 32 lowercase hex digits; %032x pads back the leading zeros that
	 * BigInteger drops.
	 */
	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}

	@Test
	public void sigOfARequestSignsItsSortedDecodedParametersWithoutSig() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("uid", "42");
		request.addParameter("amount", "1.00");
		request.addParameter("callbackInfo", "order%20no%3D7");
		request.addParameter("sig", "anything");
		// Names sorted gives amount, callbackInfo, uid; %20 and %3D are decoded to a space and
		// '='; sig is absent.
		String expected = md5("amount=1.00&callbackInfo=order no=7&uid=42");
		assertEquals(expected, new SignatureUtil().sig(request));

		request.setParameter("sig", "something else");
		// A different sig value gives the same signature, so sig is excluded from what is hashed.
		assertEquals(expected, new SignatureUtil().sig(request));
		request.setParameter("uid", "43");
		assertEquals(md5("amount=1.00&callbackInfo=order no=7&uid=43"), new SignatureUtil().sig(request));
	}

	@Test
	public void sigOfAListJoinsInGivenOrderAndUserTokenHashesUidAndKey() throws Exception {
		// Not sorted: b, a, c stay in that order.
		assertEquals(md5("b|a|c"), SignatureUtil.sig(Arrays.asList("b", "a", "c"), "|"));
		assertEquals(md5("42|YOUR_USER_TOKEN_KEY"), SignatureUtil.getUserToken(42L));
	}
}
