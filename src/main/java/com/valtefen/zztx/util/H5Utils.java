/*
 * Reads the value of one named query parameter from a URL string.
 */
package com.valtefen.zztx.util;

/**
 * 网页/扫码地址工具
 */
public class H5Utils {

    /**
     * 取地址中参数name的值，如"...?type=A&bid=1"中type为"A"；没有时返回null
     */
    public static String getParamByUrl(String url, String name) {
        if (url == null) return null;
        // With no '?', indexOf gives -1, so start is 0 and the whole string is split into pairs.
        int start = url.indexOf('?') + 1;
        for (String pair : url.substring(start).split("&")) {
            int index = pair.indexOf('=');
            // index > 0 skips pairs without '=' or with an empty name. The first match wins and
            // its value is returned without URL decoding, so "a=1&a=2" gives "1".
            if (index > 0 && pair.substring(0, index).equals(name)) {
                return pair.substring(index + 1);
            }
        }
        return null;
    }
}
