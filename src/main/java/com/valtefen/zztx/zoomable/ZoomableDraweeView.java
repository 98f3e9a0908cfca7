/*
 * Concatenates the controller's matrix onto the canvas around the normal Drawee drawing and offers
 * each touch to the controller first. The controller's bounds are refreshed on every layout,
 * because setZoomableController may run before layout while width and height are still 0. The
 * constructor gives the view a default hierarchy built from its resources.
 */
package com.valtefen.zztx.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeView;

/**
 * Fresco DraweeView drawn through the transform of its DoubleTapZoomableController.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {
    private DoubleTapZoomableController mZoomableController;

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHierarchy(new GenericDraweeHierarchyBuilder(getResources()).build());
    }

    public void setZoomableController(DoubleTapZoomableController zoomableController) {
        mZoomableController = zoomableController;
        zoomableController.setView(this);
        // Before the first layout this rect is 0 by 0; onLayout replaces it with the real size.
        zoomableController.setViewBounds(new RectF(0, 0, getWidth(), getHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mZoomableController != null) {
            mZoomableController.setViewBounds(new RectF(0, 0, getWidth(), getHeight()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring confines the zoom matrix to this content draw, leaving the canvas
        // as it was for whatever draws after.
        int saveCount = canvas.save();
        if (mZoomableController != null) {
            canvas.concat(mZoomableController.getTransform());
        }
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled controller returns false, so the view's normal click and long-click handling
        // runs then.
        if (mZoomableController != null && mZoomableController.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
