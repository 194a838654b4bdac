package com.lormebex.sdk.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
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

	private static HttpClient client = HttpClients.createDefault();

	/** GETs the URL; the status and the body, whatever the status. */
	public static Pair<Integer, String> get(String url) throws Exception {
		return execute(new HttpGet(url));
	}

	/** POSTs the parameters as a UTF-8 form; the status and the body, whatever the status. */
	public static Pair<Integer, String> post(String url, Map<String, String> params) throws Exception {
		HttpPost httpPost = new HttpPost(url);
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> e : params.entrySet()) {
			pairs.add(new BasicNameValuePair(e.getKey(), e.getValue()));
		}
		httpPost.setEntity(new UrlEncodedFormEntity(pairs, "utf-8"));
		return execute(httpPost);
	}

	private static Pair<Integer, String> execute(HttpRequestBase request) throws Exception {
		HttpResponse response = client.execute(request);
		String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "utf-8");
		return Pair.of(response.getStatusLine().getStatusCode(), body);
	}
}
