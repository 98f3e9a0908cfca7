/*
 * Turns Chinese text into uppercase pinyin with one shared ICU transliterator.
 */
package com.valtefen.zztx.util;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音
 */
public class PinYinUtil {
    /**
     * Built on the first call and reused afterwards; getPingYin is synchronized because every call
     * shares this one instance.
     */
    private static Transliterator mTransliterator;

    /**
     * 返回不带声调和空格的大写拼音，如"张三"为"ZHANGSAN"；非汉字保留（字母转大写）
     */
    public static synchronized String getPingYin(String text) {
        if (text == null) return "";
        if (mTransliterator == null) {
            // Han-Latin turns characters into pinyin with tone marks, Latin-ASCII strips the
            // marks, and Any-Upper uppercases the result.
            mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        }
        // Every space is removed, including spaces that were already in the input.
        return mTransliterator.transliterate(text).replace(" ", "");
    }
}
