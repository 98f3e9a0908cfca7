/*
 * Draws a time bar whose pixel width covers a time window, by default one day from today's
 * midnight. setX sets the pixel offset and width, and onMeasure widens the view to offset plus
 * width. drawFileLayout sets the window and turns the device and cloud recordings into millisecond
 * pairs before redrawing. onDraw places ranges and hour ticks through time2X, while pos2Calendar
 * and getScrollPosByPlayTime convert between scroll offset and time without the offset.
 */
package com.valtefen.zztx.ui.video.playback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.videogo.openapi.bean.resp.CloudFile;
import com.videogo.remoteplayback.RemoteFileInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 回放时间轴：宽度对应一天（默认当天00:00起24小时），按小时画刻度，
 * 设备录像和云录像的时间段分别用不同颜色画出。横向滚动位置与时间按宽度等比换算
 */
public class PlayBackFileTimeBar extends View {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private int mLeft;
    private int mWidth;
    private long mStartMillis;
    /**
     * Stays one day until drawFileLayout receives a valid range; it is always positive, so the
     * divisions below never divide by zero.
     */
    private long mSpanMillis = DAY_MILLIS;
    /**
     * 每段录像的开始和结束毫秒：设备录像在前，云录像在后
     */
    private List<long[]> mDeviceFiles = new ArrayList<>();
    private List<long[]> mCloudFiles = new ArrayList<>();
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlayBackFileTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        mStartMillis = today.getTimeInMillis();
        // The text size is in pixels, not scaled for screen density.
        mPaint.setTextSize(24);
    }

    /**
     * 设置时间轴的起始偏移和总宽度
     */
    public void setX(int left, int width) {
        mLeft = left;
        mWidth = width;
        // requestLayout makes onMeasure run again with the new width.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Until setX gives a width, the default measured size is kept.
        if (mWidth > 0) {
            setMeasuredDimension(mLeft + mWidth, getMeasuredHeight());
        }
    }

    public void drawFileLayout(List<RemoteFileInfo> deviceFiles, List<CloudFile> cloudFiles, Calendar startTime, Calendar endTime) {
        // A missing range, or one whose end is not after its start, keeps the previous window.
        if (startTime != null && endTime != null && endTime.after(startTime)) {
            mStartMillis = startTime.getTimeInMillis();
            mSpanMillis = endTime.getTimeInMillis() - mStartMillis;
        }
        mDeviceFiles.clear();
        mCloudFiles.clear();
        if (deviceFiles != null) {
            for (RemoteFileInfo file : deviceFiles) {
                // Ranges are converted to milliseconds once here, so onDraw does no Calendar work.
                mDeviceFiles.add(new long[]{file.getStartTime().getTimeInMillis(), file.getStopTime().getTimeInMillis()});
            }
        }
        if (cloudFiles != null) {
            for (CloudFile file : cloudFiles) {
                mCloudFiles.add(new long[]{file.getStartTime().getTimeInMillis(), file.getEndTime().getTimeInMillis()});
            }
        }
        invalidate();
    }

    /**
     * 滚动位置对应的时间
     */
    public Calendar pos2Calendar(int scrollX, int orientation) {
        // Returns null before setX has given a width.
        if (mWidth <= 0) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        // The scroll fraction of the width scales the span; for example width 2400, a one-day span
        // and scrollX 600 give start plus 6 hours.
        calendar.setTimeInMillis(mStartMillis + (long) ((double) scrollX / mWidth * mSpanMillis));
        return calendar;
    }

    /**
     * 播放时间对应的滚动位置
     */
    public float getScrollPosByPlayTime(long playTime, int orientation) {
        // The inverse of pos2Calendar: 6 hours into a one-day window of width 2400 gives 600;
        // unlike time2X, mLeft is not added.
        return (float) ((double) (playTime - mStartMillis) / mSpanMillis * mWidth);
    }

    private float time2X(long millis) {
        // The same ratio as getScrollPosByPlayTime, shifted right by mLeft into drawing
        // coordinates.
        return mLeft + (float) ((double) (millis - mStartMillis) / mSpanMillis * mWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        mPaint.setColor(Color.parseColor("#5e9de6"));
        for (long[] file : mDeviceFiles) {
            // Each recording fills the lower half of the view between its start and end x.
            canvas.drawRect(time2X(file[0]), height / 2f, time2X(file[1]), height, mPaint);
        }
        mPaint.setColor(Color.parseColor("#24b37e"));
        for (long[] file : mCloudFiles) {
            canvas.drawRect(time2X(file[0]), height / 2f, time2X(file[1]), height, mPaint);
        }
        mPaint.setColor(Color.GRAY);
        // One tick per whole hour; a one-day span gives 24, so the loop draws 25 ticks including
        // both ends.
        int hours = (int) (mSpanMillis / (60 * 60 * 1000));
        for (int i = 0; i <= hours; i++) {
            float x = time2X(mStartMillis + i * 60L * 60 * 1000);
            canvas.drawLine(x, height / 2f, x, height, mPaint);
            // Labels are hour offsets from mStartMillis taken mod 24, so the 25th tick of a day
            // reads "00:00"; they sit just above the bar area.
            canvas.drawText(String.format("%02d:00", i % 24), x, height / 2f - 4, mPaint);
        }
    }
}
