/*
 * Turns a login answer into a LoginResult only when its code is 100000.
 */
package com.lormebex.sdk.parser;

import com.lormebex.sdk.bean.LoginResult;

import org.json.JSONObject;

/** Reads the platform's JSON answers. */
public class JsonParser {

    /** {"code":100000,"uid":..,"sessionKey":..[,"username":..,"password":..]}; null for no answer or another code. */
    public static LoginResult parseLoginResult(JSONObject data) {
        // optInt gives 0 for a missing code, so an answer without one also returns null.
        if (data == null || data.optInt("code") != 100000) {
            return null;
        }
        LoginResult result = new LoginResult();
        result.uid = data.optString("uid");
        result.sessionKey = data.optString("sessionKey");
        // optString gives "" when a field is absent.
        result.username = data.optString("username");
        result.password = data.optString("password");
        return result;
    }
}
