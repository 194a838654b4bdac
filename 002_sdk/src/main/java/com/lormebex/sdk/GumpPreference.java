package com.lormebex.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored login: its type (0 none, 1 e-mail, 4 quick play), platform, username and password. */
public class GumpPreference {
    private final SharedPreferences prefs;

    private GumpPreference(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("gump_sdk", Context.MODE_PRIVATE);
    }

    /** The stored login of the app that context belongs to (the preferences themselves are cached by Android). */
    public static GumpPreference getInstance(Context context) {
        return new GumpPreference(context);
    }

    public int getLoginType() {
        return prefs.getInt("login_type", 0);
    }

    public void setLoginType(int loginType) {
        prefs.edit().putInt("login_type", loginType).commit();
    }

    public void setPlatformId(int platformId) {
        prefs.edit().putInt("platform_id", platformId).commit();
    }

    public String getUsername() {
        return prefs.getString("username", "");
    }

    public void setUsername(String username) {
        prefs.edit().putString("username", username).commit();
    }

    public String getPassword() {
        return prefs.getString("password", "");
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).commit();
    }
}
