/*
 * Runs with both the Facebook and VK login bridges enabled; FBLoginBridgeImpl and
 * VKLoginBridgeImpl record each call as a string in their static calls lists, and the tests assert
 * on those strings. The cases cover the two icons, activity results reaching both bridges, and the
 * delayed hand-off for stored types 5 and 6 with switch_user cancelling it. They also cover the
 * Facebook web page that is shown instead of the bridge once enableFacebookWebLogin is on.
 */
package com.lormebex.sdk.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;

import com.lormebex.sdk.GumpPreference;
import com.lormebex.sdk.GumpSDK;
import com.lormebex.sdk.HttpClient;
import com.lormebex.sdk.SdkTestBase;
import com.lormebex.sdk.bridge.impl.FBLoginBridgeImpl;
import com.lormebex.sdk.bridge.impl.VKLoginBridgeImpl;
import com.lormebex.sdk.util.ResourceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Facebook and VK: the icons, the stored auto-login types 5 and 6, and the Facebook web sign-in. */
public class FacebookVkTest extends SdkTestBase {

    @Before
    public void enableBoth() {
        // SdkTestBase already enables Facebook, so only VK is switched on here, and the static
        // call logs are cleared for each test.
        GumpSDK.getSDKConfig().setVkLoginEnabled(true);
        FBLoginBridgeImpl.calls.clear();
        VKLoginBridgeImpl.calls.clear();
    }

    @Test
    public void iconsHandOnToBridgesWhichBothSeeActivityResults() {
        FragmentActivity a = openLogin();
        assertEquals(View.VISIBLE, view(a, "fb_login").getVisibility());
        assertEquals(View.VISIBLE, view(a, "vk_login").getVisibility());
        click(a, "fb_login");
        click(a, "vk_login");
        assertTrue(FBLoginBridgeImpl.calls.contains("login SignChoiceFragment true"));
        assertTrue(VKLoginBridgeImpl.calls.contains("login SignChoiceFragment true"));
        Fragment signChoice = rootFragment(a).getChildFragmentManager().findFragmentById(ResourceUtil.getId(a, "container"));
        // as a bridge does: started from the sign-in form, the result comes back through the activity
        Intent request = new Intent("sign-in");
        signChoice.startActivityForResult(request, 64206);
        // A cancelled result delivered to the activity must reach both bridges'
        // handleActivityResult with the same request code, and must sign no one in.
        shadowOf(a).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(FBLoginBridgeImpl.calls.contains("handleActivityResult 64206 0"));
        assertTrue(VKLoginBridgeImpl.calls.contains("handleActivityResult 64206 0"));
        assertTrue(signedIn.isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void storedTypes5And6HandOnAfterDelayUnlessInterrupted() {
        Object[][] cases = {{5, FBLoginBridgeImpl.calls}, {6, VKLoginBridgeImpl.calls}};
        for (Object[] c : cases) {
            // The type is stored before opening, so the new LoginActivity starts from the
            // stored-login screen and schedules the bridge call.
            GumpPreference.getInstance(RuntimeEnvironment.getApplication()).setLoginType((Integer) c[0]);
            List<?> calls = (List<?>) c[1];
            openLogin();
            // At 2.9 s the bridge has not been called yet; passDelay's further three seconds then
            // let the delayed call run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
            assertFalse(calls.contains("login AccountOptionsFragment false"));
            passDelay();
            assertTrue(calls.contains("login AccountOptionsFragment false"));
            calls.clear();
            // In the second round, clicking switch_user before the delay ends must stop the call
            // and leave LoginContainerFragment as the root.
            FragmentActivity a = openLogin();
            click(a, "switch_user");
            passDelay();
            assertFalse(c[0] + " interrupted", calls.contains("login AccountOptionsFragment false"));
            assertTrue(rootFragment(a) instanceof LoginContainerFragment);
        }
        // This is checked after both rounds: the VK bridge was told to interrupt its auto login.
        assertTrue(VKLoginBridgeImpl.calls.contains("interruptAutoLogin true"));
    }

    @Test
    public void webLoginShowsFacebookPageFromIconAndStoredType7() {
        GumpSDK.getSDKConfig().enableFacebookWebLogin();
        FragmentActivity a = openLogin();
        click(a, "fb_login");
        // From the icon, the URL carries sdk_app_id and the bridge's login is not called; from
        // stored type 7 the URL carries appId instead.
        assertEquals(HttpClient.baseUri + "/facebook2/login.do?sdk_app_id=sdk-10017", shownUrl(a));
        assertFalse(FBLoginBridgeImpl.calls.contains("login SignChoiceFragment true"));
        GumpPreference.getInstance(a).setLoginType(7);
        FragmentActivity b = openLogin();
        // The page for stored type 7 appears after a posted step, so the looper is idled before
        // the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HttpClient.baseUri + "/facebook2/login.do?appId=10017", shownUrl(b));
    }

    private static String shownUrl(FragmentActivity a) {
        Fragment f = rootFragment(a);
        // The fragment's string form is the assertion message, so a failure shows which screen was
        // there instead.
        assertTrue(String.valueOf(f), f instanceof FacebookWebFragment);
        return shadowOf((WebView) f.getView()).getLastLoadedUrl();
    }
}
