package com.lormebex.sdk.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.lormebex.sdk.GumpPreference;
import com.lormebex.sdk.SdkTestBase;
import com.lormebex.sdk.standin.AccountRoutes;
import com.lormebex.sdk.standin.PlatformStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** play on the sign-in screen. */
public class QuickPlayTest extends SdkTestBase {

    @Test
    public void playRegistersThenSignsInQuickAccount() throws Exception {
        FragmentActivity a = openLogin();
        click(a, "play");
        waitForRequest("/quick/login.do");
        // The sign-in only reaches signedIn after passDelay, so the size check has to follow it.
        passDelay();
        assertEquals(1, signedIn.size());
        assertEquals(4, signedIn.get(0).getAccountType());
        GumpPreference pref = GumpPreference.getInstance(a);
        assertEquals(4, pref.getLoginType());
        assertEquals("quick_" + signedIn.get(0).getUid(), pref.getUsername());
        assertTrue(a.isFinishing());
        // Requests are recorded in arrival order, so index 0 being /quick/reg.do shows that
        // registration came before the login.
        PlatformStandIn.Request reg = standIn.getRequests().get(0);
        PlatformStandIn.Request login = standIn.getRequests().get(1);
        assertEquals("/quick/reg.do", reg.path);
        // Pulls the deviceId value out of the JSON body, e.g. {"appId":"7","deviceId":"abc"} gives
        // abc. If the key is missing, the whole body is left unchanged.
        String device = reg.body.replaceAll(".*\"deviceId\":\"([^\"]+)\".*", "$1");
        assertTrue(login.body, login.body.contains(device) && login.body.contains(pref.getPassword()));
    }

    @Test
    public void failedOrUnreachableRegistrationToastsAndStoresNothing() throws Exception {
        standIn.route("/quick/reg.do", req -> new PlatformStandIn.Response(200, "application/json", "{\"code\":100001}"));
        try {
            final FragmentActivity a = openLogin();
            click(a, "play");
            waitFor(() -> string(a, "gen_quick_acc_err").equals(toast()));
            ShadowToast.reset();
            System.setProperty("http.proxyPort", "1");
            click(a, "play");
            waitFor(() -> string(a, "gen_quick_acc_err").equals(toast()));
            assertFalse(requested("/quick/login.do"));
            assertEquals(0, GumpPreference.getInstance(a).getLoginType());
            assertTrue(signedIn.isEmpty());
        } finally {
            // Clearing the requests and registering the routes again drops the failing
            // /quick/reg.do route for the tests that follow.
            standIn.getRequests().clear();
            accounts = AccountRoutes.register(standIn);
        }
    }
}
