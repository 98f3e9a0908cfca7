/*
 * Slides a three-slot ImageView indicator under a TabLayout as the ViewPager scrolls, logging the
 * matrix at each step. The drawable is stretched through an image matrix to a third of the view's
 * width. Scrolling sets its x to one slot width times position plus offset, going idle snaps it to
 * the settled page, and page selection swaps in the left, centre or right drawable.
 */
package com.valtefen.zztx.listener;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.google.android.material.tabs.TabLayout;

public class PageChangeListenerOfThree extends TabLayout.TabLayoutOnPageChangeListener {

    /**
     * This tag matches the two-tab listener's, so both write under the same log name.
     */
    private static final String LOG_TAG = "PageChangeListener";
    private int mIndicatorWidth;
    private ImageView ivIndicator;
    private TabLayout mTabLayout;
    private Matrix matrix = new Matrix();
    /**
     * Width of one slot, a third of the measured view width, set in onPreDraw; it stays zero until
     * then.
     */
    private float maxOffset;
    private int mPositionOffsetPixels;
    private int mPosition;

    public PageChangeListenerOfThree(TabLayout tabLayout, ImageView ivIndicator) {
        super(tabLayout);
        mTabLayout = tabLayout;
        this.ivIndicator = ivIndicator;
        Drawable oldDrawable = ivIndicator.getResources().getDrawable(R.drawable.bg_tab_indicator);
        ivIndicator.setImageDrawable(oldDrawable);

        final int oldWidth = oldDrawable.getIntrinsicWidth();

        // Waits for the first pre-draw so getWidth returns the laid-out width, then unregisters
        // itself so the scale is applied only once.
        ivIndicator.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                ivIndicator.getViewTreeObserver().removeOnPreDrawListener(this);
                int selectedTabPosition = mTabLayout.getSelectedTabPosition();
                mIndicatorWidth = ivIndicator.getWidth();
                maxOffset = mIndicatorWidth / 3f;
                // Scaling the drawable's intrinsic width by maxOffset / oldWidth makes it one slot
                // wide; a 900px view with a 75px drawable gives maxOffset 300 and a scale of 4.
                matrix.postScale(maxOffset / oldWidth, 1);
                matrix.postTranslate(maxOffset * selectedTabPosition, 0);
                ivIndicator.setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        Log.d(LOG_TAG, "onPageScrollStateChanged state " + state + " matrix " + matrix);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            // Subtracting the current x (MTRANS_X of the matrix) makes the move
            // absolute, landing at maxOffset × mPosition.
            matrix.postTranslate(maxOffset * mPosition - matrixValues[Matrix.MTRANS_X], 0);
            ivIndicator.setImageMatrix(matrix);
            Log.d(LOG_TAG, "onPageScrollStateChanged end " + state + " matrix " + matrix + " maxOffset " + maxOffset + " mPosition " + mPosition);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);


        Log.d(LOG_TAG, "onPageScrolled positionOffset " + positionOffset + " matrix " + matrix);
        // Offset 0 and repeated pixel values are skipped. Example: with maxOffset 300, position 0
        // at offset 0.8 puts x at 240.
        if (positionOffset > 0 && positionOffsetPixels != mPositionOffsetPixels) {
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            // x becomes maxOffset × (position + positionOffset).
            matrix.postTranslate(maxOffset * (position + positionOffset) - matrixValues[Matrix.MTRANS_X], 0);
            ivIndicator.setImageMatrix(matrix);
        }


        // mPosition is the page the idle snap lands on; the pixel value feeds the repeat check.
        mPosition = position;
        mPositionOffsetPixels = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        Log.d(LOG_TAG, "onPageScrollStateChanged position " + position + " matrix " + matrix);
        setIndicatorBackground(position);
    }

    /**
     * Position 0 uses the same drawable set in the constructor; positions above 2 leave the
     * drawable unchanged.
     */
    private void setIndicatorBackground(int position) {
        switch (position) {
            case 0:
                ivIndicator.setImageResource(R.drawable.bg_tab_indicator);
                break;
            case 1:
                ivIndicator.setImageResource(R.drawable.bg_tab_indicator_center);
                break;
            case 2:
                ivIndicator.setImageResource(R.drawable.bg_tab_indicator_right);
                break;
        }
    }
}
