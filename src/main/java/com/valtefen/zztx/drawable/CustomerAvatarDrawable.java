/*
 * Paints a filled oval across the drawable's bounds and centres one line of text on it, using one
 * paint for the oval and a TextPaint for the text. Bounds reach mRectF through setBounds and
 * onBoundsChange, and that rectangle drives both draw() and the intrinsic size. The setters store
 * new text, size or colours but call invalidateSelf only after draw() has run once, so setting the
 * drawable up before it is first shown triggers no redraws.
 */
package com.valtefen.zztx.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * 字母背景drawable
 */
public class CustomerAvatarDrawable extends Drawable {
    private RectF mRectF;

    private Paint mBackgroundPaint;
    private TextPaint mTextPaint;
    private android.graphics.Paint.FontMetricsInt mFontMetrics;
    private CharSequence mText;
    private Context mContext;
    /**
     * Becomes true on the first draw() and never goes back to false; until then the setters only
     * change state.
     */
    private boolean invalidate = false;

    private final static int DEFAULT_TEXT_SIZE = 14; //sp

    public CustomerAvatarDrawable(Context context) {
        mContext = context;
        mRectF = new RectF();

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        // The size is given in sp and converted to pixels with the display metrics, e.g. 14sp with
        // a scaled density of 2 gives 28px.
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_TEXT_SIZE, context.getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The metrics are read here at the 14sp default size and again in setTextSize. draw() uses them for vertical
        // centring.
        mFontMetrics = mTextPaint.getFontMetricsInt();
    }

    private Context getContext() {
        return mContext;
    }

    public void setText(CharSequence text) {
        mText = text;
        if (invalidate) {
            invalidateSelf();
        }
    }


    /**
     * size is in sp, not pixels, and is converted the same way as the default; the cached metrics
     * are refreshed so draw() keeps centring the text at the new size.
     */
    public void setTextSize(float size) {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                size, getContext().getResources().getDisplayMetrics()));
        mFontMetrics = mTextPaint.getFontMetricsInt();
        if (invalidate) {
            invalidateSelf();
        }
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        if (invalidate) {
            invalidateSelf();
        }
    }

    public void setBackgroundColor(int color) {
        mBackgroundPaint.setColor(color);
        if (invalidate) {
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        invalidate = true;
        canvas.save();
        canvas.drawOval(mRectF, mBackgroundPaint);
        // Baseline that centres the glyph box vertically: for a rect from 0 to 100 with metrics
        // top -40 and bottom 10, textY is (100 - 10 + 40) / 2 = 65, so the text spans 25 to 75
        // around the centre at 50.
        float textY = (mRectF.bottom + mRectF.top - mFontMetrics.bottom - mFontMetrics.top) / 2;
        if (mText != null) {
            canvas.drawText(mText, 0, mText.length(), mRectF.centerX(), textY, mTextPaint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Drawable.setBounds also calls onBoundsChange when the bounds differ, so mRectF follows
        // the bounds whether they change through this method or through setBounds(Rect).
        mRectF.set(left, top, right, bottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        mRectF.set(bounds);
    }

    @Override
    public int getIntrinsicWidth() {
        // Reports the current bounds, so both intrinsic sizes are 0 until bounds are set.
        return (int) mRectF.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) mRectF.height();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
