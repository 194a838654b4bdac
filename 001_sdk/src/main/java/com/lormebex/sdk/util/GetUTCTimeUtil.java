package com.lormebex.sdk.util;

/**
 * This class declares no fields or methods.
 */
public class GetUTCTimeUtil {
}
