/*
 * ListView that measures itself with an AT_MOST spec of Integer.MAX_VALUE >> 2, so it reports the
 * full height of all rows and a surrounding ScrollView does the scrolling.
 */
package com.valtefen.zztx.ui.rectification.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在ScrollView中的ListView，按全部内容的高度测量，不自己滚动
 */
public class ListViewForScrollView extends ListView {

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by 2 because MeasureSpec keeps the mode in the top two bits,
        // leaving 30 bits for the size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
