/*
 * Volley request that sends an optional JSON string body and parses the reply with Gson into a
 * caller-given Type. getHeaders adds the TokenId cookie from the default CookieManager.
 * parseNetworkResponse either serves a 304 from the cache entry or passes the body through
 * GZIPByteEncoder, and it turns any failure into a ParseError. The listener is called at most
 * once: deliverResponse and cancel both clear mListener, and nothing is delivered after
 * cancellation.
 */
package com.android.common.http;

import android.util.Log;

import com.android.common.typeadapter.DoubleAdapter;
import com.android.common.typeadapter.IntegerAdapter;
import com.android.common.typeadapter.LongAdapter;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义Request类，使用Gson解析
 */
public class GsonRequest<T> extends Request<T> {
	private static final String TAG = "GsonRequest";

	/**
	 * Built per request. The custom adapters are registered on Date and on the primitive int, long
	 * and double classes.
	 */
	private Gson mGson = new GsonBuilder()
		.registerTypeAdapter(Date.class, new DateTypeAdapter())
		.registerTypeAdapter(int.class, new IntegerAdapter())
		.registerTypeAdapter(long.class, new LongAdapter())
		.registerTypeAdapter(double.class, new DoubleAdapter())
		.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'")
		.create();
	private Response.Listener<T> mListener;
	/**
	 * Target type for Gson. String.class instead takes the jsonToString path, which falls back to
	 * the raw text.
	 */
	private Type mType;
	/**
	 * Null means the request has no body, and getBody then returns null.
	 */
	private final String mRequestBody;

	/**
	 * 1000 * 60 * 5 = 300000 ms, so the socket timeout is five minutes, with Volley's default
	 * retry count and backoff.
	 */
	private static final int SOCKET_TIMEOUT = 1000 * 60 * 5;
	protected static final String PROTOCOL_CHARSET = "utf-8";
	private static final String PROTOCOL_CONTENT_TYPE =
			String.format("application/json; charset=%s", PROTOCOL_CHARSET);

	public GsonRequest(int method, String url, Type type, String requestBody,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mType = type;
		mListener = listener;
		mRequestBody = requestBody;
		
		setRetryPolicy(new DefaultRetryPolicy(SOCKET_TIMEOUT,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	public GsonRequest(int method, String url, Type type, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		this(method, url, type, null, listener, errorListener);
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#deliverError(com.android.volley.VolleyError)
	 */
	@Override
	public void deliverError(VolleyError error) {
		// Errors that arrive after cancel are dropped, in the same way as in deliverResponse.
		if (!isCanceled()) {
			super.deliverError(error);
		}
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#deliverResponse(java.lang.Object)
	 */
	@Override
	protected void deliverResponse(T response) {
		if (mListener != null && !isCanceled()) {
			mListener.onResponse(response);
			// Cleared after the first call, so any later delivery for this request, such as a
			// refresh after a cached result, is ignored.
			mListener = null;
		}
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#cancel()
	 */
	@Override
	public void cancel() {
		super.cancel();

		// After cancel, no later deliverResponse can reach the caller's listener.
		mListener = null;
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<String, String>();

		// 传递Cookie（session）
		CookieManager manager = (CookieManager) CookieHandler.getDefault();
		if (manager != null) {
			// CookieStore is in charge for adding Set-Cookie and Cookie
			// in request and response headers.
			CookieStore cookieStore = manager.getCookieStore();
			// Only the first cookie named TokenId is sent, and it becomes the whole Cookie header.
			// Other cookies in the store are left out.
			List<HttpCookie> cookies = cookieStore.getCookies();
			for (HttpCookie cookie : cookies) {
				if (cookie.getName().equals("TokenId")) {
					headers.put("Cookie", cookie.toString());
					break;
				}
			}
		}

		headers.put("Accept-Encoding", "gzip,deflate,sdch");

		// Logs the URL and only the header names, not their values.
		Log.w(TAG, getUrl() + "\n" + headers.keySet());

		return headers;
	}

	/* (non-Javadoc)
	 * @see com.android.volley.Request#parseNetworkResponse(com.android.volley.NetworkResponse)
	 */
	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		// A cancelled request still returns a ParseError, which deliverError then drops.
		if (isCanceled()) {//请求被取消了，返回ParseError给用户
			return Response.error(new ParseError(response));
		}

		try {
			Cache.Entry cacheEntry = getCacheEntry();
			// A 304 with a cache entry reuses the cached body but keeps the new response's
			// headers.
			if ((response.statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) && (cacheEntry != null)) {
				// not modified, return with entry's info 缓存使用
				response = new NetworkResponse(response.statusCode,
						cacheEntry.data,
						response.headers,
						response.notModified,
						response.networkTimeMs);
			} else {//服务器返回请求成功的消息，解析数据
				response = GZIPByteEncoder.decompressGZIPResponse(response);
			}

			//服务器返回的数据，以什么编码放到String对象中
			String parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));

			// Example with String: the body "ok", including the quotes, becomes ok. A body such as
			// {"a":1} cannot be read as a String, so jsonToString returns the raw text.
			if (String.class.equals(mType)) {
				return jsonToString(parsed, response);
			} else {
				return Response.success(
						mGson.fromJson(parsed, mType),
						HttpHeaderParser.parseCacheHeaders(response));
			}
		} catch (Exception e) {//把异常或错误传递给对应的Request
			e.printStackTrace();
			// Failures from Gson, charset decoding or GZIPByteEncoder all end here. The error
			// listener then gets a ParseError instead of the listener being called.
			return Response.error(new ParseError(e));
		}
	}

	/**
	 * 把json结果转为String
	 * */
	private Response<T> jsonToString(String jsonString, NetworkResponse response) {
		try {
			return Response.success(
					mGson.fromJson(jsonString, mType),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Unchecked cast. It is only reached when mType is String.class, so T is String.
			return Response.success((T) jsonString,
					HttpHeaderParser.parseCacheHeaders(response));
		}
	}

	/* 以下函数继承自Request,需要重新实现,使其可以提交 application/json 类型的实体 */

	@Override
	public String getPostBodyContentType() {
		// The deprecated POST hooks delegate to the body methods. Both paths therefore send the
		// same bytes, and a subclass that overrides getBody changes both.
		return getBodyContentType();
	}

	@Override
	public byte[] getPostBody() {
		return getBody();
	}

	@Override
	public String getBodyContentType() {
		return PROTOCOL_CONTENT_TYPE;
	}

	@Override
	public byte[] getBody() {
		try {
			// Encoded as UTF-8 to match the charset declared in PROTOCOL_CONTENT_TYPE.
			return mRequestBody == null ? null
					: mRequestBody.getBytes(PROTOCOL_CHARSET);
		} catch (UnsupportedEncodingException uee) {
			VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, PROTOCOL_CHARSET);
			return null;
		}
	}
}
