package com.lormebex.sdk.net.rest;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a JSON answer into a JSONObject (the response's data); other answers leave the data null. */
public class JsonResponseConverter extends BaseRestClient.Processor {
    @Override
    public void afterResponse(HttpResponse response) {
        try {
            response.setData(new JSONObject(response.getBody()));
        } catch (JSONException e) {
            response.setData(null);
        }
    }
}
