/*
 * Volley transport over OkHttp3. executeRequest builds an OkHttp request from the Volley request's
 * URL, headers, method and body, runs it synchronously on the calling Volley thread, and wraps the
 * status, headers and body stream in Volley's HttpResponse. Cookies are handled by hand through
 * the process-wide CookieHandler, since a plain OkHttpClient stores no cookies itself.
 * setMethodAndBody and createBody map each Volley method to OkHttp, and hasResponseBody decides
 * whether the body stream is passed on.
 */
package com.android.common.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Volley stack on OkHttp3. Cookies go through the default java.net.CookieHandler: every response's
 * Set-Cookie is stored there, and its cookies are sent when the request sets no Cookie header itself.
 */
public class OkHttp3Stack extends BaseHttpStack {
	/**
	 * One base client; newBuilder derives per-request clients that share its connection pool and
	 * dispatcher.
	 */
	private final OkHttpClient mClient = new OkHttpClient();

	@Override
	public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
			throws IOException, AuthFailureError {
		// Volley's timeout applies separately to connect, read and write, so a 60000 ms request
		// may spend up to a minute in each phase.
		int timeoutMs = request.getTimeoutMs();
		OkHttpClient client = mClient.newBuilder()
				.connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
				.readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
				.writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
				.build();

		// HttpUrl.get throws IllegalArgumentException for a URL that is not http or https.
		HttpUrl url = HttpUrl.get(request.getUrl());
		URI uri = url.uri();
		okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);

		// Copied so that the extra headers can be merged without touching the request's map; on an
		// equal key the extra headers win.
		Map<String, String> headers = new HashMap<String, String>(request.getHeaders());
		headers.putAll(additionalHeaders);
		for (Map.Entry<String, String> header : headers.entrySet()) {
			builder.header(header.getKey(), header.getValue());
		}

		CookieHandler cookieHandler = CookieHandler.getDefault();
		// A Cookie header set by the request replaces the stored cookies entirely; otherwise the
		// handler supplies the cookies that match this URI.
		if (cookieHandler != null && !headers.containsKey("Cookie")) {
			Map<String, List<String>> cookies = cookieHandler.get(uri, new HashMap<String, List<String>>());
			for (Map.Entry<String, List<String>> entry : cookies.entrySet()) {
				for (String value : entry.getValue()) {
					builder.addHeader(entry.getKey(), value);
				}
			}
		}

		setMethodAndBody(builder, request);

		// Blocks until the response headers arrive; Volley calls the stack from its network
		// threads.
		Response response = client.newCall(builder.build()).execute();
		Headers responseHeaders = response.headers();
		// Every response header goes to the handler, whatever the status code, and the handler
		// takes the Set-Cookie values from them.
		if (cookieHandler != null) {
			cookieHandler.put(uri, responseHeaders.toMultimap());
		}

		// Copied by index, so order and repeated names such as several Set-Cookie lines are kept.
		List<Header> headerList = new ArrayList<Header>(responseHeaders.size());
		for (int i = 0; i < responseHeaders.size(); i++) {
			headerList.add(new Header(responseHeaders.name(i), responseHeaders.value(i)));
		}

		int code = response.code();
		ResponseBody body = response.body();
		// Without a body to hand over, the response is closed here to release the connection;
		// otherwise Volley reads the stream and closes it.
		if (!hasResponseBody(request.getMethod(), code) || body == null) {
			response.close();
			return new HttpResponse(code, headerList);
		}
		// contentLength is -1 when the server sends no length, for example with chunked transfer,
		// and is passed on unchanged.
		return new HttpResponse(code, headerList, (int) body.contentLength(), body.byteStream());
	}

	private static void setMethodAndBody(okhttp3.Request.Builder builder, Request<?> request)
			throws AuthFailureError {
		switch (request.getMethod()) {
			// getPostBody decides the method: a body makes it a POST, none leaves the builder's
			// default GET.
			case Request.Method.DEPRECATED_GET_OR_POST:
				byte[] postBody = request.getPostBody();
				if (postBody != null) {
					builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
				}
				break;
			case Request.Method.GET:
				builder.get();
				break;
			case Request.Method.DELETE:
				builder.delete(createBody(request));
				break;
			case Request.Method.POST:
				builder.post(createBody(request));
				break;
			case Request.Method.PUT:
				builder.put(createBody(request));
				break;
			case Request.Method.HEAD:
				builder.head();
				break;
			case Request.Method.OPTIONS:
				builder.method("OPTIONS", null);
				break;
			case Request.Method.TRACE:
				builder.method("TRACE", null);
				break;
			case Request.Method.PATCH:
				builder.patch(createBody(request));
				break;
			default:
				throw new IllegalStateException("Unknown method type.");
		}
	}

	/**
	 * A request without a body (e.g. executePost(null)) is sent with an empty one.
	 */
	private static RequestBody createBody(Request<?> request) throws AuthFailureError {
		// OkHttp requires a non-null body for POST, PUT and PATCH, which is why null is replaced.
		byte[] body = request.getBody();
		if (body == null) {
			return RequestBody.create(null, new byte[0]);
		}
		return RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
	}

	/**
	 * HEAD requests and 1xx, 204 and 304 responses carry no body under HTTP, so none is handed to
	 * Volley.
	 */
	private static boolean hasResponseBody(int requestMethod, int responseCode) {
		return requestMethod != Request.Method.HEAD
				&& !(100 <= responseCode && responseCode < 200)
				&& responseCode != 204
				&& responseCode != 304;
	}
}
