package com.lormebex.sdk.login;

/** What LoginManager reports back to the screen that asked it (true: go on to the next screen). */
public interface LoginCallback {
    void onResult(boolean success, Object... values);
}
