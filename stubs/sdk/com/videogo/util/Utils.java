// Stand-in for the EZVIZ video SDK's Utils.
package com.videogo.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.RelativeLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class Utils {
    public static void showLogAsyn(Context context, String msg) {
        Log.d("Utils", msg);
    }

    /**
     * Writes the first size bytes of the JPEG to the picture and thumbnail paths that are not null.
     */
    public static void saveCapturePictrue(String picturePath, String thumbnailPath, byte[] jpeg, int size, int width,
                                          int height, Resources res, int watermarkId) {
        for (String path : new String[]{picturePath, thumbnailPath}) {
            if (path == null) {
                continue;
            }
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(jpeg, 0, size);
            } catch (IOException e) {
                Log.e("Utils", "saveCapturePictrue " + path, e);
            }
        }
    }

    public static String OSD2Time(Calendar calendar) {
        return DateFormat.format("HH:mm:ss", calendar).toString();
    }

    public static String calendar2String(Calendar calendar) {
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", calendar).toString();
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The app's device camera id names the camera as it is.
     */
    public static String getCameraId(String deviceCameraId) {
        return deviceCameraId;
    }

    /**
     * Size of the play view for a video of the given height/width ratio: in portrait the screen
     * width, with defaultHeight when the ratio is unknown; in landscape fitted into the rotated
     * screen. Never taller than maxHeight in portrait.
     */
    public static RelativeLayout.LayoutParams getPlayViewLp(double ratio, int orientation, int screenWidth,
                                                            int defaultHeight, int maxWidth, int maxHeight) {
        int width, height;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = Math.max(maxWidth, maxHeight);
            height = Math.min(maxWidth, maxHeight);
            if (ratio > 0 && width * ratio < height) {
                height = (int) (width * ratio);
            } else if (ratio > 0) {
                width = (int) (height / ratio);
            }
        } else {
            width = screenWidth;
            height = ratio > 0 ? (int) (screenWidth * ratio) : defaultHeight;
            if (ratio > 0 && height > maxHeight) {
                height = maxHeight;
                width = (int) (height / ratio);
            }
        }
        return new RelativeLayout.LayoutParams(width, height);
    }
}
