package com.lormebex.sdk.bean;

/** What a login or quick registration answered. */
public class LoginResult {
    public String uid;
    public String sessionKey;
    public String username;
    public String password;
}
