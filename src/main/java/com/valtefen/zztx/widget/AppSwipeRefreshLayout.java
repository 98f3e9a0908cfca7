/*
 * Swipe-to-refresh container with a fixed four-color spinner scheme. When an AbsListView is
 * registered, pull-down is allowed only once that list is at its top, and nested scrolling is
 * refused while a refresh runs.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;

/**
 * 竖向下拉刷新控件
 */

public class AppSwipeRefreshLayout extends SwipeRefreshLayout {

    private AbsListView mAbsListView;
    public static final int[] colors = {R.color.holo_blue_bright,
            R.color.holo_green_light, R.color.holo_orange_light,
            R.color.holo_red_light};

    public AppSwipeRefreshLayout(Context context) {
        super(context);
        setColorSchemeResources(colors);
    }

    public AppSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        setColorSchemeResources(colors);
    }

    public void setListView(AbsListView listView) {
        this.mAbsListView = listView;
    }

    @Override
    public boolean canChildScrollUp() {
        // Without a registered list, the base class decides from its own target view.
        if (mAbsListView == null) {
            return super.canChildScrollUp();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The list counts as scrollable upward when it has children and either the first
                // visible item is past position 0 or the first child sits above the top padding.
                return  mAbsListView.getChildCount() > 0 && (mAbsListView.getFirstVisiblePosition() > 0 || mAbsListView.getChildAt(0).getTop() < mAbsListView.getPaddingTop());
            } else {
                // Direction -1 asks whether the list can scroll toward its top.
                return ViewCompat.canScrollVertically(mAbsListView, -1);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(final View child, final View target, final int nestedScrollAxes) {
        // Returning false during a refresh stops a nested scroll from starting.
        return !isRefreshing() && super.onStartNestedScroll(child, target, nestedScrollAxes);
    }
}
