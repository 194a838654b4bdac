/*
 * Checks what the sign-in screen shows, depending on the SDK config. By default the container
 * holds the sign-choice screen: the Facebook icon and the "or" line are shown, while VK and the
 * logo are hidden. A custom title brings in the logo with an image. In these cases the "or" line
 * is visible exactly when one of the social icons is.
 */
package com.lormebex.sdk.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.lormebex.sdk.GumpSDK;
import com.lormebex.sdk.SdkTestBase;
import com.lormebex.sdk.util.ResourceUtil;

import org.junit.Test;

public class StartTest extends SdkTestBase {

    @Test
    public void gameOpensSignChoiceInContainer() {
        FragmentActivity a = openLogin();
        Fragment root = rootFragment(a);
        assertTrue(root instanceof LoginContainerFragment);
        // The sign-choice screen sits in the container view of the root fragment's child manager,
        // not in the activity's own fragment manager.
        Fragment child = root.getChildFragmentManager().findFragmentById(ResourceUtil.getId(a, "container"));
        assertTrue(child instanceof SignChoiceFragment);
        assertEquals(View.VISIBLE, view(a, "fb_login").getVisibility());
        assertEquals(View.GONE, view(a, "vk_login").getVisibility());
        assertEquals(View.VISIBLE, view(a, "or_line").getVisibility());
        assertEquals(View.GONE, view(a, "logo").getVisibility());
    }

    @Test
    public void customTitleShowsLogo() {
        GumpSDK.getSDKConfig().setCustomTitle(true);
        FragmentActivity a = openLogin();
        assertEquals(View.VISIBLE, view(a, "logo").getVisibility());
        assertNotNull(((ImageView) view(a, "logo")).getDrawable());
    }

    @Test
    public void iconsAndLineFollowSdkConfig() {
        GumpSDK.getSDKConfig().setFbLoginEnabled(false);
        FragmentActivity a = openLogin();
        assertEquals(View.GONE, view(a, "fb_login").getVisibility());
        assertEquals(View.GONE, view(a, "or_line").getVisibility());
        // Facebook stays disabled from the step above, so here VK alone brings the "or" line back.
        GumpSDK.getSDKConfig().setVkLoginEnabled(true);
        a = openLogin();
        assertEquals(View.VISIBLE, view(a, "vk_login").getVisibility());
        assertEquals(View.VISIBLE, view(a, "or_line").getVisibility());
    }
}
