/*
 * Orders UserPinYinList items by their getKey text using a Chinese-locale Collator, comparing
 * collation keys rather than raw chars.
 */
package com.valtefen.zztx.util;

import com.valtefen.zztx.entity.UserPinYinList;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 自定义排序类
 *
 */
public class PinyinComparator implements Comparator<UserPinYinList> {
    //根据指定语言环境对目标文本进行排序
    Collator collator = Collator.getInstance(Locale.CHINESE);
    @Override
    public int compare(UserPinYinList o1, UserPinYinList o2) {
        return  collator.getCollationKey(o1.getKey()).compareTo(collator.getCollationKey(o2.getKey()));
    }
}
