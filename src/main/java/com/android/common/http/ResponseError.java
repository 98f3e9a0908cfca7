/*
 * Turns a VolleyError into one user-facing message. A server body is used first. Text that
 * contains a fixed marker phrase is kept as-is, and any other body is read as a JSON string. If
 * there is no body, decoding throws or the result is empty, the error's type picks one of the
 * preset messages.
 */
package com.android.common.http;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.UnknownHostException;

/**
 * 返回错误类
 */
public class ResponseError {
    private static final String TAG = "ResponseError";
    
	private static final String NO_CONNECTION_ERROR = "网络连接错误";
	private static final String UNKNOWN_HOST_ERROR = "服务器地址错误";
    private static final String DEFAULT_ERROR = "内部错误";
    private static final String URL_ERROR = "网络地址错误";
    private static final String AUTH_FAILURE_ERROR = "需重新登陆";
    private static final String TIME_OUT_ERROR = "连接服务器超时";
    private static final String NETWORK_ERROR = "当前网络不可用";
    private static final String SERVER_ERROR = "服务器连接失败";
    private static final String PARSE_ERROR = "数据解析错误";

	private VolleyError volleyError;
	private String errorMessage;

	public ResponseError(VolleyError error) {
		volleyError = error;
		NetworkResponse response = error.networkResponse;
		// Errors without a networkResponse go straight to the type checks.
		if (response != null) {
			try {
				// The charset comes from the response headers, with UTF-8 as the default.
				String message = new String(response.data, HttpHeaderParser.parseCharset(response.headers, RequestConfig.PARAMS_ENCODING));
				Log.d(TAG, "message " + message);
				if (message.contains("此表单")) {
					if (!TextUtils.isEmpty(message)) {
						errorMessage = message;
						return;
					}
				} else {
					Gson gson = new GsonBuilder().create();
					// Example: the body "Session expired", including the quotes, gives Session
					// expired. An object body like {"code":1} makes Gson throw, and the empty
					// catch sends it to the type checks.
					String msg = gson.fromJson(message, String.class);
					if (!TextUtils.isEmpty(msg)) {
						errorMessage = msg;
						return;
					}
				}
			} catch (Exception e) {
			}
		}
		// Order matters. In Volley, NoConnectionError extends NetworkError, so it is checked
		// first. An UnknownHostException cause is also checked before the general NetworkError
		// case, so it gets its own message.
		if (error instanceof NoConnectionError) {
			errorMessage = NO_CONNECTION_ERROR;
		} else if (error.getCause() instanceof UnknownHostException) {
			errorMessage = UNKNOWN_HOST_ERROR;
		} else if (error instanceof NetworkError) {
			errorMessage = NETWORK_ERROR;
		} else if (error instanceof TimeoutError) {
			errorMessage = TIME_OUT_ERROR;
		} else if (error instanceof ServerError) {
			errorMessage = SERVER_ERROR;
		} else if (error instanceof ParseError) {
			errorMessage = PARSE_ERROR;
        } else if (error instanceof AuthFailureError) {
            errorMessage = AUTH_FAILURE_ERROR;
        } else if (error instanceof URLError) {
            errorMessage = URL_ERROR;
        } else {
            errorMessage = DEFAULT_ERROR;
        }
	}

	/**
	 * Never null once constructed, because every path through the constructor assigns a message.
	 */
	public String getMessage() {
		return errorMessage;
	}

	public VolleyError getVolleyError() {
		return volleyError;
	}

	/**
	 * 输出异常的信息
	 */
	public void printStackTrace() {
		volleyError.printStackTrace();
	}
}
