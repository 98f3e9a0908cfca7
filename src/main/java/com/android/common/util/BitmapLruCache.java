/*
 * Memory cache keyed by URL for Volley's image loader; sizes are counted in bytes, so maxSize must
 * be a byte count too.
 */
package com.android.common.util;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.common.http.image.ImageLoader;

/**
 * 内存图片缓存，容量按字节计算
 */
public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Bytes per row times rows: a 100×100 ARGB_8888 bitmap counts 400 × 100 = 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
