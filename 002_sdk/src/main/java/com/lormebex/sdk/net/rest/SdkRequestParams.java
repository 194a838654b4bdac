package com.lormebex.sdk.net.rest;

import android.os.Build;

/** Adds the platform, the OS version and the device model to each stats request. */
public class SdkRequestParams extends BaseRestClient.Processor {
    @Override
    public void beforeRequest(BaseRestClient.Request request) {
        request.addParam("os", "android")
                .addParam("os_ver", Build.VERSION.RELEASE)
                .addParam("model", Build.MODEL);
    }
}
