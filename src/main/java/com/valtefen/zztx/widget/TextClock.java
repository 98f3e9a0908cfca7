/*
 * Shows the time as HH:mm:ss through a ticker that reposts itself, started on attach and removed
 * on detach.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 打卡界面的时钟：显示时间（HH:mm:ss），显示期间每秒刷新
 */
public class TextClock extends AppCompatTextView {
    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            setText(DateFormat.format("HH:mm:ss", System.currentTimeMillis()));
            // Waits only until the next whole second, e.g. 250 ms when the clock reads x.750 s, so
            // ticks stay on second boundaries instead of drifting.
            postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    };

    public TextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTicker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTicker);
    }
}
