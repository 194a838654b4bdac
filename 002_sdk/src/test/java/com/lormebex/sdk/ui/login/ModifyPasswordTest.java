/*
 * Covers ModifyPasswordFragment from both entry points. From mod_pwd on the sign-in choice, it is
 * shown inside LoginContainerFragment's container without a title bar. From change_pwd on the
 * stored-login screen, it is shown as the root fragment with a title bar and the stored name
 * filled in. The submit button changes the password using the old one, and the reset button ends
 * with mail_sent_success. The tests cover field checks, server answers, an unreachable server and
 * leaving before the answer.
 */
package com.lormebex.sdk.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.lormebex.sdk.GumpPreference;
import com.lormebex.sdk.SdkTestBase;
import com.lormebex.sdk.util.ResourceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** ModifyPasswordFragment, opened by mod_pwd on the sign-in screen and by change_pwd on the stored login's screen. */
public class ModifyPasswordTest extends SdkTestBase {

    private static void fill(FragmentActivity a, String username, String oldPwd, String newPwd) {
        type(a, "username", username);
        type(a, "old_pwd", oldPwd);
        type(a, "new_pwd", newPwd);
    }

    /**
     * Asserts that the form has replaced the sign-in choice inside LoginContainerFragment's
     * container before any test types into it.
     */
    private static FragmentActivity openFromSignChoice() {
        FragmentActivity a = openLogin();
        click(a, "mod_pwd");
        assertTrue(((LoginContainerFragment) rootFragment(a)).getChildFragmentManager()
                .findFragmentById(ResourceUtil.getId(a, "container")) instanceof ModifyPasswordFragment);
        return a;
    }

    @Test
    public void changeFromSignChoiceThenSignInWithNewPassword() throws Exception {
        String uid = accounts.addAccount("fay@example.org", "secret1").uid;
        final FragmentActivity a = openFromSignChoice();
        assertEquals(View.GONE, view(a, "title_bar").getVisibility());
        fill(a, "fay@example.org", "secret1", "newpass2");
        click(a, "submit");
        // Success returns to the sign-in form, so the test waits until gump_login exists again,
        // then signs in with the new password to show the server accepted the change.
        waitFor(() -> view(a, "gump_login") != null);
        assertEquals(string(a, "mod_pwd_success"), toast());
        type(a, "username", "fay@example.org");
        type(a, "pwd", "newpass2");
        click(a, "gump_login");
        waitFor(() -> !signedIn.isEmpty());
        assertEquals(uid, signedIn.get(0).getUid());
    }

    @Test
    public void wrongOldPasswordToastsAndKeepsPassword() throws Exception {
        accounts.addAccount("gil@example.org", "secret1");
        final FragmentActivity a = openFromSignChoice();
        fill(a, "gil@example.org", "wrong12", "newpass2");
        click(a, "submit");
        waitFor(() -> string(a, "illegal_pwd_invalid").equals(toast()));
        // The password is read straight from the account routes' store, which proves a rejected
        // change left it unchanged.
        assertEquals("secret1", accounts.getAccount("gil@example.org").password);
        assertTrue(view(a, "submit") != null);
    }

    @Test
    public void leavingBeforeTheAnswerKeepsSignIn() throws Exception {
        accounts.addAccount("kim@example.org", "secret1");
        final FragmentActivity a = openFromSignChoice();
        fill(a, "kim@example.org", "secret1", "newpass2");
        // performClick is used instead of click so the looper is not idled, and back is pressed
        // while the request is still running.
        view(a, "submit").performClick();
        a.onBackPressed();
        waitForRequest("/v1/user/mod_passwd.do");
        // The change still went through, and the late answer left the sign-in form in place.
        assertEquals("newpass2", accounts.getAccount("kim@example.org").password);
        assertTrue(view(a, "gump_login") != null);
    }

    @Test
    public void noAnswerToChangeOrResetToastsCantChange() throws Exception {
        final FragmentActivity a = openFromSignChoice();
        fill(a, "lou@example.org", "secret1", "newpass2");
        // With the port at 1, neither request can connect; both must end with cant_change and with
        // no dialog left showing.
        System.setProperty("http.proxyPort", "1");
        for (String button : new String[] {"submit", "reset"}) {
            ShadowToast.reset();
            click(a, button);
            waitFor(() -> string(a, "cant_change").equals(toast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void badFieldsToastAndSendNothing() {
        FragmentActivity a = openFromSignChoice();
        // The same name, e-mail and length rules apply to both buttons; the reset rows leave the
        // old-password field empty.
        String[][] cases = {{"abc", "secret1", "newpass2", "submit", "illegal_uname_tip"},
            {"hal.example.org", "secret1", "newpass2", "submit", "invalid_email"},
            {"hal@example.org", "12345", "newpass2", "submit", "illegal_pwd_tip"},
            {"hal@example.org", "secret1", "123456789012345678901", "submit", "illegal_pwd_tip"},
            {"abc", "", "newpass2", "reset", "illegal_uname_tip"},
            {"hal.example.org", "", "newpass2", "reset", "invalid_email"},
            {"hal@example.org", "", "12345", "reset", "illegal_pwd_tip"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            fill(a, c[0], c[1], c[2]);
            click(a, c[3]);
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], string(a, c[4]), toast());
        }
        // All seven cases together sent no request.
        assertTrue(standIn.getRequests().isEmpty());
    }

    @Test
    public void resetFromStoredLoginScreen() throws Exception {
        accounts.addAccount("ida@example.org", "secret1");
        GumpPreference pref = GumpPreference.getInstance(RuntimeEnvironment.getApplication());
        // Storing type 1 with a name and password makes openLogin show the stored-login screen,
        // which has change_pwd.
        pref.setLoginType(1);
        pref.setUsername("ida@example.org");
        pref.setPassword("secret1");
        final FragmentActivity a = openLogin();
        click(a, "change_pwd");
        assertTrue(rootFragment(a) instanceof ModifyPasswordFragment);
        assertEquals(View.VISIBLE, view(a, "title_bar").getVisibility());
        assertEquals("ida@example.org", ((TextView) view(a, "username")).getText().toString());

        type(a, "username", "nobody@example.org");
        type(a, "new_pwd", "newpass2");
        click(a, "reset");
        // An unknown name keeps the form open and shows illegal_user_not_exist.
        waitFor(() -> string(a, "illegal_user_not_exist").equals(toast()));
        assertTrue(rootFragment(a) instanceof ModifyPasswordFragment);

        type(a, "username", "ida@example.org");
        click(a, "reset");
        // A known name returns to LoginContainerFragment and shows mail_sent_success.
        waitFor(() -> rootFragment(a) instanceof LoginContainerFragment);
        assertEquals(string(a, "mail_sent_success"), toast());
        // passDelay gives any still-scheduled stored sign-in time to run, and the listener must
        // stay empty.
        passDelay();
        assertTrue("the stored login was interrupted", signedIn.isEmpty());
    }
}
