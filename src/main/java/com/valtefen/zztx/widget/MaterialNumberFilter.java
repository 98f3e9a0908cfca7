/*
 * Limits apply-quantity input to an optional leading minus, up to 15 integer digits and up to four
 * decimals. Multi-character inserts must match the pattern; single keystrokes are only checked for
 * the minus sign and the dot.
 */
package com.valtefen.zztx.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class MaterialNumberFilter implements InputFilter{

    private Pattern decimalPattern;


    public MaterialNumberFilter(){
        decimalPattern = Pattern.compile("-?[0-9]{0,15}\\.?[0-9]{0,4}");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // An empty source is a deletion, and returning null accepts it unchanged.
        if ("".equals(sourceText)) return null;
        // A minus sign typed anywhere but the start is dropped.
        if ("-".equals(sourceText) && dstart != 0) return "";

        if (sourceText.length() > 1) {
            // Builds the text as it would be after the insert, so a paste of "12.34567" is
            // rejected for having five decimals.
            String resultText = destText.substring(0, dstart) + sourceText + destText.substring(dend);
            if (!decimalPattern.matcher(resultText).matches()) {
                return "";
            }
            return source;
        } else {
            if (destText.startsWith("-") && sourceText.equals("-")) return "";
        }

        //如果原数据已包含点(.)，则去掉新输入中的点(.)，避免出现两个点(.)
        if (destText.contains(".")) {
            return sourceText.replace(".", "");
        }

        // 不能填入点(.)情况
        // 1. 原数据已经包含点(.)
        // 2. 或者原来没有内容
        if (".".equals(sourceText) && (destText.contains(sourceText) || TextUtils.isEmpty(dest))) {
            return "";
        }

        return source;
    }
}
