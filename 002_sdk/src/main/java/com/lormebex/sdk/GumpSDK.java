package com.lormebex.sdk;

import android.app.Activity;
import android.content.Intent;

import com.lormebex.sdk.bean.GumpUser;
import com.lormebex.sdk.ui.login.LoginActivity;

/** What a game calls: set the ids and the listener, then login() opens the SDK's sign-in screen. */
public class GumpSDK {
    public static String appId;
    public static String appKey;
    public static String sdkAppId;
    public static String fbId;
    /** The uid of the last account signed in. */
    public static String uid;
    public static LoginListener loginListener;

    private static final SdkConfig sdkConfig = new SdkConfig();

    public interface LoginListener {
        void onLoginSuccess(GumpUser user);
    }

    public static SdkConfig getSDKConfig() {
        return sdkConfig;
    }

    /** Opens the sign-in screen; a stored account signs in again by itself. */
    public static void login(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
