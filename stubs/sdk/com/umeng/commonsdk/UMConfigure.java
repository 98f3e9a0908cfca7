// Stand-in for Umeng's analytics set-up (the served jar carries no stack maps, so a JVM refuses it): nothing is collected.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }
}
