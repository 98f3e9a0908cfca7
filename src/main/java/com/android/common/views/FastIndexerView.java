/*
 * Draws a vertical column of index strings and turns touches on it into a selected row. setLetters
 * supplies the strings and clears the selection. onDraw splits the height into equal rows and
 * paints the selected row in a highlight colour. dispatchTouchEvent maps the touch y to a row,
 * notifies the listener and an optional label when the row changes, and shades the background
 * while a finger is down.
 */
package com.android.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 字母快速索引视图
 */
public class FastIndexerView extends AppCompatTextView {

    private static final String TAG = "FastIndexerView";

    /**
     * Optional label that shows the current string while touching; it is hidden on release or
     * cancel.
     */
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Read by both drawing and touch handling. While it is null nothing is drawn and touches are
     * still consumed.
     */
    public String[] letters = null;
    /**
     * -1 means no row is highlighted; every setLetters call resets it to -1.
     */
    private int mSelectedPosition = -1;//选择位置
    private Paint paint = new Paint();


    public FastIndexerView(Context context) {
        super(context);
    }

    public FastIndexerView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public FastIndexerView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    /**
     * 为SideBar设置显示字母的TextView
     *
     * @param mTextDialog
     */
    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }


    public void setLetters(String[] letters) {
        this.letters = letters;
        mSelectedPosition = -1;
        invalidate();
    }

    /**
     * Out-of-range positions are ignored. This path never calls the listener.
     */
    public void setSelected(int position) {
        if (letters == null || position < 0 || position >= letters.length) {
            return;
        }
        mSelectedPosition = position;
        invalidate();
    }


    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters == null || letters.length == 0) {
            return;
        }
        int size = letters.length;
        int height = getHeight();
        int width = getWidth();
        // Integer division: 26 strings in a 540px view give 20px rows, and the 20 leftover pixels
        // at the bottom stay blank.
        int itemHeight = height / size;
        // offset is the first row's text baseline. Rows taller than 20px use half the row height;
        // smaller rows use the full height. With 20px rows the baseline of row i is 20 + 20*i.
        int offset = itemHeight;
        if (itemHeight > 20) {
            offset = itemHeight / 2;
        }
        for (int i = 0; i < size; i++) {
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            // paint is reset at the end of every pass, so typeface, anti-aliasing and size must be
            // set again on each iteration.
            paint.setTextSize(getTextSize());
            if (i == mSelectedPosition) {
                paint.setColor(Color.parseColor("#3399ff"));
                paint.setFakeBoldText(true);
            } else {
                paint.setColor(Color.parseColor("#895f60"));
            }
            // Centres the string by subtracting half its measured width from half the view width,
            // where width / 2 is integer division.
            float xPos = width / 2 - paint.measureText(letters[i]) / 2;
            float yPos = offset + i * itemHeight;
            canvas.drawText(letters[i], xPos, yPos, paint);
            paint.reset();//重置画笔
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning true here consumes the whole gesture even though there is nothing to select.
        if (letters == null) {
            return true;
        }
        final int action = event.getAction();
        final float yPos = event.getY();
        final int oldPosition = mSelectedPosition;
        final int size = letters.length;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // The row is the touch fraction of the height times the count. y=250 in a 540px view with
        // 26 strings gives about 12.04, so row 12. Drags above or below the view are clamped to
        // the first or last row.
        int newPosition = (int) (yPos / getHeight() / (1f / size));
        if (newPosition < 0) {
            newPosition = 0;
        } else if (newPosition > size - 1) {
            newPosition = size - 1;
        }

        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Release or cancel clears the shading and hides the label but keeps
                // mSelectedPosition, so the last row stays highlighted.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                return true;
            }
            // There is no break, so DOWN falls through into MOVE and the touched row is selected
            // on first contact.
            case MotionEvent.ACTION_DOWN: {
                setBackgroundDrawable(new ColorDrawable(0x4f000000));
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.VISIBLE);
                }
            }
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the row changes. A drag within one row, or touching
                // the already selected row, produces no callback.
                if (oldPosition != newPosition && newPosition >= 0 && newPosition < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(newPosition, letters[newPosition]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(letters[newPosition]);
                    }
                    mSelectedPosition = newPosition;
                    invalidate();
                }
                break;
        }
        return true;
    }

    /**
     * 点击事件监听接口
     */
    public interface OnTouchingLetterChangedListener {
        /**
         * Receives the index and the string of the newly touched row.
         */
        void onTouchingLetterChanged(int position, String s);
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }
}
