/*
 * Gives every test the game's side of the SDK. A local PlatformStandIn server with account routes
 * is reached through the http.proxyHost and http.proxyPort system properties. Each test also gets
 * fixed app credentials, a reset SDK config and a listener that collects each signed-in user.
 * Helpers open LoginActivity the way GumpSDK.login starts it, find views by resource name, type
 * and click and then drain the main looper, and poll for background requests, which run on real
 * threads. setUpGame must run before any helper, because it points HTTP at the server and resets
 * LoginManager.
 */
package com.lormebex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.lormebex.sdk.bean.GumpUser;
import com.lormebex.sdk.login.LoginManager;
import com.lormebex.sdk.standin.AccountRoutes;
import com.lormebex.sdk.standin.PlatformStandIn;
import com.lormebex.sdk.ui.login.LoginActivity;
import com.lormebex.sdk.util.ResourceUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The game's side of the tests: the platform stand-in behind the proxy settings, GumpSDK and its login listener. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * Static and started only while still null, so later tests reuse the same server and account
     * routes instead of starting new ones.
     */
    protected static PlatformStandIn standIn;
    protected static AccountRoutes accounts;
    protected final List<GumpUser> signedIn = new ArrayList<GumpUser>();

    @Before
    public void setUpGame() throws Exception {
        if (standIn == null) {
            standIn = PlatformStandIn.start(0);
            accounts = AccountRoutes.register(standIn);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(standIn.getPort()));
        // The request log is cleared for each test so that checks such as an empty log see only
        // this test's traffic; the port set above also undoes tests that point the proxy at port
        // 1.
        standIn.getRequests().clear();
        GumpSDK.appId = "10017";
        GumpSDK.appKey = "key-10017";
        GumpSDK.sdkAppId = "sdk-10017";
        GumpSDK.getSDKConfig().setCustomTitle(false);
        GumpSDK.getSDKConfig().setFbLoginEnabled(true);
        GumpSDK.getSDKConfig().setVkLoginEnabled(false);
        GumpSDK.getSDKConfig().facebookWebLogin = false;
        // a new app process: LoginManager is made again, with the bridges that SdkConfig enables
        Field instance = LoginManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A new listener per test appends to this instance's signedIn, so results from earlier
        // tests never show up.
        GumpSDK.loginListener = new GumpSDK.LoginListener() {
            @Override
            public void onLoginSuccess(GumpUser user) {
                signedIn.add(user);
            }
        };
    }

    /** What the game does: GumpSDK.login from its own activity; returns the SDK's activity that it started. */
    protected static FragmentActivity openLogin() {
        Activity game = Robolectric.setupActivity(Activity.class);
        GumpSDK.login(game);
        // Robolectric only records the started intent. It is checked to target LoginActivity and
        // then built with setup, which takes the activity through to resumed.
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (background requests answer in real time). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is ten seconds in nanoseconds. Each round first idles the main looper so
        // posted results are delivered, then tests the condition, then sleeps 20 ms.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < end);
            Thread.sleep(20);
        }
    }

    /** Waits until the stand-in has answered a request to that path and the answer has been handled. */
    protected static void waitForRequest(final String path) throws Exception {
        // Both parts are needed: a logged request only shows that it arrived, while no active
        // LoadingTask threads means the background work has ended. The final idle then runs
        // whatever that work posted to the main looper.
        waitFor(() -> requested(path) && LoadingTask.threadPool.getActiveCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static boolean requested(String path) {
        return standIn.getRequests().stream().anyMatch(r -> r.path.equals(path));
    }

    protected static void passDelay() {
        // Advances the main looper's clock by three seconds, which runs delayed posts such as the
        // stored-login hand-off that FacebookVkTest checks is still pending at 2.9 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    protected static View view(Activity a, String id) {
        return a.findViewById(ResourceUtil.getId(a, id));
    }

    protected static void type(Activity a, String id, String text) {
        ((TextView) view(a, id)).setText(text);
    }

    protected static void click(Activity a, String id) {
        view(a, id).performClick();
        // Idles after the click so handlers posted by it, such as fragment transactions, run
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String string(Activity a, String name) {
        return ResourceUtil.getString(a, name);
    }

    /** The fragment now in the activity's login_root. */
    protected static Fragment rootFragment(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(ResourceUtil.getId(a, "login_root"));
    }
}
