package com.lormebex.sdk.net.rest;

/** Content types for the Content-Type and Accept headers. */
public class ContentType {
    public static final String JSON = "application/json; charset=utf-8";
    public static final String ANY = "*/*";
}
