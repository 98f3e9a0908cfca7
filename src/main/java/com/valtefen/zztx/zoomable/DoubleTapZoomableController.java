/*
 * Keeps one Matrix for the view's content, changed three ways: pinch scaling, double-tap toggling
 * and dragging, each ending in limit(), which pulls the mapped bounds back over the view and
 * redraws. Touches reach the detectors only while enabled. The scale detector sees every event,
 * and the gesture detector only sees events when no pinch is under way, so a pinch is not also
 * read as a drag. Disabling resets the matrix to identity.
 */
package com.valtefen.zztx.zoomable;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Zoom of a ZoomableDraweeView: pinch and double tap scale between 1 and the maximum factor,
 * dragging moves a zoomed picture within the view, and a long press stays the view's long click.
 */
public class DoubleTapZoomableController {
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private final Matrix mTransform = new Matrix();
    private final RectF mViewBounds = new RectF();
    private View mView;
    private boolean mEnabled;
    /**
     * Upper bound for the total scale; the lower bound, 1, is fixed in zoom.
     */
    private float mMaxScaleFactor = 2f;

    public static DoubleTapZoomableController newInstance(Context context) {
        return new DoubleTapZoomableController(context);
    }

    private DoubleTapZoomableController(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 双击在原大小与最大倍数之间切换
                float scale = getScaleFactor() > 1f ? 1f / getScaleFactor() : mMaxScaleFactor / getScaleFactor();
                // The factor is relative to the current scale: at 1.5 the tap multiplies by 1/1.5
                // back to 1, and at 1 with a maximum of 2 it multiplies by 2.
                zoom(scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are previous minus current position, so negating them moves the
                // picture with the finger.
                mTransform.postTranslate(-distanceX, -distanceY);
                limit();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The long press becomes the view's own long click, because onTouchEvent consumes
                // every touch while enabled.
                if (mView != null) mView.performLongClick();
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        if (!enabled) reset();
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        mMaxScaleFactor = maxScaleFactor;
    }

    void setView(View view) {
        mView = view;
    }

    void setViewBounds(RectF viewBounds) {
        mViewBounds.set(viewBounds);
    }

    Matrix getTransform() {
        return mTransform;
    }

    float getScaleFactor() {
        float[] values = new float[9];
        mTransform.getValues(values);
        // Only the X scale entry is read; every scale here is uniform, so it stands for both axes.
        return values[Matrix.MSCALE_X];
    }

    void reset() {
        mTransform.reset();
        if (mView != null) mView.invalidate();
    }

    boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) return false;
        // The scale detector must see every event, including those during a pinch, to track the
        // gesture.
        mScaleDetector.onTouchEvent(event);
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // True even when no detector acted, so while enabled the view never falls back to its own
        // touch handling.
        return true;
    }

    private void zoom(float scale, float focusX, float focusY) {
        // The total is clamped, not the step: at 1.8 with a maximum of 2, a pinch step of 1.5
        // shrinks to about 1.11 so the total lands on 2.
        float target = Math.max(1f, Math.min(mMaxScaleFactor, getScaleFactor() * scale));
        scale = target / getScaleFactor();
        mTransform.postScale(scale, scale, focusX, focusY);
        limit();
    }

    /**
     * 放大后的画面不能移出视图：左上角不大于视图左上角，右下角不小于视图右下角
     */
    private void limit() {
        RectF rect = new RectF(mViewBounds);
        mTransform.mapRect(rect);
        float dx = 0, dy = 0;
        // At scale 1 or more the mapped rect is at least as large as the view, so at most one side
        // per axis can sit inside; a left edge at 20 gives dx -20.
        if (rect.left > mViewBounds.left) dx = mViewBounds.left - rect.left;
        else if (rect.right < mViewBounds.right) dx = mViewBounds.right - rect.right;
        if (rect.top > mViewBounds.top) dy = mViewBounds.top - rect.top;
        else if (rect.bottom < mViewBounds.bottom) dy = mViewBounds.bottom - rect.bottom;
        mTransform.postTranslate(dx, dy);
        if (mView != null) {
            // While zoomed the parent may not take over the drag; back at scale 1 it may again.
            mView.getParent().requestDisallowInterceptTouchEvent(getScaleFactor() > 1f);
            mView.invalidate();
        }
    }
}
