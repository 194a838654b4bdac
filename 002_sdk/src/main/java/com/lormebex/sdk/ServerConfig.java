/*
 * Holds the platform's base address, read from HttpClient.baseUri on every call, so it follows any
 * change to that field. It also holds the string keys for request parameters and for extras passed
 * between screens. Senders and readers must use the same constant, since a key that differs by one
 * character silently finds nothing.
 */
package com.lormebex.sdk;

/** The platform's address and the names of request parameters and extras. */
public class ServerConfig {

    public static String getBaseUrl() {
        return HttpClient.baseUri;
    }

    public static class ExtraKeys {
        public static final String APP_ID = "appId";
        public static final String APP_ID_KEY = "sdk_app_id";
        public static final String APP_KEY = "appKey";
        public static final String DEVICE_ID = "deviceId";
        public static final String USERNAME = "username";
        public static final String PASSWORD = "password";
        public static final String OLD_PASSWORD = "oldPassword";
        public static final String EMAIL_OR_NEW_PASSWORD = "newPassword";
        public static final String URL = "url";
        public static final String NEXT_URL = "nextUrl";
        public static final String ORDER_ID = "orderId";
        public static final String ORDER_SN = "orderSn";
        public static final String MESSAGE = "message";
        public static final String PAY_TYPE = "payType";
        public static final String RESULT_CODE = "resultCode";
    }
}
