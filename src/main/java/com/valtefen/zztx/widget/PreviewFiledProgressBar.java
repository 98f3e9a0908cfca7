/*
 * A ProgressBar that draws a text string centred over its normal drawing, white at the medium text
 * size unless setTextColor changes it. setText and setTextColor update the string or the paint and
 * call postInvalidate, so the change shows on the next draw.
 */
package com.valtefen.zztx.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.valtefen.zztx.R;

public class PreviewFiledProgressBar extends ProgressBar {

    private Rect bounds;
    private Paint mTextPaint;
    /**
     * Starts empty so onDraw can measure it before any setText call.
     */
    private String mText = "";

    public PreviewFiledProgressBar(Context context) {
        super(context);
        initData();
    }

    public PreviewFiledProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public PreviewFiledProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PreviewFiledProgressBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initData();
    }

    /**
     * Every constructor calls this, so the paint and bounds exist before the first onDraw.
     */
    private void initData() {
        bounds = new Rect();
        mTextPaint = new Paint();
        mTextPaint.setColor(getResources().getColor(R.color.white));
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.text_size_medium));
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Bounds are measured relative to the baseline origin, so subtracting their centre puts
        // the text's centre at the view's centre. Example: width 200 with centerX 30 gives x = 70;
        // height 40 with bounds top -20 and bottom 4 gives centerY -8 and a baseline y of 28.
        mTextPaint.getTextBounds(mText, 0, mText.length(), bounds);
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(mText, x, y, mTextPaint);

    }

    public void setText(String text) {
        mText = text;
        // postInvalidate can be called from any thread, unlike invalidate.
        postInvalidate();
    }

    public String getText() {
        return mText;
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        postInvalidate();
    }

}
