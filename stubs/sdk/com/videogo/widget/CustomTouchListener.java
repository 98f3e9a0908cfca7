// Stand-in for the EZVIZ video SDK's CustomTouchListener: turns touches on the play view into
// single/double clicks and pinch zoom (up to the scale given to setSacaleRect).
package com.videogo.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public abstract class CustomTouchListener implements View.OnTouchListener {
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private final CustomRect mOriginalRect = new CustomRect();
    private float mMaxScale = 1f, mScale = 1f;

    public void setSacaleRect(float maxScale, int left, int top, int right, int bottom) {
        mMaxScale = maxScale;
        mOriginalRect.setValue(left, top, right, bottom);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    onSingleClick();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    onDoubleClick(e);
                    return true;
                }
            });
            mScaleDetector = new ScaleGestureDetector(v.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scale = Math.max(1f, Math.min(mMaxScale, mScale * detector.getScaleFactor()));
                    if (!canZoom(scale)) {
                        return false;
                    }
                    mScale = scale;
                    onZoom(scale);
                    // The zoomed picture keeps the pinch focus in place.
                    CustomRect current = new CustomRect();
                    int left = (int) (detector.getFocusX() - (detector.getFocusX() - mOriginalRect.getLeft()) * scale);
                    int top = (int) (detector.getFocusY() - (detector.getFocusY() - mOriginalRect.getTop()) * scale);
                    current.setValue(left, top, left + (int) (mOriginalRect.getWidth() * scale),
                            top + (int) (mOriginalRect.getHeight() * scale));
                    onZoomChange(scale, mOriginalRect, current);
                    return true;
                }
            });
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    public abstract boolean canZoom(float scale);

    /**
     * This stub never calls canDrag, onDrag or onEnd, so no drag is ever reported, unlike the
     * SDK's listener, which reports drags through them.
     */
    public abstract boolean canDrag(int direction);

    public abstract void onSingleClick();

    public abstract void onDoubleClick(MotionEvent event);

    public abstract void onZoom(float scale);

    public abstract void onZoomChange(float scale, CustomRect originalRect, CustomRect currentRect);

    public abstract void onDrag(int direction, float xDistance, float yDistance);

    public abstract void onEnd(int direction);
}
