/*
 * Drives one full run of the login flow from the game's side. It adds an account to the
 * PlatformStandIn account routes, opens the login screen, fills the e-mail form, saves a rendering
 * of it and signs in. It then reopens the screen and signs in again by quick play. Each step
 * prints what the login listener received and what GumpPreference stored. Both results go into
 * SdkTestBase's signedIn list, so the second one is read at index 1.
 */
package com.lormebex.sdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lormebex.sdk.bean.GumpUser;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The game's part, run by the README's example command: opens the SDK's sign-in screen through GumpSDK, signs in
 * with e-mail and with quick play against the platform stand-in, prints what the game got back and writes
 * target/login-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AndroidExample extends SdkTestBase {

    @Test
    public void run() throws Exception {
        accounts.addAccount("player@example.org", "secret1");
        // The custom title is switched on for this run only; SdkTestBase sets it back to false
        // before each test.
        GumpSDK.getSDKConfig().setCustomTitle(true);
        FragmentActivity a = openLogin();
        System.out.println("1. GumpSDK.login opened " + rootFragment(a).getClass().getSimpleName() + " with "
                + rootFragment(a).getChildFragmentManager().getFragments().get(0).getClass().getSimpleName());
        type(a, "username", "player@example.org");
        type(a, "pwd", "secret1");
        // The decor view is drawn at its laid-out size, and the target directory must already
        // exist for FileOutputStream to open the file.
        View root = a.getWindow().getDecorView();
        Bitmap png = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(png));
        try (FileOutputStream out = new FileOutputStream("target/login-screen.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   wrote target/login-screen.png (" + png.getWidth() + "x" + png.getHeight() + ")");

        click(a, "gump_login");
        waitFor(() -> signedIn.size() == 1);
        print("2. e-mail sign-in", signedIn.get(0), a);

        // This screen is opened after a sign-in has been stored, and its root fragment's class is
        // printed to show which screen that gives.
        FragmentActivity b = openLogin();
        System.out.println("   opened again: " + rootFragment(b).getClass().getSimpleName() + "; switch_user");
        click(b, "switch_user");
        click(b, "play");
        waitForRequest("/quick/login.do");
        // Quick play's answer is handled first; passDelay then advances three simulated seconds
        // before the second result is read.
        passDelay();
        print("3. quick play", signedIn.get(1), b);
    }

    private static void print(String job, GumpUser user, FragmentActivity a) {
        System.out.println(job + ": onLoginSuccess uid=" + user.getUid() + " sessionKey=" + user.getSessionKey()
                + " accountType=" + user.getAccountType() + ", activity finishing=" + a.isFinishing()
                + ", stored login type " + GumpPreference.getInstance(a).getLoginType() + " user "
                + GumpPreference.getInstance(a).getUsername());
    }
}
