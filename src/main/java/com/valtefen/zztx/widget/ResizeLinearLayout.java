/*
 * A LinearLayout that tells an optional listener, after each size change, whether its height
 * shrank or stayed the same, as a sign that the soft keyboard opened or closed.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLinearLayout extends LinearLayout {

    private static final String TAG = ResizeLinearLayout.class.getSimpleName();
    private OnSoftInputChangedListener mOnSoftInputChangedListener;

    public ResizeLinearLayout(Context context) {
        super(context);
    }

    public ResizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mOnSoftInputChangedListener != null) {
            // Any height that does not grow counts as shown. On the first layout oldh is 0, so
            // false is reported; a drop from 1800 to 1000 reports true.
            final boolean isShowed = oldh >= h;
            // Posting delivers the callback after the current layout pass instead of inside
            // onSizeChanged.
            post(new Runnable() {
                @Override
                public void run() {
                    mOnSoftInputChangedListener.onSoftInputChanged(isShowed);
                }
            });
        }
    }

    public void setOnSoftInputChangedListener(OnSoftInputChangedListener l) {
        mOnSoftInputChangedListener = l;
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(boolean isOpen);
    }
}
