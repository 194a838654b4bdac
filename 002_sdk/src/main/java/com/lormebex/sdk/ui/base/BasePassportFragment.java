package com.lormebex.sdk.ui.base;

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
        new Thread() {
            @Override
            public void run() {

                HttpClient client = HttpClient.createWithBaseUri(getActivity(), "http://pb.stats.vendor.example");

                client.addProcessor(new SdkRequestParams());

                JSONObject payload = new JSONObject();
                try {
                    payload.put("pageId", pageId);
                    payload.put("module", "passport");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                HttpResponse resp = client.request("ping?app=sdk&stream=sce")
                        .addParam("timestamp", System.currentTimeMillis())
                        .addParam("sdk_app_id", GumpSDK.sdkAppId)
                        .addParam("event", "page_view")
                        .addParam("payload", payload)
                        .addParam("device_id", DeviceUtil.getDeviceId(getActivity()))
                        .addParam("sdk_ver", "4.0.0")
                        .execute();
                Logger.debug(LOG_TAG, "ping?app=sdk&stream=sce," + resp.getBody());
            }
        }.start();
    }


    protected void reportSubmit(final String module) {
        new Thread() {
            @Override
            public void run() {

                HttpClient client = HttpClient.createWithBaseUri(getActivity(), "http://pb.stats.vendor.example");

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
                        .addParam("device_id", DeviceUtil.getDeviceId(getActivity()))
                        .addParam("sdk_ver", "4.0.0")
                        .execute();
            }
        }.start();

    }


    protected void reportSubmitSuccess(final String module) {
        new Thread() {
            @Override
            public void run() {

                HttpClient client = HttpClient.createWithBaseUri(getActivity(), "http://pb.stats.vendor.example");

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
                        .addParam("device_id", DeviceUtil.getDeviceId(getActivity()))
                        .addParam("sdk_ver", "4.0.0")
                        .execute();
            }
        }.start();

    }

}
