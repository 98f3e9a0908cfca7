package com.android.common.http;

import com.android.volley.NetworkResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

/**
 * GsonRequest asks for compressed answers itself, so the stack hands the body over as sent.
 */
public class GZIPByteEncoder {

	/**
	 * Returns the response with its body un-gzipped when Content-Encoding says gzip, otherwise the
	 * response unchanged.
	 */
	public static NetworkResponse decompressGZIPResponse(NetworkResponse response) throws IOException {
		String encoding = response.headers == null ? null : response.headers.get("Content-Encoding");
		if (encoding == null || !encoding.toLowerCase().contains("gzip") || response.data == null) {
			return response;
		}

		GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(response.data));
		ByteArrayOutputStream out = new ByteArrayOutputStream(response.data.length * 4);
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) != -1) {
			out.write(buffer, 0, count);
		}
		in.close();

		return new NetworkResponse(response.statusCode, out.toByteArray(), response.notModified,
				response.networkTimeMs, response.allHeaders);
	}
}
