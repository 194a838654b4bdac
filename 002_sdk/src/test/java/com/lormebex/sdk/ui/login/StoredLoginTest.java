/*
 * Tests logins stored in GumpPreference: openLogin shows AccountOptionsFragment, which sends the
 * stored login right away and reports the sign-in only after the delay. holdRequests swaps
 * LoadingTask's pool for a one-thread pool whose first task waits on a latch, so SDK requests
 * queue until the test releases them. restorePool puts the original pool back after each test. The
 * cases cover an e-mail login, a quick-play login reused, switching user before the answer comes,
 * and failed stored logins.
 */
package com.lormebex.sdk.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.lormebex.sdk.GumpPreference;
import com.lormebex.sdk.LoadingTask;
import com.lormebex.sdk.SdkTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A stored login: AccountOptionsFragment signs in again by itself after 3 seconds. */
public class StoredLoginTest extends SdkTestBase {

    /**
     * Writes what a later openLogin reads. In these tests type 1 is an e-mail login and type 4 is
     * quick play, matching the account types asserted after sign-in.
     */
    private static void store(int type, String username, String password) {
        GumpPreference pref = GumpPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setLoginType(type);
        pref.setUsername(username);
        pref.setPassword(password);
    }

    /**
     * The SDK's own pool while a replacement is in place, or null if holdRequests was not called
     * in this test.
     */
    private ThreadPoolExecutor pool;

    /** Holds the SDK's next requests until the latch is counted down, so that they answer after the test's taps. */
    private CountDownLatch holdRequests() {
        // The original is saved only on the first call. A second call, as in the loops below,
        // queues a new waiting task on the same replacement, so the saved pool is never
        // overwritten by it.
        if (pool == null) {
            pool = LoadingTask.threadPool;
            // One core thread, one maximum and an unbounded queue. Tasks run one at a time in
            // order, so everything submitted after the waiting task waits for the latch.
            LoadingTask.threadPool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        }
        final CountDownLatch latch = new CountDownLatch(1);
        LoadingTask.threadPool.execute(() -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                // Sets the interrupt flag again and ends the task. shutdownNow in restorePool
                // interrupts a task whose latch was never counted down.
                Thread.currentThread().interrupt();
            }
        });
        return latch;
    }

    @After
    public void restorePool() {
        if (pool != null) {
            // shutdownNow interrupts the waiting task and drops queued requests, so nothing from
            // this test runs after the original pool is restored.
            LoadingTask.threadPool.shutdownNow();
            LoadingTask.threadPool = pool;
        }
    }

    @Test
    public void storedEmailLoginSignsInAfterDelay() throws Exception {
        String uid = accounts.addAccount("cid@example.org", "secret1").uid;
        store(1, "cid@example.org", "secret1");
        FragmentActivity a = openLogin();
        assertTrue(rootFragment(a) instanceof AccountOptionsFragment);
        assertEquals(View.VISIBLE, view(a, "change_pwd").getVisibility());
        // The request goes out before the delay, but nobody is signed in until passDelay.
        waitForRequest("/gump/login.do");
        assertTrue("before the delay", signedIn.isEmpty());
        passDelay();
        assertEquals(uid, signedIn.get(0).getUid());
        assertEquals(1, signedIn.get(0).getAccountType());
        assertTrue(a.isFinishing());
    }

    @Test
    public void storedQuickLoginSignsInAgain() throws Exception {
        FragmentActivity first = openLogin();
        click(first, "play");
        waitForRequest("/quick/login.do");
        passDelay();
        // Without this, the first run's /quick/login.do is still recorded when the stored login is
        // awaited.
        standIn.getRequests().clear();
        FragmentActivity a = openLogin();
        assertTrue(rootFragment(a) instanceof AccountOptionsFragment);
        waitForRequest("/quick/login.do");
        passDelay();
        assertEquals(2, signedIn.size());
        // The stored quick credentials sign in to the account that the first run registered, so
        // the uid matches.
        assertEquals(signedIn.get(0).getUid(), signedIn.get(1).getUid());
        assertEquals(4, signedIn.get(1).getAccountType());
        assertTrue(a.isFinishing());
    }

    @Test
    public void switchUserInterruptsAndShowsSignInPrefilledForEmail() throws Exception {
        accounts.addAccount("dan@example.org", "secret1");
        // Columns: stored type, stored username, the request the stored login sends, and the text
        // expected in the username field. An e-mail is prefilled; a quick-play name gives an empty
        // field.
        Object[][] cases = {{1, "dan@example.org", "/gump/login.do", "dan@example.org"}, {4, "quick_1", "/quick/login.do", ""}};
        for (Object[] c : cases) {
            store((Integer) c[0], (String) c[1], "secret1");
            CountDownLatch held = holdRequests();
            FragmentActivity a = openLogin();
            click(a, "switch_user");
            // The tap happens while the request is held, so switch_user always comes before the
            // answer.
            held.countDown();
            assertTrue(rootFragment(a) instanceof LoginContainerFragment);
            waitForRequest((String) c[2]);
            passDelay();
            // The answer still arrives after the switch, yet even after the delay it signs nobody
            // in.
            assertTrue(signedIn.isEmpty());
            assertFalse(a.isFinishing());
            assertEquals(c[3], ((TextView) view(a, "username")).getText().toString());
        }
    }

    @Test
    public void failedStoredLoginGoesBackToSignIn() throws Exception {
        accounts.addAccount("eve@example.org", "secret1");
        Object[][] cases = {{1, "eve@example.org", "illegal_pwd_invalid"}, {1, "ghost@example.org", "illegal_user_not_exist"},
            {4, "quick_x", "quick_login_err"}};
        for (Object[] c : cases) {
            store((Integer) c[0], (String) c[1], "wrong12");
            CountDownLatch held = holdRequests();
            final FragmentActivity a = openLogin();
            // Releasing the request only after openLogin returns makes the answer arrive once the
            // options screen is up.
            held.countDown();
            waitFor(() -> rootFragment(a) instanceof LoginContainerFragment);
            assertEquals(string(a, (String) c[2]), toast());
            // Even after the delay, a failed stored login signs nobody in.
            passDelay();
            assertTrue(signedIn.isEmpty());
        }
    }
}
