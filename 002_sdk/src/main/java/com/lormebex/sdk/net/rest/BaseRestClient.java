/*
 * Builds and sends HTTP requests from a shared base URL, default headers and a list of processors.
 * request or post creates a Request, which copies the client's headers at that moment. execute
 * then runs each processor's beforeRequest, builds the URL, and sends parameters as a query or as
 * a JSON body. It reads the body, gunzipping it if needed, wraps it in an HttpResponse and runs
 * each processor's afterResponse. A failed exchange returns null.
 */
package com.lormebex.sdk.net.rest;

import com.lormebex.sdk.util.Logger;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * A small REST client over HttpURLConnection (which follows the JVM's http.proxyHost/http.proxyPort).
 * request(path) sends a GET with the parameters in the query; post(path) sends them as a JSON object.
 * Processors add headers or parameters before a request and read the answer after it.
 */
public class BaseRestClient {
    private static final String TAG = "BaseRestClient";
    /**
     * Static, so it turns logging of each URL and answer body on or off for every client at once.
     */
    protected static boolean logEnabled = false;

    private final String baseUrl;
    /**
     * Processors run in the order they were added, before the request and again after the answer.
     */
    private final List<Processor> processors = new ArrayList<Processor>();
    /**
     * Insertion-ordered; setting a header again with the same name replaces its value.
     */
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public BaseRestClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Runs before each request and after each answer. */
    public abstract static class Processor {
        public void beforeRequest(Request request) {
        }

        public void afterResponse(HttpResponse response) {
        }
    }

    public void addProcessor(Processor processor) {
        processors.add(processor);
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setContentType(String contentType) {
        setHeader("Content-Type", contentType);
    }

    public void setAccept(String accept) {
        setHeader("Accept", accept);
    }

    public void setAcceptEncoding(String encoding) {
        setHeader("Accept-Encoding", encoding);
    }

    public Request request(String path) {
        return new Request("GET", path);
    }

    public Request post(String path) {
        return new Request("POST", path);
    }

    public class Request {
        private final String method;
        private final String path;
        private final Map<String, Object> params = new LinkedHashMap<String, Object>();
        /**
         * Takes a copy of the client's headers when the Request is built, so later client-level
         * changes don't reach it. Per-request headers with the same name override the defaults.
         */
        private final Map<String, String> requestHeaders = new LinkedHashMap<String, String>(headers);

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /**
         * A repeated name replaces the earlier value. GET turns values into text with
         * String.valueOf, so null becomes "null".
         */
        public Request addParam(String name, Object value) {
            params.put(name, value);
            return this;
        }

        public Request setHeader(String name, String value) {
            requestHeaders.put(name, value);
            return this;
        }

        /** The answer, or null when the server could not be reached. */
        public HttpResponse execute() {
            // Processors run before the URL is built, so parameters they add end up in the query
            // string or the JSON body.
            for (Processor p : processors) {
                p.beforeRequest(this);
            }
            String url = baseUrl + (path.startsWith("/") ? path : "/" + path);
            HttpURLConnection conn = null;
            try {
                if ("GET".equals(method) && !params.isEmpty()) {
                    // If the path already has a query, parameters are joined with '&': "/a?x=1"
                    // with uid=7 gives "/a?x=1&uid=7".
                    url += (url.contains("?") ? "&" : "?") + query();
                }
                conn = (HttpURLConnection) new URL(url).openConnection();
                // A connect or read timeout of 15 s throws an IOException, so execute returns
                // null.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setRequestMethod(method);
                for (Map.Entry<String, String> h : requestHeaders.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
                // The body is the parameters as one JSON object. Content-Type comes only from the
                // headers, for example setContentType.
                if ("POST".equals(method)) {
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    out.write(new JSONObject(params).toString().getBytes("UTF-8"));
                    out.close();
                }
                // Status 400 or above is read from the error stream, so error bodies still come
                // back as an HttpResponse. The status code itself is not kept.
                InputStream in = conn.getResponseCode() >= 400 ? conn.getErrorStream() : conn.getInputStream();
                // Gunzips only when the server labels the body gzip.
                if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                    in = new GZIPInputStream(in);
                }
                HttpResponse response = new HttpResponse(read(in));
                if (logEnabled) {
                    Logger.debug(TAG, method + " " + url + " -> " + response.getBody());
                }
                for (Processor p : processors) {
                    p.afterResponse(response);
                }
                return response;
            } catch (IOException e) {
                Logger.error(TAG, method + " " + url + " failed: " + e);
                return null;
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        /**
         * Encodes keys and values as UTF-8 with URLEncoder, so a space becomes '+': name "a b"
         * with value 1 gives "a+b=1".
         */
        private String query() throws UnsupportedEncodingException {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Object> p : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(p.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(p.getValue()), "UTF-8"));
            }
            return sb.toString();
        }
    }

    private static String read(InputStream in) throws IOException {
        // getErrorStream may give null when there is no body, which yields an empty body.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads 4 KB chunks until read stops returning bytes, then decodes the whole as UTF-8.
        for (int n; (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
