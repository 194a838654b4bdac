/*
 * Sends HTTP GETs and UTF-8 form POSTs through one static HttpClient shared by every call. Both
 * get and post build their request and pass it to execute, which returns the status code with the
 * body text, or logs and returns null when anything throws.
 */
package com.lormebex.sdk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.Consts;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

	private static Log log = LogFactory.getLog(HttpClientUtil.class);
	private static HttpClient client = HttpClients.createDefault();

	/** GETs the URL; the status and the body, whatever the status; null when the request fails. */
	public static Pair<Integer, String> get(String url) {
		// new HttpGet throws IllegalArgumentException for a malformed URL before execute runs, so
		// that case propagates instead of becoming null.
		return execute(new HttpGet(url));
	}

	/** POSTs the parameters as a UTF-8 form; the status and the body, whatever the status; null when the request fails. */
	public static Pair<Integer, String> post(String url, Map<String, String> params) {
		HttpPost httpPost = new HttpPost(url);
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// A null params map throws NullPointerException here, outside execute's catch.
		for (Map.Entry<String, String> e : params.entrySet()) {
			pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		}
		httpPost.setEntity(new UrlEncodedFormEntity(pairs, Consts.UTF_8));
		return execute(httpPost);
	}

	private static Pair<Integer, String> execute(HttpRequestBase request) {
		try {
			HttpResponse response = client.execute(request);
			// A response with no entity gives an empty body, not null. For example, a 404 with the
			// text not found gives (404, "not found"), so callers must check the status
			// themselves.
			String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "utf-8");
			return Pair.of(response.getStatusLine().getStatusCode(), body);
		} catch (Exception e) {
			log.info("HttpClientUtil " + request.getMethod() + " " + request.getURI() + " failed: " + e);
			// Frees the pooled connection so a failed request does not keep hold of it.
			request.releaseConnection();
			return null;
		}
	}
}
