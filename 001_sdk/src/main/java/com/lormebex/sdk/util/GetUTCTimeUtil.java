/*
 * Declares an empty public class with no fields or methods.
 */
package com.lormebex.sdk.util;

public class GetUTCTimeUtil {
}
