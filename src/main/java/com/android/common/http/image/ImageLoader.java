package com.android.common.http.image;

import com.android.volley.RequestQueue;

/**
 * Volley's image loader over the common request queue and a memory cache.
 */
public class ImageLoader extends com.android.volley.toolbox.ImageLoader {

	public interface ImageListener extends com.android.volley.toolbox.ImageLoader.ImageListener {
	}

	public ImageLoader(RequestQueue queue, ImageCache imageCache) {
		super(queue, imageCache);
	}

	public void get(String requestUrl, ImageListener listener) {
		super.get(requestUrl, listener);
	}
}
