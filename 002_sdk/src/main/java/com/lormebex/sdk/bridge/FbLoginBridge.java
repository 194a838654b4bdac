package com.lormebex.sdk.bridge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

/** Facebook sign-in; LoginManager loads its implementation by name from com.lormebex.sdk.bridge.impl. */
public interface FbLoginBridge {
    void init(Activity activity);

    void refreshContext(Activity activity);

    void login(Fragment fragment, boolean userAction);

    void logout();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);
}
