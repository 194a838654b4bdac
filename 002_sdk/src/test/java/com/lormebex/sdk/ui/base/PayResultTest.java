/*
 * Puts a BasePayFragment subclass into a plain FragmentActivity and feeds handlePayResult answers
 * built from raw bodies, converted as JsonResponseConverter does. It then checks the activity's
 * result intent, its finishing state, the toasts and the fragment shown in container. The cases
 * cover success with and without supportBack, a success carrying nextUrl, and three failures: no
 * answer, a code other than 100000, and a body that is not JSON.
 */
package com.lormebex.sdk.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.lormebex.sdk.SdkTestBase;
import com.lormebex.sdk.ServerConfig.ExtraKeys;
import com.lormebex.sdk.net.rest.HttpResponse;
import com.lormebex.sdk.net.rest.JsonResponseConverter;
import com.lormebex.sdk.ui.pay.PaymentFragment;
import com.lormebex.sdk.util.ResourceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** BasePayFragment.handlePayResult, called by the game's pay fragment with the answer to its order. */
public class PayResultTest extends SdkTestBase {

    /** The game's pay fragment: it sends the answer of its pay request to handlePayResult. */
    public static class GamePayFragment extends BasePayFragment {
        boolean supportBack;

        /**
         * A null body passes a null response. Otherwise the converter runs on the response so that
         * getData holds the parsed JSON, as it would after a real request.
         */
        void paid(String body) {
            HttpResponse response = null;
            if (body != null) {
                response = new HttpResponse(body);
                new JsonResponseConverter().afterResponse(response);
            }
            // The pay type is always "google" here, and the success test reads it back from
            // ExtraKeys.PAY_TYPE.
            handlePayResult(getActivity(), response, "google", supportBack);
        }
    }

    /** The game's activity with the pay fragment in its `container`. */
    static GamePayFragment openPay() {
        FragmentActivity game = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(game);
        // The id must be the app's container resource, because a nextUrl answer places
        // PaymentFragment in the view with that id.
        container.setId(ResourceUtil.getId(game, "container"));
        game.setContentView(container);
        GamePayFragment f = new GamePayFragment();
        game.getSupportFragmentManager().beginTransaction().add(container.getId(), f).commit();
        // Runs the commit now so the fragment is attached and getActivity is non-null when a test
        // calls paid.
        game.getSupportFragmentManager().executePendingTransactions();
        return f;
    }

    @Test
    public void successSetsResultAndFinishes() {
        GamePayFragment pay = openPay();
        Activity game = pay.getActivity();
        pay.paid("{\"code\":100000,\"orderId\":\"o-1\",\"message\":\"paid\"}");
        // Without supportBack, a success sets RESULT_OK with the order fields and finishes the
        // game's activity.
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        Intent result = shadowOf(game).getResultIntent();
        assertEquals(100000, result.getIntExtra(ExtraKeys.RESULT_CODE, 0));
        assertEquals("o-1", result.getStringExtra(ExtraKeys.ORDER_SN));
        assertEquals("paid", result.getStringExtra(ExtraKeys.MESSAGE));
        assertEquals("google", result.getStringExtra(ExtraKeys.PAY_TYPE));
        assertTrue(game.isFinishing());
    }

    @Test
    public void successWithSupportBackToastsSuccessAndStays() {
        GamePayFragment pay = openPay();
        pay.supportBack = true;
        pay.paid("{\"code\":100000,\"orderId\":\"o-4\"}");
        // With supportBack the result is still set, but the activity stays open and a pay_success
        // toast is shown.
        assertEquals(string(pay.getActivity(), "pay_success"), toast());
        assertEquals(100000, shadowOf(pay.getActivity()).getResultIntent().getIntExtra(ExtraKeys.RESULT_CODE, 0));
        assertFalse(pay.getActivity().isFinishing());
    }

    @Test
    public void nextUrlOpensPaymentPageInContainerInstead() {
        GamePayFragment pay = openPay();
        FragmentActivity game = pay.getActivity();
        String url = "http://api.vendor.example/pay/page.do?orderId=o-2";
        pay.paid("{\"code\":100000,\"orderId\":\"o-2\",\"nextUrl\":\"" + url + "\"}");
        // The PaymentFragment transaction is posted, so the looper is idled before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = game.getSupportFragmentManager().findFragmentById(ResourceUtil.getId(game, "container"));
        assertTrue(shown instanceof PaymentFragment);
        assertEquals(url, shadowOf((WebView) shown.getView()).getLastLoadedUrl());
        // A nextUrl answer records result code -3 with the order id instead of the server's
        // 100000, and keeps the activity open.
        assertEquals(-3, shadowOf(game).getResultIntent().getIntExtra(ExtraKeys.RESULT_CODE, 0));
        assertEquals("o-2", shadowOf(game).getResultIntent().getStringExtra(ExtraKeys.ORDER_SN));
        assertFalse(game.isFinishing());
        // Back brings the pay fragment back into container, which shows that PaymentFragment was
        // added to the back stack.
        game.onBackPressed();
        assertEquals(pay, game.getSupportFragmentManager().findFragmentById(ResourceUtil.getId(game, "container")));
    }

    @Test
    public void noAnswerOtherCodeOrNoJsonToastsPayError() {
        // null, code 100010 and HTML that cannot be parsed as JSON all end the same way: a
        // pay_error toast, no result intent and the activity still open.
        String[] bodies = {null, "{\"code\":100010,\"orderId\":\"o-3\"}", "<html>busy</html>"};
        for (String body : bodies) {
            // The toast is reset for each body, so each case is judged by its own toast.
            ShadowToast.reset();
            GamePayFragment pay = openPay();
            pay.paid(body);
            assertEquals(body, string(pay.getActivity(), "pay_error"), toast());
            assertNull(shadowOf(pay.getActivity()).getResultIntent());
            assertFalse(pay.getActivity().isFinishing());
        }
    }
}
