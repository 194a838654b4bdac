package com.lormebex.sdk.util;

import java.util.Calendar;

import org.apache.commons.lang3.time.FastDateFormat;

public class TimeUtil {

	public static final FastDateFormat FORMAT_yyyy_MM_dd_HH_mm_ss = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

	/** The time as yyyy-MM-dd HH:mm:ss. */
	public static String formatDate_all(long time) {
		return FORMAT_yyyy_MM_dd_HH_mm_ss.format(time);
	}

	/** Midnight (local time) of the day that holds the time, in milliseconds. */
	public static long getDayBegin(long time) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
}
