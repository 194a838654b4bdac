/*
 * Base class for payment screens. handlePayResult turns a server response into an Activity result.
 * A null response, missing JSON or any code other than 100000 produces only an error toast.
 * Otherwise it sets RESULT_OK with the order number, message and pay type, then opens
 * PaymentFragment for a follow-up URL, shows a success toast, or finishes the Activity. The two
 * report methods send analytics pings on background threads like the passport screens, but without
 * the sdk_ver parameter.
 */
package com.lormebex.sdk.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.Toast;

import com.lormebex.sdk.GumpSDK;
import com.lormebex.sdk.HttpClient;
import com.lormebex.sdk.ServerConfig.ExtraKeys;
import com.lormebex.sdk.net.rest.HttpResponse;
import com.lormebex.sdk.net.rest.SdkRequestParams;
import com.lormebex.sdk.ui.pay.PaymentFragment;
import com.lormebex.sdk.util.DeviceUtil;
import com.lormebex.sdk.util.Logger;
import com.lormebex.sdk.util.ResourceUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePayFragment extends Fragment {
    private static final String LOG_TAG = "Sdk Payment in BasePayFragment";

    /**
     * Replaces the "container" view with a PaymentFragment whose arguments carry the next URL.
     */
    protected void showNextStep(String orderSn, String payType, String url) {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Added to the back stack, so Back returns to this payment screen.
        fragmentTransaction.addToBackStack(null);

        Fragment f = new PaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKeys.NEXT_URL, url);
        f.setArguments(bundle);
        fragmentTransaction.replace(ResourceUtil.getId(getActivity(), "container"), f).commit();
    }

    /**
     * context must be an Activity on the success path, because it is cast for setResult and
     * finish; the error paths only need a Context for the toast.
     */
    protected void handlePayResult(Context context, HttpResponse response, String payType, boolean supportBack) {
        if (response == null) {
            Toast.makeText(context, ResourceUtil.getString(context, "pay_error"), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // getData must return a JSONObject or null; any other type makes this cast throw
        // ClassCastException.
        JSONObject json = (JSONObject) response.getData();

        // optInt returns 0 when "code" is missing or not numeric, so that case also counts as a
        // failure; for example {"code":100001} only shows the error toast.
        if (json == null || json.optInt("code") != 100000) {
            Toast.makeText(context, ResourceUtil.getString(context, "pay_error"), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // optString returns "" for a missing key, so a response without a next URL skips the
        // follow-up step.
        String orderSn = json.optString(ExtraKeys.ORDER_ID);
        String nextUrl = json.optString(ExtraKeys.NEXT_URL);

        // The result is set before the branch below, so all three success outcomes return
        // RESULT_OK with these extras.
        Intent intent = new Intent();
        intent.putExtra(ExtraKeys.RESULT_CODE, 100000);
        intent.putExtra(ExtraKeys.MESSAGE, json.optString(ExtraKeys.MESSAGE));
        intent.putExtra(ExtraKeys.ORDER_SN, orderSn);
        intent.putExtra(ExtraKeys.PAY_TYPE, payType);
        ((Activity) context).setResult(Activity.RESULT_OK, intent);

        // The order of checks decides the outcome. A non-empty next URL wins, then supportBack,
        // and otherwise the Activity finishes. For example, with nextUrl set and supportBack
        // false, PaymentFragment is shown and the Activity stays open.
        if (!TextUtils.isEmpty(nextUrl)) {
            // In the follow-up case, RESULT_CODE in this intent changes from 100000 to -3.
            intent.putExtra(ExtraKeys.RESULT_CODE, -3);
            showNextStep(orderSn, payType, nextUrl);
            return;
        }

        // With supportBack true the screen stays open after a success toast; with false the
        // Activity closes, carrying the result set above.
        if (supportBack) {
            Toast.makeText(context, ResourceUtil.getString(context, "pay_success"), Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        ((Activity) context).finish();
    }

    /**
     * Same flow as the passport page view, with module "pay" and no sdk_ver parameter; the
     * response body is only logged.
     */
    protected void reportPageView(final String pageId) {
        final Context context = getActivity().getApplicationContext();
        new Thread() {
            @Override
            public void run() {

                HttpClient client = HttpClient.createWithBaseUri(context,
                        "http://pb.stats.vendor.example");

                client.addProcessor(new SdkRequestParams());

                JSONObject payload = new JSONObject();
                try {
                    payload.put("pageId", pageId);
                    payload.put("module", "pay");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                HttpResponse resp = client.request("ping?app=sdk&stream=sce")
                        .addParam("timestamp", System.currentTimeMillis())
                        .addParam("sdk_app_id", GumpSDK.sdkAppId)
                        .addParam("event", "page_view")
                        .addParam("payload", payload)
                        .addParam("device_id", DeviceUtil.getDeviceId(context)).execute();
                Logger.debug(LOG_TAG, "ping?app=sdk&stream=sce," + (resp == null ? null : resp.getBody()));
            }
        }.start();
    }

    /**
     * Sends event "submit_pay" with the paygate id as payload; the response is ignored.
     */
    protected void reportPayGateSubmit(final String paygateId) {
        final Context context = getActivity().getApplicationContext();
        new Thread() {
            @Override
            public void run() {
                HttpClient client = HttpClient.createWithBaseUri(context, "http://pb.stats.vendor.example");

                client.addProcessor(new SdkRequestParams());

                JSONObject payload = new JSONObject();
                try {
                    payload.put("paygateId", paygateId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                client.request("ping?app=sdk&stream=sce")
                        .addParam("timestamp", System.currentTimeMillis())
                        .addParam("sdk_app_id", GumpSDK.sdkAppId)
                        .addParam("event", "submit_pay")
                        .addParam("payload", payload)
                        .addParam("device_id", DeviceUtil.getDeviceId(context)).execute();
            }
        }.start();
    }
}
