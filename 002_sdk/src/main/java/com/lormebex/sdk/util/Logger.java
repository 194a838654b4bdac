/*
 * Gates every log call on one static level: nothing reaches android.util.Log unless logLevel is
 * set to LEVEL_ON, and it starts at LEVEL_OFF.
 */
package com.lormebex.sdk.util;

import android.util.Log;

/** The SDK's log, on or off as a whole (SdkConfig.setLogLevel). */
public class Logger {
    public static final int LEVEL_OFF = 0;
    public static final int LEVEL_ON = 1;
    public static int logLevel = LEVEL_OFF;

    public static void debug(String tag, String msg) {
        if (logLevel == LEVEL_ON) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        if (logLevel == LEVEL_ON) Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (logLevel == LEVEL_ON) Log.e(tag, msg);
    }
}
