/*
 * Wraps a named Cache from the CacheFactoryImpl singleton in static save, get and remove calls,
 * and each call looks the cache up again by name. A missing cache, or a CacheException that is
 * printed and swallowed, yields false from the save and remove calls and null from cacheGet. So a
 * null from cacheGet can mean a missing key, a missing cache or a failure.
 */
package com.lormebex.sdk.util;

import com.matrixjoy.dal.cache.Cache;
import com.matrixjoy.dal.cache.exception.CacheException;
import com.matrixjoy.memcahced.CacheFactoryImpl;

public class CacheUtil {

	/**
	 * One hour, in seconds.
	 */
	public static long EXPIRE_TIME_ONE_HOUR = 60 * 60;

	public static Boolean cacheSave(String cacheName, String cacheKey,
			Object obj) {
		Cache cache = CacheFactoryImpl.getInstance().getCache(cacheName, true);
		boolean flag = false;
		try {
			if (null != cache) {
				flag = cache.put(cacheKey, obj);
			}
		} catch (CacheException e) {
			e.printStackTrace();
		}
		return flag;
	}

	public static Boolean cacheSave(String cacheName, String cacheKey,
			Object obj, Long expireTime) {
		Cache cache = CacheFactoryImpl.getInstance().getCache(cacheName, true);
		boolean flag = false;
		try {
			if (null != cache) {
				// Same as the three-argument save, except that expireTime is handed to put along
				// with the value.
				flag = cache.put(cacheKey, obj, expireTime);
			}
		} catch (CacheException e) {
			e.printStackTrace();
		}
		return flag;
	}

	public static Object cacheGet(String cacheName, String cacheKey) {
		Cache cache = CacheFactoryImpl.getInstance().getCache(cacheName, true);
		Object obj = null;
		try {
			if (null != cache) {
				obj = cache.get(cacheKey);
			}
		} catch (CacheException e) {
			e.printStackTrace();
		}
		return obj;
	}

	public static Boolean cacheRemove(String cacheName, String cacheKey) {
		Cache cache = CacheFactoryImpl.getInstance().getCache(cacheName, true);
		try {
			if (null != cache) {
				// Returns the cache's own result for the remove; only the null-cache and exception
				// paths fall through to false.
				return cache.remove(cacheKey);
			}
		} catch (CacheException e) {
			e.printStackTrace();
		}
		return false;
	}
}
