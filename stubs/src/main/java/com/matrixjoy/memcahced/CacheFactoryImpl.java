package com.matrixjoy.memcahced;

import java.util.concurrent.ConcurrentHashMap;

import com.matrixjoy.dal.cache.Cache;

/**
 * Stand-in for the maker's cache library (not served by any registry): the named in-memory caches.
 */
public class CacheFactoryImpl {

    private static final CacheFactoryImpl INSTANCE = new CacheFactoryImpl();

    private final ConcurrentHashMap<String, Cache> caches = new ConcurrentHashMap<String, Cache>();

    public static CacheFactoryImpl getInstance() {
        return INSTANCE;
    }

    /** The cache of that name; with create, a new one when there is none, else null. */
    public Cache getCache(String name, boolean create) {
        Cache cache = caches.get(name);
        if (cache == null && create) {
            caches.putIfAbsent(name, new Cache());
            cache = caches.get(name);
        }
        return cache;
    }
}
