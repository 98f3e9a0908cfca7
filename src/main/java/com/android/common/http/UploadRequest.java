/*
 * Upload variant of GsonRequest whose body is built in getBody from either a bitmap or a file held
 * in memory. OkHttp3Stack calls getBody on every attempt, so a bitmap is compressed again and a
 * file read again on each retry. Each attempt may take up to a minute.
 */
package com.android.common.http;

import android.graphics.Bitmap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Sends a bitmap (as JPEG, quality 80) or a file's bytes as the raw request body; the answer is
 * parsed by GsonRequest.
 */
public class UploadRequest<T> extends GsonRequest<T> {
	/**
	 * Replaces Volley's default timeout per attempt, keeping the default retry count and backoff.
	 */
	private static final int TIMEOUT_MS = 60000;
	private Bitmap mBitmap;
	private File mFile;

	public UploadRequest(int method, String url, Type type, Bitmap bitmap,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, type, listener, errorListener);
		mBitmap = bitmap;
		setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	public UploadRequest(int method, String url, Type type, File file,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// The bitmap is null, so getBody falls through to the file branch; the file is stored
		// before the request can be queued.
		this(method, url, type, (Bitmap) null, listener, errorListener);
		mFile = file;
	}

	@Override
	public byte[] getBody() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		if (mBitmap != null) {
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
			return baos.toByteArray();
		}
		// A missing file gives a null body, which OkHttp3Stack sends as an empty body.
		if (mFile != null && mFile.exists()) {
			try {
				FileInputStream in = new FileInputStream(mFile);
				try {
					byte[] buffer = new byte[8192];
					int count;
					while ((count = in.read(buffer)) != -1) {
						baos.write(buffer, 0, count);
					}
				} finally {
					in.close();
				}
				return baos.toByteArray();
			} catch (IOException e) {
				e.printStackTrace();
				// getBody's signature allows no IOException, so a read failure is rethrown
				// unchecked.
				throw new RuntimeException(e);
			}
		}
		return null;
	}

	@Override
	public String getBodyContentType() {
		// The charset is the request's parameter encoding, giving "…; charset=UTF-8" with Volley's
		// default.
		return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
	}
}
