/*
 * Slides an ImageView indicator under a two-tab TabLayout as the ViewPager scrolls, on top of the
 * tab syncing done by the superclass. The indicator drawable is stretched through an image matrix
 * to half the view's width. Its x translation follows the scroll offset and snaps to the settled
 * page when scrolling goes idle. onPageSelected swaps the drawable for the chosen page.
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

public class PageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

    private static final String LOG_TAG = "PageChangeListener";
    private int mIndicatorWidth;
    private ImageView ivIndicator;
    private TabLayout mTabLayout;
    /**
     * One matrix is kept for the life of the listener; every later move is a relative
     * postTranslate computed against its current x.
     */
    private Matrix matrix = new Matrix();
    private float maxOffset;
    private int mPositionOffsetPixels;
    private int mPosition;

    public PageChangeListener(TabLayout tabLayout, ImageView ivIndicator) {
        super(tabLayout);
        mTabLayout = tabLayout;
        this.ivIndicator = ivIndicator;
        Drawable oldDrawable = ivIndicator.getResources().getDrawable(R.drawable.bg_tab_indicator);
        ivIndicator.setImageDrawable(oldDrawable);

        final int oldWidth = oldDrawable.getIntrinsicWidth();

        // The view width is unknown until layout, so sizing waits for the first pre-draw, and the
        // listener removes itself so it runs only once.
        ivIndicator.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                ivIndicator.getViewTreeObserver().removeOnPreDrawListener(this);
                int selectedTabPosition = mTabLayout.getSelectedTabPosition();
                mIndicatorWidth = ivIndicator.getWidth();
                // Example: a 600px view with a 100px drawable gives maxOffset 300 and a scale of
                // 3; with tab 1 selected, the indicator starts at x 300. The scale is applied
                // before the translate, so the shift is not scaled.
                maxOffset = mIndicatorWidth / 2f;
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
            // Subtracting the current x (MTRANS_X of the matrix) turns the
            // relative post-translate into an absolute x of maxOffset × mPosition.
            matrix.postTranslate(maxOffset * mPosition - matrixValues[Matrix.MTRANS_X], 0);
            ivIndicator.setImageMatrix(matrix);
            Log.d(LOG_TAG, "onPageScrollStateChanged end " + state + " matrix " + matrix + " maxOffset " + maxOffset + " mPosition " + mPosition);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);


        Log.d(LOG_TAG, "onPageScrolled positionOffset " + positionOffset + " matrix " + matrix);
        // Skips offset 0 and repeated pixel values. Only positionOffset is used; with two pages
        // this covers the whole range, because ViewPager reports position 0 while moving between
        // them. For example, offset 0.25 with maxOffset 300 gives x 75.
        if (positionOffset > 0 && positionOffsetPixels != mPositionOffsetPixels) {
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            matrix.postTranslate(maxOffset * positionOffset - matrixValues[Matrix.MTRANS_X], 0);
            ivIndicator.setImageMatrix(matrix);
        }


        // Saved for the idle snap and for the repeat check on the next call.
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
     * Positions other than 0 and 1 keep the current drawable.
     */
    private void setIndicatorBackground(int position) {
        switch (position) {
            case 0:
                ivIndicator.setImageResource(R.drawable.bg_tab_indicator);
                break;
            case 1:
                ivIndicator.setImageResource(R.drawable.bg_tab_indicator_right);
                break;
        }
    }
}
