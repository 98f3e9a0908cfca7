/*
 * Closes the item registered through setOpenItemView when a new touch starts outside that item's
 * hit rectangle, and forgets it so only one open item is tracked at a time. Touches inside the
 * item, and all later events, go to the normal ListView handling.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 条目为SlideItemLayout的ListView：同时只打开一个条目，按下其他位置时关闭已打开的条目
 */
public class SlideListView extends ListView {
    private SlideItemLayout mOpenItemView;

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpenItemView(SlideItemLayout openItemView) {
        mOpenItemView = openItemView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mOpenItemView != null) {
            Rect rect = new Rect();
            mOpenItemView.getHitRect(rect);
            if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                mOpenItemView.close();
                mOpenItemView = null;
                // Intercepting at the down event means no child view receives this gesture.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
