/*
 * Builds preconfigured REST clients on top of BaseRestClient. createDefault picks the base URI
 * from the SDK config and hands off to createWithBaseUri. That method registers the header and
 * JSON-response processors, sets JSON content type, gzip and SDK version headers, and attaches a
 * device token. buildAuthToken computes the token once and keeps it in a static field shared by
 * every client in the process.
 */
package com.lormebex.sdk;

import android.content.Context;
import android.util.Base64;

import com.lormebex.sdk.net.rest.BaseRestClient;
import com.lormebex.sdk.net.rest.ContentType;
import com.lormebex.sdk.net.rest.JsonResponseConverter;
import com.lormebex.sdk.net.rest.RequestHeaders;
import com.lormebex.sdk.util.DeviceUtil;
import com.lormebex.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient extends BaseRestClient {
    private static final String devBaseUri = "http://devsdk.vendor.example";
    /**
     * Public and mutable; once createDefault switches it to the development URI, it keeps that
     * value for all later calls in the process.
     */
    public static String baseUri = "http://api.vendor.example";
    /**
     * The empty string means the token has not been built yet, and buildAuthToken treats it as a
     * cache miss.
     */
    private static String cachedToken = "";

    protected HttpClient(String baseUrl) {
        super(baseUrl);
    }

    public static HttpClient createDefault(Context context) {
        // this flag switches all later clients to the development server
        if (GumpSDK.getSDKConfig().phoneLoginEnabled) {
            baseUri = devBaseUri;
        }
        Logger.debug("DefaultRestclient", "baseUri:" + baseUri);
        return createWithBaseUri(context, baseUri);
    }

    public static HttpClient createWithBaseUri(Context context, String baseUrl) {
        HttpClient client = new HttpClient(baseUrl);
        logEnabled = true;

        client.addProcessor(new RequestHeaders());
        client.addProcessor(new JsonResponseConverter());

        client.setContentType(ContentType.JSON);
        client.setAccept(ContentType.ANY);
        client.setAcceptEncoding("gzip");
        // After the first client, this header comes from the static cache, so every client in the
        // process sends the same token.
        client.setHeader("token", buildAuthToken(context));
        client.setHeader("X-SDK-VER", "4.0.0");
        return client;
    }

    // Base64 of the device identifiers, built once and reused
    private static String buildAuthToken(Context context) {
        // If a JSONException left the cache empty, the next call tries again.
        if (cachedToken != null && cachedToken.length() > 0)
            return cachedToken;
        try {
            JSONObject obj = new JSONObject();
            obj.put("androidId", DeviceUtil.getAndroidId(context));
            obj.put("deviceId", DeviceUtil.getDeviceId(context));
            // NO_WRAP keeps the Base64 text on a single line, so it can be sent as one header
            // value.
            cachedToken = Base64.encodeToString(obj.toString().getBytes(), Base64.NO_WRAP);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cachedToken;
    }
}
