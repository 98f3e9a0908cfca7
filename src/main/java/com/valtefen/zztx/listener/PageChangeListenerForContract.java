/*
 * Applies the same sliding-indicator scheme to three tabs. The indicator is scaled to a third of
 * the ImageView's width, its x follows position plus scroll offset, and it snaps to the settled
 * page when scrolling goes idle. Its first drawable is the centre variant, and each selected page
 * swaps in a left, centre or right drawable. Unlike the other listeners, it logs nothing.
 */
package com.valtefen.zztx.listener;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.google.android.material.tabs.TabLayout;

public class PageChangeListenerForContract extends TabLayout.TabLayoutOnPageChangeListener {

    private int mIndicatorWidth;
    private ImageView ivIndicator;
    private TabLayout mTabLayout;
    /**
     * Shared across callbacks; each move is a relative postTranslate measured from its current x.
     */
    private Matrix matrix = new Matrix();
    private float maxOffset;
    private int mPositionOffsetPixels;
    private int mPosition;

    public PageChangeListenerForContract(TabLayout tabLayout, ImageView ivIndicator) {
        super(tabLayout);
        mTabLayout = tabLayout;
        this.ivIndicator = ivIndicator;
        Drawable oldDrawable = ivIndicator.getResources().getDrawable(R.drawable.bg_tab_indicator_center_24b37e);
        ivIndicator.setImageDrawable(oldDrawable);

        final int oldWidth = oldDrawable.getIntrinsicWidth();

        // Runs once, at the first pre-draw, when the view has its measured width.
        ivIndicator.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                ivIndicator.getViewTreeObserver().removeOnPreDrawListener(this);
                int selectedTabPosition = mTabLayout.getSelectedTabPosition();
                mIndicatorWidth = ivIndicator.getWidth();
                // Example: a 900px view with a 50px drawable gives maxOffset 300 and a scale of 6;
                // with tab 2 selected, the indicator starts at x 600.
                maxOffset = mIndicatorWidth / 3f;
                matrix.postScale(maxOffset / oldWidth, 1);
                matrix.postTranslate(maxOffset * selectedTabPosition, 0);
                ivIndicator.setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            // On idle, subtracting the current x sets an absolute x of maxOffset ×
            // mPosition, which undoes any drift from scrolling.
            matrix.postTranslate(maxOffset * mPosition - matrixValues[Matrix.MTRANS_X], 0);
            ivIndicator.setImageMatrix(matrix);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        // Offset 0 and unchanged pixel values leave the matrix alone. Example: position 1 at
        // offset 0.5 with maxOffset 300 gives x 450, halfway between the second and third slots.
        if (positionOffset > 0 && positionOffsetPixels != mPositionOffsetPixels) {
            float[] matrixValues = new float[9];
            matrix.getValues(matrixValues);
            // This sets x to maxOffset × (position + positionOffset).
            matrix.postTranslate(maxOffset * (position + positionOffset) - matrixValues[Matrix.MTRANS_X], 0);
            ivIndicator.setImageMatrix(matrix);
        }


        // Remembered for the idle snap and for skipping repeated pixel offsets.
        mPosition = position;
        mPositionOffsetPixels = positionOffsetPixels;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        setIndicatorBackground(position);
    }

    /**
     * Positions above 2 leave the drawable unchanged.
     */
    private void setIndicatorBackground(int position) {
        switch (position) {
            case 0:
                ivIndicator.setImageResource(R.drawable.bg_tab_indicator_left_24b37e);
                break;
            case 1:
                ivIndicator.setImageResource(R.drawable.bg_tab_indicator_center_24b37e);
                break;
            case 2:
                ivIndicator.setImageResource(R.drawable.bg_tab_indicator_right_24b37e);
                break;
        }
    }
}
