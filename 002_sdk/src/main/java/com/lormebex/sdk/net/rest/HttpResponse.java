package com.lormebex.sdk.net.rest;

/** An answer: its body and what a processor made of it (a JSONObject for JSON answers). */
public class HttpResponse {
    private final String body;
    private Object data;

    public HttpResponse(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
