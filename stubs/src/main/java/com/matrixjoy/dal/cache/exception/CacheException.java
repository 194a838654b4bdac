package com.matrixjoy.dal.cache.exception;

/**
 * Stand-in for the maker's cache library (not served by any registry): a failure of the cache.
 */
public class CacheException extends Exception {
    private static final long serialVersionUID = 1L;
}
