/*
 * Draws a solid horizontal bar of fixed height and color below each visible RecyclerView child.
 * getItemOffsets reserves that height under every item, and onDraw fills the reserved strip across
 * the list's width inside its padding.
 */
package com.android.common.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {


    private Paint mPaint;
    private float dividerHeight;
    private int right;

    /**
     * colorId goes straight to Paint.setColor, so it must be a resolved ARGB color, not a resource
     * id.
     */
    public DividerItemDecoration(float dividerHeight, int colorId) {
        this.dividerHeight = dividerHeight;
        mPaint = new Paint();
        mPaint.setColor(colorId);
        // Paint.Style.FILL_AND_STROKE  ：画线和填充
        // Paint.Style.FILL             ：仅填充内部
        // Paint.Style.STROKE           ：仅画线
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child bottom 300, bottomMargin 8 and dividerHeight 2 give a strip from y
            // 308 to y 310.
            final float top = child.getBottom() + params.bottomMargin;
            final float bottom = top + dividerHeight;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adding 0.5 before truncating rounds to the nearest pixel: 1.5 becomes 2 and 1.4 becomes
        // 1, so the reserved space matches the drawn strip within half a pixel.
        outRect.bottom = (int) (dividerHeight + 0.5);
    }
}
