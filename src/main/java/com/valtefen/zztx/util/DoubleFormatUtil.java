/*
 * Turns doubles into display strings or rounded values. It covers two-decimal text, kilometer or
 * meter distances, signed RMB amounts and trimmed fractions. Each method builds its own formatter.
 */
package com.valtefen.zztx.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class DoubleFormatUtil {

    public static String userString(double original) {
        return String.format("%.2f", original);
    }

    public static String userDecimalFormat(double original) {
        // 超过1千米显示千米,不足1千米显示米
        DecimalFormat kilometerDf = new DecimalFormat("#0.0米");
        DecimalFormat meterDf;
        final double i = original;
        // Values of 1 or more are shown as kilometers with one decimal, so 3.46 gives "3.5千米".
        // Smaller values are scaled to whole meters, so 0.25 gives "250米".
        if (i >= 1.0) {
            meterDf = new DecimalFormat("#0.0千米");
            original = i;
        } else {
            original = i * 1000;
            meterDf = new DecimalFormat("#0米");
        }

        return meterDf.format(original);
    }

    /**
     * 保留两位小数,四舍五入
     */
    public static double userBigDecimal(double original) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 2.675 rounds
        // half-up to 2.68.
        BigDecimal bg = BigDecimal.valueOf(original);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String userNumberFormat(double number) {
        // Uses the default locale's separators. In an English locale 1234.5 gives "1,234.5".
        NumberFormat formatter = NumberFormat.getNumberInstance();//获取数字格式化对象
        formatter.setMaximumFractionDigits(2);//设置数字的精度是保留小数点后两位
        return formatter.format(number);
    }

    /**
     * 格式化人民币金额,正数带"+",负数带"-"
     */
    public static String formateRMB(double number) {
        DecimalFormat df = new DecimalFormat("#0.00");
        // Zero carries no sign. A negative amount is negated before formatting so the minus sits
        // before ￥: -3.5 gives "-￥3.50".
        if (number == 0) {
            return "￥0.00";
        } else if (number < 0) {
            String temp = df.format(-number);
            return String.format("-￥%s", temp);
        } else {
            String temp = df.format(number);
            return String.format("+￥%s", temp);
        }

    }

    /**
     * 小数点后面最多保留4个trail
     *
     * @param original
     */
    public static String formatAtMost4Trail(double original) {
        // Always keeps at least two and at most four decimals: 1.5 gives "1.50" and 1.23456 gives
        // "1.2346".
        DecimalFormat decimalFormat = new DecimalFormat("#0.00##");
        return String.format("%s", decimalFormat.format(original));

    }

    /**
     * 小数点后面最多保留2个trail
     *
     * @param original
     */
    public static String formateAtmost2Trail(double original) {
        // Drops trailing zeros: 2.0 gives "2" and 2.5 gives "2.5".
        DecimalFormat decimalFormat = new DecimalFormat("#0.##");
        return String.format("%s", decimalFormat.format(original));
    }

    /**
     * 小数点后面精准保留2个trail
     */
    public static String format2Trail(double original) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return String.format("%s", df.format(original));
    }

    public static double userMath(double original) {
        // Scales by 100, rounds, then scales back, so 1.236 becomes 124 and then 1.24.
        double d = Math.round(original * 100);
        return d / 100;
    }
}
