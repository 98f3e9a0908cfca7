// Stand-in for the EZVIZ video SDK's TimeBarHorizontalScrollView: a HorizontalScrollView that tells
// its listener when a drag starts, each scroll, and when the drag ends.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class TimeBarHorizontalScrollView extends HorizontalScrollView {
    private TimeScrollBarScrollListener mListener;

    public interface TimeScrollBarScrollListener {
        void onScrollChanged(int left, int top, int oldLeft, int oldTop, HorizontalScrollView view);

        void onScrollStart(HorizontalScrollView view);

        void onScrollStop(HorizontalScrollView view);
    }

    public TimeBarHorizontalScrollView(Context context) {
        super(context);
    }

    public TimeBarHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeBarHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTimeScrollBarScrollListener(TimeScrollBarScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(l, t, oldl, oldt, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mListener != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mListener.onScrollStart(this);
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mListener.onScrollStop(this);
            }
        }
        return super.onTouchEvent(ev);
    }
}
