package com.lormebex.sdk.bridge.impl;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lormebex.sdk.bridge.VkLoginBridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the VK sign-in bridge (the VK SDK behind it is not in this project); compiled with 002_sdk's
 * tests, where LoginManager loads it by name. It records what it is asked and answers as a sign-in that the user
 * cancelled: no one is signed in, and it has no activity result of its own.
 */
public class VKLoginBridgeImpl implements VkLoginBridge {
    /** What the bridge was asked, oldest first, e.g. "login SignChoiceFragment true". */
    public static final List<String> calls = new CopyOnWriteArrayList<String>();

    @Override
    public void init(Activity activity) {
        calls.add("init");
    }

    @Override
    public void refreshContext(Activity activity) {
        calls.add("refreshContext");
    }

    @Override
    public void login(Fragment fragment, boolean userAction) {
        calls.add("login " + fragment.getClass().getSimpleName() + " " + userAction);
    }

    @Override
    public void interruptAutoLogin(boolean interrupted) {
        calls.add("interruptAutoLogin " + interrupted);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        calls.add("handleActivityResult " + requestCode + " " + resultCode);
        return false;
    }
}
