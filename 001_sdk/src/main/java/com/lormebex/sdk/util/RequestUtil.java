package com.lormebex.sdk.util;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads request parameters, with a default for a parameter that is missing or blank.
 */
public class RequestUtil {

	/** The parameter, trimmed, or the default when it is missing or blank. */
	public static String getString(HttpServletRequest request, String name, String defaultValue) {
		String value = request.getParameter(name);
		if (StringUtils.isBlank(value)) {
			return defaultValue;
		}
		return value.trim();
	}

	/** The parameter as a Long, or the default when it is missing, blank or not a number. */
	public static Long getLong(HttpServletRequest request, String name, Long defaultValue) {
		String value = request.getParameter(name);
		if (StringUtils.isBlank(value)) {
			return defaultValue;
		}
		try {
			return Long.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
