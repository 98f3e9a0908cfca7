/*
 * Decodes image files into Bitmaps, checking the shared ImageCacheManager cache first and storing
 * each successful decode there. ImageCacheManager.init must already have run, or getInstance
 * throws. The sized variant decodes twice: once for bounds only, to pick a subsampling factor,
 * then for pixels at the reduced size.
 */
package com.android.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

/**
 * 图片工具
 */
public class BitmapUtils {

    public static Bitmap decodeBitmapFromFile(String absFilePath, int reqWidth, int reqHeight) {

        if (TextUtils.isEmpty(absFilePath)) {
            return null;
        }

        Bitmap bitmap;

        // The key includes the requested size, so one file decoded at 100x100 and at 200x200 is
        // cached as two entries. Neither entry collides with the unsized variant's key, which is
        // the bare path.
        String key = absFilePath + "_" + reqWidth + "_" + reqHeight;
        ImageCacheManager imageCacheManager = ImageCacheManager.getInstance();
        bitmap = imageCacheManager.getBitmap(key);

        if (bitmap == null) {

            final BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only pass allocates no pixels and only fills outWidth and outHeight for the
            // calculation below.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(absFilePath, options);
            options.inSampleSize = calculateInSampleSize(options,
                    reqWidth, reqHeight);

            // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha, so transparent areas
            // are lost.
            options.inPreferredConfig = Bitmap.Config.RGB_565;// 使用565解码方案
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(absFilePath, options);
            if (bitmap != null) {
                imageCacheManager.putBitmap(key, bitmap);
            }

        }

        return bitmap;
    }

    public static Bitmap decodeBitmapFromFile(String absFilePath) {

        if (TextUtils.isEmpty(absFilePath)) {
            return null;
        }

        Bitmap bitmap;

        ImageCacheManager imageCacheManager = ImageCacheManager.getInstance();
        bitmap = imageCacheManager.getBitmap(absFilePath);

        if (bitmap == null) {

            bitmap = BitmapFactory.decodeFile(absFilePath);

            if (bitmap != null) {
                imageCacheManager.putBitmap(absFilePath, bitmap);
            }

        }

        return bitmap;
    }

    /**
     * Example: a 4000x3000 source with a 400x400 request gives widthRatio 10 and heightRatio
     * round(7.5)=8, so the larger value, 10, is used and the result is about 400x300. An
     * unreadable file leaves outWidth at -1, so the factor stays 1. A request of 0 makes the ratio
     * infinite, which Math.round turns into Integer.MAX_VALUE.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            // 计算出实际宽高和目标宽高的比率
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            // 选择宽和高中较大的比率作为inSampleSize的值
            inSampleSize = widthRatio < heightRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
