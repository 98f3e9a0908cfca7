/*
 * VolleyError subtype that ResponseError maps to its URL_ERROR message. Each constructor passes
 * its arguments to the matching VolleyError constructor.
 */
package com.android.common.http;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * 网络地址错误返回错误
 */
@SuppressWarnings("serial")
public class URLError extends VolleyError{

	public URLError() {
		super();		
	}

	public URLError(NetworkResponse response) {
		super(response);
	}

	public URLError(String exceptionMessage) {
		super(exceptionMessage);
	}

	public URLError(String exceptionMessage, Throwable reason) {
		super(exceptionMessage, reason);
	}

	public URLError(Throwable cause) {
		super(cause);
	}

}
