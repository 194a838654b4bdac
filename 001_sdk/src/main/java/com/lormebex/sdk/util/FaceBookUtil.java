/*
 * Calls the Facebook Graph API with a user access token signed by an appsecret_proof. getAccessURL
 * builds the request URL, with HmacSHA256 and hexStr turning the token and app secret into the
 * proof, and getConnectionResultNew fetches the response as one string. getSecret picks which app
 * secret to use from an HD flag and an app package name. Failures in the HTTP read or the HMAC are
 * printed and give partial or empty strings instead of exceptions.
 */
package com.lormebex.sdk.util;

import com.lormebex.sdk.core.Constants;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ResourceBundle;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FaceBookUtil {

	private static String client_id = "YOUR_FACEBOOK_APP_ID";
	private static String secret = "YOUR_FACEBOOK_APP_SECRET";
	private static String secret_hd  = "YOUR_FACEBOOK_HD_APP_SECRET";

	private static String api_key = "";

	public static final Log log = LogFactory.getLog(FaceBookUtil.class);

	/**
	 * Fetches the Graph API "me" object for the access token, signed with an
	 * appsecret_proof.
	 */
	public static String getAccessURL(String accessToken, String secretKey) {
		String url = "https://graph.facebook.com/me?access_token=" + accessToken + "&appsecret_proof=" + HmacSHA256(accessToken, secretKey) + "&format=json";
		return getConnectionResultNew(url);

	}

	public static String getConnectionResultNew(String urlString) {
		String res = "";
		// The body is decoded as UTF-8 and its lines are joined with no separator. An exception
		// partway keeps what was read so far, and a failure before any read gives "".
		try (InputStream is = new URL(urlString).openStream()) {
			BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while ((line = in.readLine()) != null) {
				res += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	/**
	 * Any exception while building the MAC, such as a null key failing at getBytes, is printed and
	 * leaves the result as "".
	 */
	public static String HmacSHA256(String token, String secretKey) {
		String result = "";
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			byte[] secretByte = secretKey.getBytes("UTF-8");
			byte[] dataBytes = token.getBytes("UTF-8");

			SecretKey secret = new SecretKeySpec(secretByte, "HMACSHA256");
			mac.init(secret);

			result = hexStr(mac.doFinal(dataBytes));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Each byte becomes two lowercase hex digits, with values up to 0xf padded by a leading zero:
	 * 0x0a gives "0a" and 0xff gives "ff", so the 32-byte HMAC-SHA256 output becomes 64
	 * characters.
	 */
	private static String hexStr(byte[] bytes) {
		String mOutput = new String();
		for (int i = 0; i < bytes.length; ++i) {
			int b = 0xff & bytes[i];
			if (b <= 0xf) {
				mOutput += "0";
			}
			mOutput += Integer.toHexString(b);
		}
		return mOutput;
	}

	/**
	 * An isHd equal to Constants.OK wins over any package name. Otherwise a null package name, or
	 * one missing from the "facebook_secret" bundle, falls back to the default secret;
	 * ResourceBundle.getBundle throws MissingResourceException when that bundle cannot be found.
	 */
	private static String getSecret(int isHd, String pkgName) {
		if (isHd == Constants.OK) {
			return secret_hd;
		} else if (null == pkgName) {
			return secret;
		}
		ResourceBundle rb = ResourceBundle.getBundle("facebook_secret");
		if (rb.containsKey(pkgName)) {
			return rb.getString(pkgName);
		}
		return secret;
	}
}
