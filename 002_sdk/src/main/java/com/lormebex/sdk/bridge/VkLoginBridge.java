package com.lormebex.sdk.bridge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/** VK sign-in; LoginManager loads its implementation by name from com.lormebex.sdk.bridge.impl. */
public interface VkLoginBridge {
    void init(Activity activity);

    void refreshContext(Activity activity);

    void login(Fragment fragment, boolean userAction);

    void interruptAutoLogin(boolean interrupted);

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
