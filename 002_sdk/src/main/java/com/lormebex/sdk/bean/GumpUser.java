package com.lormebex.sdk.bean;

/** The signed-in account that the game's login listener receives. */
public class GumpUser {
    private String uid;
    private String sessionKey;
    private int accountType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /** 1: e-mail account, 4: quick-play account. */
    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }
}
