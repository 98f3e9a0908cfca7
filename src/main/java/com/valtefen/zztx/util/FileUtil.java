/*
 * Helps with file names and copies an image file into a public Pictures folder. The copy goes
 * through NIO channels, shows an optional toast, and broadcasts a media scan so the gallery lists
 * the new file. Every stream and channel is closed in a finally block whether or not the copy
 * succeeds.
 */
package com.valtefen.zztx.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.android.common.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtil {


    private static final String TAG = "FileUtil";
    /**
     * java获取文件扩展名
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // The dot must exist and must not be the last character. "a.txt" gives "txt", while
            // "a." and names with no dot give null.
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return null;
    }

    /**
     * Java文件操作 获取不带扩展名的文件名
     */
    public static String getFileNameNoEx(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            // Cuts at the last dot, so "a.tar.gz" gives "a.tar" and ".x" gives "". A name with no
            // dot gives null.
            if ((dot > -1) && (dot < (filename.length()))) {
                return filename.substring(0, dot);
            }
        }
        return null;
    }

    /**
     * 从文件路径获取文件名
     * @param localFile
     */
    public static String getFileName(String localFile) {
        // The name is returned only when the path is non-empty and the file exists on disk.
        // Otherwise the result is null.
        if (StringUtils.isNullOrEmpty(localFile)) {
            return null;
        }
        File file = new File(localFile);
        if (file.exists()) {
            return file.getName();
        } else {
            return null;
        }
    }


    /**
     * 保存到本地相册
     *
     * @param context
     * @param file
     * @param isShowToastMsg
     */
    public static void saveImageToGallery(Context context, File file, boolean isShowToastMsg) {
        // The target is a zztx folder under the shared Pictures directory, created with any
        // missing parents on first use.
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        appDir = new File(appDir, "/zztx/");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The copy is named by the current time in milliseconds and always gets a .jpg extension,
        // whatever the source type.
        String fileName = System.currentTimeMillis() + ".jpg";
        File destFile = new File(appDir, fileName);

        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel fromChannel = null;
        FileChannel toChannel = null;
        try {
            fileInputStream = new FileInputStream(file);
            fileOutputStream = new FileOutputStream(destFile);
            fromChannel = fileInputStream.getChannel();
            toChannel = fileOutputStream.getChannel();
            // Copies the whole source, from offset 0 up to its size, in one transfer call.
            fromChannel.transferTo(0, fromChannel.size(), toChannel);
            if (isShowToastMsg) {
                ToastUtil.showToast(context.getApplicationContext(), "图片已保存(手机相册 > zztx)");
            }
            // This broadcast asks the media scanner to index the new file so it shows up in the
            // system gallery.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(destFile));
            // 通知图库更新
            context.sendBroadcast(intent);
        } catch (IOException e) {
            Log.w(TAG, "", e);
            if (isShowToastMsg) {
                ToastUtil.showToast(context.getApplicationContext(), "图片保存失败");
            }
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ex) {
                    Log.w(TAG, "", ex);
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    Log.w(TAG, "", ex);
                }
            }
            if (fromChannel != null) {
                try {
                    fromChannel.close();
                } catch (IOException ex) {
                    Log.w(TAG, "", ex);
                }
            }
            if (toChannel != null) {
                try {
                    toChannel.close();
                } catch (IOException ex) {
                    Log.w(TAG, "", ex);
                }
            }
        }

    }

    /**
     * FileInputStream流关闭
     *
     * @param fis FileInputStream流
     */
    private static void close(FileInputStream fis) {
        // A null-tolerant close that prints any IOException rather than throwing it. The two
        // overloads below do the same for output streams and channels.
        if (fis != null) {
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FileOutputStream流关闭
     *
     * @param fos FileOutputStream流
     */
    private static void close(FileOutputStream fos) {
        if (fos != null) {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FileChannel流关闭
     *
     * @param fc FileChannel流
     */
    private static void close(FileChannel fc) {
        if (fc != null) {
            try {
                fc.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
