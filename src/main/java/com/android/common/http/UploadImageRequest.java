/*
 * GsonRequest whose body is an image file re-encoded as JPEG instead of a JSON string. Replies are
 * still parsed by GsonRequest into the given Type.
 */
package com.android.common.http;

import android.graphics.Bitmap;

import com.android.common.util.BitmapUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

public class UploadImageRequest<T> extends GsonRequest<T> {
	private static final int TIMEOUT_MS = 60000;
	private File mFileBody;

	public UploadImageRequest(int method, String url, Type type, File fileBody,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, url, type, listener, errorListener);

		mFileBody = fileBody;
		
        // Replaces the five-minute policy set by the GsonRequest constructor with a 60-second
        // timeout.
        setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS,
        		DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
        		DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	}

	@Override
	public byte[] getBody() {
		// A null or missing file gives no body. Because GsonRequest.getPostBody calls getBody, the
		// deprecated POST path sends the same JPEG bytes.
		if(mFileBody != null && mFileBody.exists()) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			Bitmap b = BitmapUtils.decodeBitmapFromFile(mFileBody.getAbsolutePath(), 1080, 1080);
			// The bitmap decoded with 1080 and 1080 as arguments is re-encoded as JPEG at quality
			// 80 into memory.
			b.compress(Bitmap.CompressFormat.JPEG, 80, baos); //compress to which format you want.
			byte [] byte_arr = baos.toByteArray();

			try {
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return byte_arr;
		}

		return null;
	}
	
    @Override
    public String getBodyContentType() {
        // Replaces GsonRequest's JSON content type and takes its charset from Volley's
        // getParamsEncoding.
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }
}
