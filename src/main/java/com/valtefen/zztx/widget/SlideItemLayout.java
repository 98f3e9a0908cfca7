/*
 * Lets the last child slide left over the first child, using a ViewDragHelper whose callback
 * captures only the content child and keeps its left edge between minus the menu width and 0.
 * Touches reach the helper through onInterceptTouchEvent and onTouchEvent. On release, or on
 * close(), settle picks an end position, starts the helper's smooth slide and tells the listener
 * only when the open state flips, while computeScroll advances that slide frame by frame. Menu
 * width is read live from the first child's laid-out width, so it is 0 before layout and whenever
 * there is a single child.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 可左滑的列表条目：最后一个子View是内容，向左拖动露出其下的第一个子View（菜单，靠右放置），
 * 打开或关闭时通知OnPanelSlideListener。只有一个子View时不滑动。
 */
public class SlideItemLayout extends FrameLayout {
    private final ViewDragHelper mDragHelper;
    private OnPanelSlideListener mListener;
    /**
     * The state chosen by the last settle call, not the current position; it flips when a slide
     * starts, so listeners hear of it before the animation ends.
     */
    private boolean mOpened;

    public interface OnPanelSlideListener {
        void onPanelOpened(View view);

        void onPanelClosed(View view);
    }

    public SlideItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getContentView() && getMenuWidth() > 0;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // With a 120 px menu, a drag to left -200 yields -120 and one to 30 yields 0, so
                // the content stops at fully open or fully closed.
                return Math.max(-getMenuWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMenuWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens and any rightward fling closes; with no velocity and a
                // 120 px menu, the item opens only when the content's left edge is past -60.
                settle(xvel < 0 || (xvel == 0 && releasedChild.getLeft() < -getMenuWidth() / 2));
            }
        });
    }

    public void setOnPanelSlideListener(OnPanelSlideListener listener) {
        mListener = listener;
    }

    public void close() {
        settle(false);
    }

    private View getContentView() {
        return getChildAt(getChildCount() - 1);
    }

    private int getMenuWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    private void settle(boolean open) {
        // smoothSlideViewTo returns true while motion remains, and the redraw is what lets
        // computeScroll carry the slide on.
        if (mDragHelper.smoothSlideViewTo(getContentView(), open ? -getMenuWidth() : 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        if (mOpened != open) {
            mOpened = open;
            if (mListener != null) {
                if (open) mListener.onPanelOpened(this);
                else mListener.onPanelClosed(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Claiming the event only when a menu exists leaves a single-child item's touches to its
        // parent.
        return getMenuWidth() > 0;
    }
}
