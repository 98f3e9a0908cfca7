/*
 * Installs a callback client on the WebView whose hooks hand their arguments unchanged to the
 * matching super_ methods, keeping the WebView's own touch, scroll and draw handling.
 * onOverScrolled is the one hook that adds work: it passes the scroll position and both clamp
 * flags to the listener set through setOnScrollChangeListener, then runs the default handling. The
 * listener field may stay null, and is checked on each call.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * X5 WebView that reports over-scrolling (clampedY: the page is at its top or bottom edge) to an
 * OnScrollChangeListener, so the screen can allow pull-to-refresh only there.
 */
public class WebViewLayout extends WebView {
    private OnScrollChangeListener mOnScrollChangeListener;

    public interface OnScrollChangeListener {
        void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }

    public WebViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each hook receives the view as an extra argument and drops it, calling the super_ method
        // with the remaining arguments in the same order.
        setWebViewCallbackClient(new WebViewCallbackClient() {
            @Override
            public boolean onTouchEvent(MotionEvent event, View view) {
                return super_onTouchEvent(event);
            }

            @Override
            public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                        int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
                                        boolean isTouchEvent, View view) {
                return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                        maxOverScrollX, maxOverScrollY, isTouchEvent);
            }

            @Override
            public boolean dispatchTouchEvent(MotionEvent event, View view) {
                return super_dispatchTouchEvent(event);
            }

            @Override
            public void computeScroll(View view) {
                super_computeScroll();
            }

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
                if (mOnScrollChangeListener != null) {
                    // The listener sees the same four values before the default over-scroll
                    // handling runs.
                    mOnScrollChangeListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
                }
                super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent event, View view) {
                return super_onInterceptTouchEvent(event);
            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
                super_onScrollChanged(l, t, oldl, oldt);
            }

            @Override
            public void invalidate() {
            }
        });
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }
}
