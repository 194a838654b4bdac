/*
 * Sends a JSON object as the body of an HTTP POST and returns the status code paired with the
 * response text.
 */
package com.lormebex.sdk.util;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.util.EntityUtils;

public class HttpPostJsonUtil {

	/**
	 * One client is shared by all calls; its pool lets threads post at the same time.
	 */
	private static HttpClient client = new DefaultHttpClient(new PoolingClientConnectionManager());

	public static Pair<Integer,String> postJson(String url, JSONObject jsonparam) throws Exception {
		HttpPost httpPost = new HttpPost(url);
		// The JSON text is encoded under the "utf8" charset name, and no header is set here beyond
		// what StringEntity supplies.
		httpPost.setEntity(new StringEntity(jsonparam.toString(), "utf8"));
		HttpResponse httpResponse = client.execute(httpPost);
		int code =  httpResponse.getStatusLine().getStatusCode();
		// Any status, error codes included, is returned rather than thrown. Reading the whole
		// entity consumes it, which lets the pooled connection be reused, and network failures
		// propagate as exceptions.
		String body =  EntityUtils.toString(httpResponse.getEntity());
		return Pair.of(code, body);
	}
}
