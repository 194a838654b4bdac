package com.lormebex.sdk.util;

import org.apache.commons.codec.digest.DigestUtils;

public class MD5 {

	/** The MD5 digest of the UTF-8 text, as 32 lower-case hex digits. */
	public static String crypt(String text) {
		return DigestUtils.md5Hex(text);
	}
}
