/*
 * Returns the device's preferred CPU ABI and logs it under the class tag.
 */
package com.valtefen.zztx.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * CPU信息
 */
public class CPUUtil {
    private static final String TAG = "CPUUtil";

    /**
     * 返回并记录本机首选的CPU架构（ABI），如arm64-v8a
     */
    public static String getArchType(Context context) {
        // SUPPORTED_ABIS is ordered by preference, so index 0 is the primary ABI; when the array
        // is empty, the os.arch system property is used instead.
        String archType = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : System.getProperty("os.arch");
        Log.d(TAG, "archType " + archType);
        return archType;
    }
}
