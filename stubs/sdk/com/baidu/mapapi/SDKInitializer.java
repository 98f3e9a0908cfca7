// Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context, which the map
// search stand-ins (PoiSearch, GeoCoder) hand to Android's Geocoder.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context sContext;

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /** The context given to initialize; null before. */
    public static Context getContext() {
        return sContext;
    }
}
