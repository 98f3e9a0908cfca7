/*
 * Lookup tables of Chinese digits and unit words used to spell numbers.
 */
package com.valtefen.zztx.util;

/**
 * 中文数字：AppUtil.numberToChinese使用的数字、节权位和权位
 */
public class Tool {
    /**
     * Indexed by the digit value 0 to 9.
     */
    public static final String[] chnNumChar = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * Indexed by which four-digit group a digit is in, counted from the right: group 1 gets 万,
     * group 2 gets 亿.
     */
    public static final String[] chnUnitSection = {"", "万", "亿", "万亿"};
    /**
     * Indexed by a digit's position within its four-digit group: 0 has no unit, 1 is 十, 2 is 百, 3
     * is 千.
     */
    public static final String[] chnUnitChar = {"", "十", "百", "千"};
}
