/*
 * Gives every tab view of a TabLayout an equal width and fixed side margins. It reaches the
 * internal tab strip through reflection or, failing that, through the layout's first child. Only
 * tabs present at call time are changed; tabs added later keep their defaults.
 */
package com.valtefen.zztx.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class TabUtil {



    /**
     * 设置tab下的指示器的宽度
     *
     * @param tabLayout
     * @param leftDip 左边距
     * @param rightDip 右边距
     *
     */
    public static void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // Reads TabLayout's private mTabStrip by reflection. getDeclaredField searches only the
        // runtime class, so when that field is absent there the strip is taken as the first child.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (null!=tabStrip)
        tabStrip.setAccessible(true);

        LinearLayout llTab = null;
        try {
            if (null != tabStrip) {
                llTab = (LinearLayout) tabStrip.get(tabLayout);
            } else if (tabLayout.getChildAt(0) instanceof LinearLayout) {
                llTab = (LinearLayout) tabLayout.getChildAt(0);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // No strip found (field missing and first child not a LinearLayout) means nothing is
        // changed.
        if (null == llTab) {
            return;
        }

        // Dip values become pixels with the system display metrics and are truncated by the cast:
        // 5dp at density 1.5 is 7.5, stored as 7.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so the margins alone set the inset; width 0 with weight 1 gives
            // each tab an equal share of the strip's width after margins.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
  
}
