/*
 * Sends HTTP POST requests through one static HttpClient that all four methods share, and returns
 * the status code paired with the whole response body as a string. The overloads differ only in
 * the body they send and in whether they add headers. The body is either a JSON object turned into
 * text or a raw string. Each call builds a new HttpPost, sets the body as a string entity,
 * executes the request and then reads the response entity in full.
 */
package com.lormebex.sdk.util;

import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class HttpPostParamUtil {
	/**
	 * Every overload sends its request through this one client instance.
	 */
	private static HttpClient client = new DefaultHttpClient();

	public static Pair<Integer, String> postJson(String url, JSONObject jsonparam) throws Exception {
		HttpPost httpPost = new HttpPost(url);
		// Java accepts "utf8" as another name for the UTF-8 charset, so this body is encoded the
		// same way as the body in the last overload.
		httpPost.setEntity(new StringEntity(jsonparam.toString(), "utf8"));
		HttpResponse httpResponse = client.execute(httpPost);
		int code = httpResponse.getStatusLine().getStatusCode();
		// EntityUtils.toString reads the entity's content stream to the end, so the body can only
		// be read once, here.
		String responseBody = EntityUtils.toString(httpResponse.getEntity());
		return Pair.of(code, responseBody);
	}
	public static Pair<Integer, String> post(String url, String body) throws Exception {
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(new StringEntity(body, "utf8"));
		HttpResponse httpResponse = client.execute(httpPost);
		int code = httpResponse.getStatusLine().getStatusCode();
		String responseBody = EntityUtils.toString(httpResponse.getEntity());
		return Pair.of(code, responseBody);
	}
	public static Pair<Integer, String> post(String url, String body,Map<String, String> headerMap) throws Exception {
		HttpPost httpPost = new HttpPost(url);
		// A null headerMap means the request goes out with no extra headers.
		if(null!=headerMap){
			for(Map.Entry<String, String> entry:headerMap.entrySet()){
				// setHeader replaces any earlier header that has the same name, whereas addHeader
				// in the last overload appends another one.
				httpPost.setHeader(entry.getKey(), entry.getValue());
			}
		}
		httpPost.setEntity(new StringEntity(body, "utf8"));
		HttpResponse httpResponse = client.execute(httpPost);
		int code = httpResponse.getStatusLine().getStatusCode();
		String responseBody = EntityUtils.toString(httpResponse.getEntity());
		return Pair.of(code, responseBody);
	}

	public static Pair<Integer, String> post(String url, JSONObject paramMap,
			Map<String, String> headerMap) throws Exception {
		HttpPost httpPost = new HttpPost(url);
		if (null != headerMap) {
			for (Map.Entry<String, String> entry : headerMap.entrySet()) {
				httpPost.addHeader(entry.getKey(), entry.getValue());
			}
		}
		httpPost.setEntity(new StringEntity(paramMap.toString(), "UTF-8"));
		HttpResponse resp = client.execute(httpPost);
		int code = resp.getStatusLine().getStatusCode();
		String responseBody = EntityUtils.toString(resp.getEntity());
		return Pair.of(code, responseBody);
	}
}
