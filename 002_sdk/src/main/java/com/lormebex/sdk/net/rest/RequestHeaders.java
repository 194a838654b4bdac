package com.lormebex.sdk.net.rest;

import com.lormebex.sdk.GumpSDK;

import java.util.Locale;

/** Adds the game's app id and the device's language to each request. */
public class RequestHeaders extends BaseRestClient.Processor {
    @Override
    public void beforeRequest(BaseRestClient.Request request) {
        request.setHeader("X-APP-ID", String.valueOf(GumpSDK.appId));
        request.setHeader("Accept-Language", Locale.getDefault().toString());
    }
}
