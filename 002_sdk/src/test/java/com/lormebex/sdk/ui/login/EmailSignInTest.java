/*
 * Exercises the gump_login button end to end. signIn opens the login screen, types both fields and
 * clicks, and each test then waits on the signedIn list or on the latest toast. The cases are a
 * good sign-in, local field checks that send nothing, server rejections, an unreachable server and
 * a missing network.
 */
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

/** gump_login on the sign-in screen. */
public class EmailSignInTest extends SdkTestBase {

    private FragmentActivity signIn(String username, String password) {
        FragmentActivity a = openLogin();
        type(a, "username", username);
        type(a, "pwd", password);
        click(a, "gump_login");
        return a;
    }

    @Test
    public void goodSignInStoresAccountTellsGameAndFinishes() throws Exception {
        AccountRoutes.Account acc = accounts.addAccount("ann@example.org", "secret1");
        final FragmentActivity a = signIn("ann@example.org", "secret1");
        waitFor(() -> !signedIn.isEmpty());
        assertEquals(acc.uid, signedIn.get(0).getUid());
        // The session key returned is 32 characters long, and both the account type and the stored
        // login type are 1 after this e-mail sign-in.
        assertEquals(32, signedIn.get(0).getSessionKey().length());
        assertEquals(1, signedIn.get(0).getAccountType());
        assertTrue(a.isFinishing());
        GumpPreference pref = GumpPreference.getInstance(a);
        assertEquals(1, pref.getLoginType());
        assertEquals("ann@example.org", pref.getUsername());
        assertEquals("secret1", pref.getPassword());
        // The first logged request is the sign-in itself. Its Host header names api.vendor.example
        // although it went through the proxy, and its JSON body carries the app id and platformId
        // 1.
        PlatformStandIn.Request req = standIn.getRequests().get(0);
        assertEquals("api.vendor.example", req.headers.get("Host").get(0));
        assertTrue(req.body, req.body.contains("\"appId\":\"10017\"") && req.body.contains("\"platformId\":1"));
    }

    @Test
    public void badFieldsToastAndSendNothing() {
        // These are the same limits as the other forms: "abc" is too short for a name,
        // "annexample" is long enough but is not an e-mail, and passwords of 5 and 21 characters
        // fall outside 6 to 20.
        String[][] cases = {{"abc", "secret1", "illegal_uname_tip"}, {"annexample", "secret1", "invalid_email"},
            {"ann@example.org", "12345", "illegal_pwd_tip"}, {"ann@example.org", "123456789012345678901", "illegal_pwd_tip"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            FragmentActivity a = signIn(c[0], c[1]);
            assertEquals(c[0] + "/" + c[1], string(a, c[2]), toast());
            assertFalse(a.isFinishing());
        }
        // This is checked once after all the cases, which still proves that none of the four sent
        // a request.
        assertTrue(standIn.getRequests().isEmpty());
    }

    @Test
    public void wrongPasswordUnknownUserOrNoAnswerToastAndStay() throws Exception {
        accounts.addAccount("bob@example.org", "secret1");
        final FragmentActivity a = signIn("bob@example.org", "wrong12");
        // Each rejection is told apart only by its toast: illegal_pwd_invalid for a wrong password
        // and illegal_user_not_exist for an unknown name.
        waitFor(() -> string(a, "illegal_pwd_invalid").equals(toast()));
        final FragmentActivity b = signIn("nobody@example.org", "secret1");
        waitFor(() -> string(b, "illegal_user_not_exist").equals(toast()));
        // Port 1 leaves the proxy unreachable, so the request fails and login_fail is shown;
        // setUpGame restores the port for the next test.
        System.setProperty("http.proxyPort", "1");
        final FragmentActivity c = signIn("bob@example.org", "secret1");
        waitFor(() -> string(c, "login_fail").equals(toast()));
        assertTrue(signedIn.isEmpty());
        assertFalse(a.isFinishing() || b.isFinishing() || c.isFinishing());
        // Zero shows that none of the three failures stored a login type.
        assertEquals(0, GumpPreference.getInstance(a).getLoginType());
    }

    @Test
    public void noNetworkToastsAndSendsNothing() {
        FragmentActivity a = openLogin();
        // With no active network, the click shows net_error at once, sends no request and needs no
        // waiting.
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) a.getSystemService(
                android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(a, "username", "ann@example.org");
        type(a, "pwd", "secret1");
        click(a, "gump_login");
        assertEquals(string(a, "net_error"), toast());
        assertTrue(standIn.getRequests().isEmpty());
    }
}
