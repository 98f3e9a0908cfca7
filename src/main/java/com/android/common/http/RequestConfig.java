package com.android.common.http;

public class RequestConfig {
	/**
	 * Charset ResponseError falls back to when decoding error bodies.
	 */
	public static final String PARAMS_ENCODING = "UTF-8";

}
