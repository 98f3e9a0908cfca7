/*
 * Debug-level logging passed to android.util.Log under the caller's tag.
 */
package com.android.common.util;

import android.util.Log;

/**
 * 日志
 */
public class MLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
