/*
 * Holds one check for null or empty strings.
 */
package com.valtefen.zztx.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isNullOrEmpty(String str) {
        // A string of only spaces has a length above 0, so it counts as not empty.
        return str == null || str.length() == 0;
    }
}
