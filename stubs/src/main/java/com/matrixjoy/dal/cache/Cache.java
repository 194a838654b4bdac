package com.matrixjoy.dal.cache;

import java.util.concurrent.ConcurrentHashMap;

import com.matrixjoy.dal.cache.exception.CacheException;

/**
 * Stand-in for the maker's cache library (not served by any registry): one named cache held in
 * memory; an entry put with an expiry (in seconds) is gone once that time has passed.
 */
public class Cache {

    private final ConcurrentHashMap<String, Object[]> entries = new ConcurrentHashMap<String, Object[]>();

    public boolean put(String key, Object value) throws CacheException {
        return put(key, value, null);
    }

    public boolean put(String key, Object value, Long expireSeconds) throws CacheException {
        long until = expireSeconds == null ? Long.MAX_VALUE : System.currentTimeMillis() + expireSeconds * 1000;
        entries.put(key, new Object[] { value, until });
        return true;
    }

    public Object get(String key) throws CacheException {
        Object[] entry = entries.get(key);
        if (entry == null) {
            return null;
        }
        if ((Long) entry[1] <= System.currentTimeMillis()) {
            entries.remove(key, entry);
            return null;
        }
        return entry[0];
    }

    public boolean remove(String key) throws CacheException {
        return entries.remove(key) != null;
    }
}
