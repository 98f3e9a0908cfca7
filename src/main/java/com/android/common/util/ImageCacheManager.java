/*
 * Process-wide holder of a BitmapLruCache that serves direct getBitmap and putBitmap calls and a
 * lazily built network ImageLoader. init(size) must run before getInstance, which throws
 * IllegalStateException otherwise. Later init calls are ignored, and cache keys are the strings
 * callers pass in, unchanged.
 */
package com.android.common.util;

import android.graphics.Bitmap;

import com.android.common.http.RequestManager;
import com.android.common.http.image.ImageLoader;

/**
 * 内存和磁盘缓存管理
 */
public class ImageCacheManager {

    private static ImageCacheManager mInstance;
    private ImageLoader mImageLoader;
    private BitmapLruCache mImageCache;

    private ImageCacheManager(int size) {
        mImageCache = new BitmapLruCache(size);
    }

    public static ImageCacheManager getInstance() {
        ImageCacheManager localInstance = mInstance;
        if (localInstance == null) {
            throw new IllegalStateException("Disk Cache Not initialized");
        }

        return localInstance;

    }

    public static void init(int size) {
        if (mInstance == null) {
            mInstance = new ImageCacheManager(size);
        }
    }

    public Bitmap getBitmap(String url) {
        try {
            return mImageCache.getBitmap(createKey(url));
        } catch (NullPointerException e) {
            throw new IllegalStateException("Disk Cache Not initialized");
        }
    }

    public void putBitmap(String url, Bitmap bitmap) {
        try {
            mImageCache.putBitmap(createKey(url), bitmap);
        } catch (NullPointerException e) {
            throw new IllegalStateException("Disk Cache Not initialized");
        }
    }

    public void getImage(String url, ImageLoader.ImageListener imageListener) {
        getImageLoader().get(url, imageListener);
    }

    public ImageLoader getImageLoader() {
        // Built on first use: init runs before RequestManager's queue exists.
        if (mImageLoader == null) {
            // The same cache instance given to the loader is the one that getBitmap and putBitmap
            // use.
            mImageLoader = new ImageLoader(RequestManager.getRequestQueue(), mImageCache);
        }
        return mImageLoader;
    }

    /**
     * Returns its input unchanged, so cache keys equal the caller's URL or path exactly.
     */
    private String createKey(String key) {
        return key;
    }

    /**
     * Empties the cache. Bitmaps already handed to callers stay in use, but the next lookup has to
     * decode again.
     */
    public void clear() {
        if (mImageCache != null) {
            mImageCache.evictAll();
        }
    }

    public enum CacheType {
        DISK, MEMORY
    }
}
