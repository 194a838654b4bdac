/*
 * Base class for the passport screens that adds three fire-and-forget analytics reports: page
 * view, submit and submit success. Each method reads the application context on the calling thread
 * and then starts its own background thread. That thread builds a stats client through
 * createWithBaseUri, adds SdkRequestParams, and sends a "ping" request. The request carries a JSON
 * payload, a timestamp, the app id, the device id and the SDK version. Nothing is returned to the
 * caller, and failures are only printed or logged.
 */
package com.lormebex.sdk.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.lormebex.sdk.GumpSDK;
import com.lormebex.sdk.HttpClient;
import com.lormebex.sdk.net.rest.HttpResponse;
import com.lormebex.sdk.net.rest.SdkRequestParams;
import com.lormebex.sdk.util.DeviceUtil;
import com.lormebex.sdk.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class BasePassportFragment extends Fragment {
    private static final String LOG_TAG = "Sdk Passort in BasePassportFragment";

    protected void reportPageView(final String pageId) {
        // Read before the thread starts, while the fragment is attached, so the background thread
        // holds only the application context and not the Activity.
        final Context context = getActivity().getApplicationContext();
        // The network call runs on a new Thread because Android does not allow network I/O on the
        // main thread.
        new Thread() {
            @Override
            public void run() {

                // Each report gets a fresh client, but it still carries the cached device token
                // header that createWithBaseUri adds.
                HttpClient client = HttpClient.createWithBaseUri(context, "http://pb.stats.vendor.example");

                client.addProcessor(new SdkRequestParams());

                JSONObject payload = new JSONObject();
                try {
                    payload.put("pageId", pageId);
                    // Page views always use the module "passport"; the submit reports take the
                    // module from the caller.
                    payload.put("module", "passport");
                } catch (JSONException e) {
                    // If a put fails, the request still goes out with whatever keys were added
                    // before the failure.
                    e.printStackTrace();
                }

                HttpResponse resp = client.request("ping?app=sdk&stream=sce")
                        .addParam("timestamp", System.currentTimeMillis())
                        .addParam("sdk_app_id", GumpSDK.sdkAppId)
                        .addParam("event", "page_view")
                        .addParam("payload", payload)
                        .addParam("device_id", DeviceUtil.getDeviceId(context))
                        .addParam("sdk_ver", "4.0.0")
                        .execute();
                // execute() may yield null, which is logged as "null" instead of a body.
                Logger.debug(LOG_TAG, "ping?app=sdk&stream=sce," + (resp == null ? null : resp.getBody()));
            }
        }.start();
    }


    /**
     * Same flow as reportPageView, but with event "submit", a payload holding only the module, and
     * the response ignored.
     */
    protected void reportSubmit(final String module) {
        final Context context = getActivity().getApplicationContext();
        new Thread() {
            @Override
            public void run() {

                HttpClient client = HttpClient.createWithBaseUri(context, "http://pb.stats.vendor.example");

                client.addProcessor(new SdkRequestParams());

                JSONObject payload = new JSONObject();
                try {
                    payload.put("module", module);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                client.request("ping?app=sdk&stream=sce")
                        .addParam("timestamp", System.currentTimeMillis())
                        .addParam("sdk_app_id", GumpSDK.sdkAppId)
                        .addParam("event", "submit")
                        .addParam("payload", payload)
                        .addParam("device_id", DeviceUtil.getDeviceId(context))
                        .addParam("sdk_ver", "4.0.0")
                        .execute();
            }
        }.start();

    }


    /**
     * Same flow as reportSubmit, but with event "submit_success"; the response is not read.
     */
    protected void reportSubmitSuccess(final String module) {
        final Context context = getActivity().getApplicationContext();
        new Thread() {
            @Override
            public void run() {

                HttpClient client = HttpClient.createWithBaseUri(context, "http://pb.stats.vendor.example");

                client.addProcessor(new SdkRequestParams());

                JSONObject payload = new JSONObject();
                try {
                    payload.put("module", module);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                client.request("ping?app=sdk&stream=sce")
                        .addParam("timestamp", System.currentTimeMillis())
                        .addParam("sdk_app_id", GumpSDK.sdkAppId)
                        .addParam("event", "submit_success")
                        .addParam("payload", payload)
                        .addParam("device_id", DeviceUtil.getDeviceId(context))
                        .addParam("sdk_ver", "4.0.0")
                        .execute();
            }
        }.start();

    }

}
