/*
 * Tests the registration screen, reached from the sign-in screen's gump_reg button. The register
 * helper opens that screen, checks that RegisterFragment fills the container, then types and
 * submits the form. One test covers a name already taken, a name that is not an e-mail, the back
 * button and a new e-mail. The other covers a rejected or unreachable registration. A new e-mail
 * signs up with /gump/reg.do and then signs in with /gump/login.do.
 */
package com.lormebex.sdk.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.lormebex.sdk.GumpPreference;
import com.lormebex.sdk.SdkTestBase;
import com.lormebex.sdk.standin.AccountRoutes;
import com.lormebex.sdk.standin.PlatformStandIn;
import com.lormebex.sdk.util.ResourceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** gump_reg: the registration screen. */
public class RegisterTest extends SdkTestBase {

    /**
     * Each call opens a new login activity, so a, b and c below are separate screens whose
     * finishing can be checked on its own.
     */
    private FragmentActivity register(String username, String password) {
        FragmentActivity a = openLogin();
        click(a, "gump_reg");
        assertTrue(rootFragment(a).getChildFragmentManager()
                .findFragmentById(ResourceUtil.getId(a, "container")) instanceof RegisterFragment);
        type(a, "username", username);
        type(a, "pwd", password);
        click(a, "submit");
        return a;
    }

    @Test
    public void newEmailSignsUpAndInTakenToastsBadFieldSendsNothingBackReturns() throws Exception {
        accounts.addAccount("fay@example.org", "secret1");
        final FragmentActivity a = register("fay@example.org", "other12");
        waitFor(() -> string(a, "email_taken").equals(toast()));
        // The stored password is still the first one, so the refused registration changed nothing.
        assertEquals("secret1", accounts.getAccount("fay@example.org").password);
        FragmentActivity b = register("fay", "secret1");
        // This check needs no wait, because the toast is already up when submit returns and no
        // request is sent for "fay".
        assertEquals(string(b, "illegal_uname_tip"), toast());
        b.onBackPressed();
        // Idling the main looper runs the back-stack pop, so the container shows the sign-choice
        // screen again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rootFragment(b).getChildFragmentManager()
                .findFragmentById(ResourceUtil.getId(b, "container")) instanceof SignChoiceFragment);
        // The only request is a's taken registration, which shows that "fay" never reached the
        // network.
        assertEquals(1, standIn.getRequests().size());
        assertTrue(signedIn.isEmpty());

        // Clearing the requests makes indexes 0 and 1 below refer to c's registration and login.
        standIn.getRequests().clear();
        FragmentActivity c = register("gus@example.org", "secret1");
        waitFor(() -> !signedIn.isEmpty());
        assertEquals(accounts.getAccount("gus@example.org").uid, signedIn.get(0).getUid());
        assertTrue(c.isFinishing());
        // Only the screen that signed in finishes; the two failed attempts stay open.
        assertFalse(a.isFinishing() || b.isFinishing());
        assertEquals(1, GumpPreference.getInstance(c).getLoginType());
        assertEquals("/gump/reg.do", standIn.getRequests().get(0).path);
        assertEquals("/gump/login.do", standIn.getRequests().get(1).path);
    }

    @Test
    public void failedOrUnreachableRegistrationToastsAndSignsNoOneIn() throws Exception {
        standIn.route("/gump/reg.do", req -> new PlatformStandIn.Response(200, "application/json", "{\"code\":100001}"));
        try {
            final FragmentActivity a = register("hal@example.org", "secret1");
            waitFor(() -> string(a, "reg_fail").equals(toast()));
            ShadowToast.reset();
            // With the proxy on port 1 the request cannot connect, and that case must end in the
            // same reg_fail toast.
            System.setProperty("http.proxyPort", "1");
            final FragmentActivity b = register("hal@example.org", "secret1");
            waitFor(() -> string(b, "reg_fail").equals(toast()));
            assertFalse(requested("/gump/login.do"));
            assertTrue(signedIn.isEmpty());
            assertEquals(0, GumpPreference.getInstance(a).getLoginType());
        } finally {
            // A fresh AccountRoutes replaces the failing /gump/reg.do route. Recorded requests are
            // left in place.
            accounts = AccountRoutes.register(standIn);
        }
    }
}
