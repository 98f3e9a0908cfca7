/*
 * Draws a loading ring in the centre of its bounds. The drawable's level, from 0 to 10000, sets
 * how much of a white arc is drawn over a light-grey full circle. onLevelChange stores each new
 * level and asks for a redraw. At level 0, or at 10000 and above, nothing is drawn, so the ring
 * disappears once loading completes. setAlpha and setColorFilter only change the shared paint,
 * which both strokes use.
 */
package com.valtefen.zztx.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Fresco加载进度：在中间画圆环，按进度画弧，加载完成后不再显示
 */
public class CircleProgressBarDrawable extends Drawable {
    private static final int MAX_LEVEL = 10000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius and stroke width are raw pixels and are not scaled by screen density.
     */
    private final int mRadius = 60;
    private final int mStrokeWidth = 8;
    private int mLevel = 0;

    public CircleProgressBarDrawable() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    @Override
    protected boolean onLevelChange(int level) {
        mLevel = level;
        // Requests a redraw, and returning true reports that the level change affects what is
        // drawn.
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mLevel == 0 || mLevel >= MAX_LEVEL) return;
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        RectF oval = new RectF(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius);
        // setColor also replaces the paint's alpha, so the alpha set through setAlpha is saved and
        // reapplied after each colour change.
        int alpha = mPaint.getAlpha();
        mPaint.setColor(Color.LTGRAY);
        mPaint.setAlpha(alpha);
        canvas.drawCircle(cx, cy, mRadius, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(alpha);
        // The arc starts at the top (-90 degrees) and sweeps clockwise in proportion to the level;
        // level 2500 sweeps 360 × 2500 / 10000 = 90 degrees.
        canvas.drawArc(oval, -90, 360f * mLevel / MAX_LEVEL, false, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
