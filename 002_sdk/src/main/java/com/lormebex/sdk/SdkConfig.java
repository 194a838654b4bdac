/*
 * Holds the host app's switches for the SDK login screens and title. The fields are
 * package-private, so classes in this package such as HttpClient read phoneLoginEnabled directly,
 * while the UI code reads values through the getters.
 */
package com.lormebex.sdk;

import com.lormebex.sdk.util.Logger;

public class SdkConfig {
    boolean customTitle = false;
    boolean passportEnabled = true;
    /**
     * No setter exists here, so this stays false unless code in this package assigns it.
     */
    boolean phoneLoginEnabled = false;
    boolean fbLoginEnabled = true;
    boolean vkLoginEnabled = false;
    boolean facebookWebLogin = false;

    /**
     * Static, so it changes Logger's level for the whole process, not for one config instance.
     */
    public static void setLogLevel(boolean on) {
        Logger.logLevel = on ? Logger.LEVEL_ON : Logger.LEVEL_OFF;
    }

    public void setCustomTitle(boolean onOff) {
        customTitle = onOff;
    }

    public void setFbLoginEnabled(boolean enabled) {
        this.fbLoginEnabled = enabled;
    }

    public void setVkLoginEnabled(boolean enabled) {
        this.vkLoginEnabled = enabled;
    }

    public void enableFacebookWebLogin() {
        this.facebookWebLogin = true;
    }

    public void setPassportEnabled(boolean onOff) {
        this.passportEnabled = onOff;
    }

    public boolean getCustomTitle() {
        return customTitle;
    }

    public boolean getPassportEnabled() {
        return passportEnabled;
    }

    public boolean getPhoneLoginEnabled() {
        return phoneLoginEnabled;
    }

    public boolean getFbLoginEnabled() {
        return fbLoginEnabled;
    }

    public boolean getVkLoginEnabled() {
        return vkLoginEnabled;
    }

    public boolean getFacebookWebLogin() {
        return facebookWebLogin;
    }
}
