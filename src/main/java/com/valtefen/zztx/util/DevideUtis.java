/*
 * Guesses whether the app runs on an emulator from the system build fields.
 */
package com.valtefen.zztx.util;

import android.os.Build;

/**
 * 设备工具
 */
public class DevideUtis {

    /**
     * 是否为模拟器（按系统编译信息判断）
     */
    public static boolean isEmulatorDevice() {
        // True as soon as any one marker matches; a device whose build values happen to match any
        // marker is also reported as an emulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }
}
