/*
 * Null-tolerant collection checks: null counts as empty with size 0, so server lists need no
 * separate null test.
 */
package com.android.common.util;

import java.util.Collection;

/**
 * 集合工具，null按空集合处理
 */
public class ArraysUtil {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
