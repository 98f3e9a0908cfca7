/*
 * Formats a number with a caller-given pattern, which is applied to one shared DecimalFormat on
 * each call and replaces its initial currency pattern.
 */
package com.valtefen.zztx.util;

import java.text.DecimalFormat;

public class DecimalFormatUtil {

    private static DecimalFormat decimalFormat = new DecimalFormat("'¥ ',##0.00");

    public static String format(String pattern, double value) {
        decimalFormat.applyLocalizedPattern(pattern);
        return decimalFormat.format(value);
    }
}
