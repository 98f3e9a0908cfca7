/*
 * Bitmap helpers: draw white text on a copy of a resource image, encode bitmaps to JPEG bytes, and
 * shrink images toward about 30 KB. compressImage lowers JPEG quality step by step and, once the
 * quality steps run out, calls imageZoom, which scales the pixel dimensions through zoomImage. Two
 * methods do their download or compression on a new thread and pass the result to a Handler.
 */
package com.valtefen.zztx.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 位图处理工具
 */
public class BitmapUtil {

    /**
     * 将文字转化成Bitmap图片
     *
     * @param context    上下文
     * @param resId      原始图片资源ID
     * @param bitmapText 图片上显示的文字
     * @return 图片
     */
    public static Bitmap drawTextToBitmap(Context context, int resId, String bitmapText) {
        try {
            // A resource that does not decode leaves bitmap null; that and any other failure end
            // in the catch below, and the method returns null.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            // 获取位图配置
            Bitmap.Config bitmapConfig = bitmap.getConfig();

            Bitmap mutableBitmap;
            // set default bitmap config if none
            if (bitmapConfig == null) {
                bitmapConfig = Bitmap.Config.ARGB_8888;
            }

            // A mutable copy is needed because a Canvas can only draw into a mutable bitmap, and
            // bitmaps decoded from resources are immutable by default.
            mutableBitmap = bitmap.copy(bitmapConfig, true);
            Canvas canvas = new Canvas(mutableBitmap);
            // new antialised Paint
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            // 让画笔抖动
            p.setDither(true);
            // 过滤一些
            p.setFilterBitmap(true);

            // 设置画笔颜色为白色
            p.setColor(Color.WHITE);
            // 设置字体
            // text size in pixels
            p.setTextSize(22);
            // 设置阴影
            p.setShadowLayer(1, 0, 1, Color.DKGRAY);

            // 获取文字边界
            Rect bounds = new Rect();
            p.getTextBounds(bitmapText, 0, bitmapText.length(), bounds);
            // The text starts at one third of the width, with its baseline at half the height; on
            // a 90x60 bitmap that is x 30, y 30, using integer division.
            canvas.drawText(bitmapText, mutableBitmap.getWidth() / 3, mutableBitmap.getHeight() / 2, p);

            return mutableBitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将 {@link Bitmap} 对象转换成byte[]
     *
     * @param bitmap  {@link Bitmap}
     * @param quality 图片质量
     */
    public static byte[] getBitmapBytes(Bitmap bitmap, int quality) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // quality runs from 0 to 100 as Bitmap.compress defines it.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        return stream.toByteArray();
    }

    /**
     * 根据URL获取到 {@link Bitmap} 并进行压缩处理,通过 {@link Handler} 返回byte[]对象 (null when the image
     * cannot be fetched or decoded)
     *
     * @param url     图片地址URL
     * @param handler {@link Handler}
     * @param what    消息what参数
     */
    public static void getBitmapByUrlWithHandler(final String url,
                                                 final Handler handler,
                                                 final int what) {
        // 子线程进行网络访问
        new Thread(new Runnable() {
            // 构造HttpURLConnection

            @Override
            public void run() {
                URL requestUrl = null;
                try {
                    requestUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // On a malformed address the handler gets a message with this what value and a
                    // null obj.
                    handler.sendEmptyMessage(what);
                    return;
                }

                // This runs on the new thread. The message is handled on the Handler's own looper
                // thread. Only IOException is caught here. When the address, the download or the
                // decoding fails, the message still comes, with obj left null.
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                try {
                    connection = (HttpURLConnection) requestUrl.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    inputStream = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    if (bitmap == null) {
                        handler.sendEmptyMessage(what);
                        return;
                    }
                    Bitmap compressBitmap = compressImage(bitmap);
                    // JPEG quality 80 is applied again to the bitmap compressImage already
                    // reduced.
                    byte[] bitmapBytes = getBitmapBytes(compressBitmap, 80);
                    Message msg = new Message();
                    msg.what = what;
                    msg.obj = bitmapBytes;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(what);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();


    }

    /**
     * 在新的线程中压缩位图,结果通过 {@link Handler} 返回
     *
     * @param sourceBitmap 原始位图
     */
    public static void compressBitmpapOnNewThread(final Bitmap sourceBitmap, final Handler handler) {
        // On any exception only the stack trace is printed and no message is sent, so the handler
        // gets nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap targetBitmap = compressImage(sourceBitmap);
                    // what is left at 0, its default, so the handler tells this message apart by
                    // its obj only.
                    Message msg = new Message();
                    msg.obj = targetBitmap;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 图片压缩算法
     *
     * @param image 原始位图
     * @return 返回压缩后的位图
     */
    public static Bitmap compressImage(Bitmap image) {
        // Starts from quality 100 and keeps going while the encoded size, counted in whole KB, is
        // over 30, so up to 31743 bytes still passes. Qualities tried are 100, 90, down to 10;
        // right after the pass at 10, options reaches 0 and the original bitmap goes to imageZoom
        // without that pass's size being checked.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 30) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            if (options <= 0) {
                return imageZoom(image, 30.0);
            }
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The returned bitmap is decoded from the last JPEG bytes, so it carries that quality loss
        // but keeps its pixel size.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    private static Bitmap imageZoom(Bitmap bitMap, double maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The KB count uses integer division before it becomes a double, so it is a whole number.
        double size = baos.toByteArray().length / 1024;
        if (size > maxSize) {

            // Dividing each side by sqrt(ratio) divides the pixel count by ratio; for example 120
            // KB against 30 gives ratio 4, so 1000x800 becomes 500x400.
            double ratio = size / maxSize;
            double width = bitMap.getWidth() / Math.sqrt(ratio);
            double height = bitMap.getHeight() / Math.sqrt(ratio);
            bitMap = zoomImage(bitMap, width, height);
        }

        return bitMap;
    }

    /**
     * 按照指定宽高缩放位图
     * @param bitMap    原始位图
     * @param maxWidth  最大宽度
     * @param maxHeight 最大长度
     * @return 缩放后的位图
     */
    public static Bitmap zoomImage(Bitmap bitMap, double maxWidth, double maxHeight) {
        int w = bitMap.getWidth();
        int h = bitMap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis gets its own scale factor, so the image is stretched if the target sides do
        // not keep the source's aspect ratio; 1000 to 500 gives 0.5.
        float scaleWidht = (float) maxWidth / w;
        float scaleHeight = (float) maxHeight / h;
        matrix.postScale(scaleWidht, scaleHeight);
        // filter true smooths the result while it is being scaled.
        return Bitmap.createBitmap(bitMap, 0, 0, w, h, matrix, true);
    }
}
