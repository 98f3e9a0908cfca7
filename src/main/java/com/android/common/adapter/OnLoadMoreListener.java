/*
 * Starts loading the next page when the user scrolls down to the last item of a list backed by a
 * LoadMoreAdapter. Each scroll event finds the last visible position for linear, grid or staggered
 * layouts. When that position reaches the end, it shows the adapter's footer and calls
 * onLoadingMore, and the footer flag keeps further scrolls from firing again until the adapter
 * hides it. The scroll state tracked in onScrollStateChanged decides whether the list is also
 * smooth-scrolled toward the end.
 */
package com.android.common.adapter;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表加载的监听器
 * 加载更多滚动监听器
 * <p/>
 * 1.列表不处于加载更多时
 * 2.isLoadMoreEnable为true或者列表往上滚动时
 * 3.列表的item总数小于等于列表最后一条item的位置
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    private static final String TAG = "OnLoadMoreListener";

    /**
     * 列表滚动状态
     */
    private int currScrollState = RecyclerView.SCROLL_STATE_IDLE;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Throws ClassCastException unless the attached adapter is a LoadMoreAdapter.
        final LoadMoreAdapter adapter = (LoadMoreAdapter) recyclerView.getAdapter();
        if (adapter.isLoadingMore() || (!adapter.isLoadMoreEnable()
                && dy <= 0)) {
            return;
        }
        int lastVisibleItemPos;
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it.
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItemPos = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            if (lastPositions == null) {
                // Allocated once with one slot per span and reused on later scroll events.
                lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
            lastVisibleItemPos = getLastPosition(lastPositions);
        } else {
            return;
        }
        // The last item must be visible: with 20 items and the last visible item at position 19,
        // 20 <= 20 triggers; only downward scrolls (dy > 0) count.
        if (childCount > 0 && itemCount <= lastVisibleItemPos + 1 && !adapter.isLoadingMore()
                && adapter.isLoadMoreEnable() && dy > 0)
        {
            adapter.setLoadingMore(true);
            // A smooth scroll toward the end is requested only while the list is idle; during a
            // drag or fling the list is left alone.
            if (currScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.smoothScrollToPosition(itemCount + 1);
            }
            // Adding the results through the adapter's addAll hides the footer, so the next scroll
            // to the end can trigger again.
            onLoadingMore();
        }
        Log.d(TAG, "dy " + dy + " currScrollState " + currScrollState);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        currScrollState = newState;
        Log.d(TAG, "currScrollState " + currScrollState);
    }

    /**
     * 获取到的最后一个位置
     */
    private int[] lastPositions;

    private int getLastPosition(int[] lastPositions) {
        // Returns the largest of the per-span last positions.
        int last = lastPositions[0];
        for (int value : lastPositions) {
            if (value > last) {
                last = value;
            }
        }
        return last;
    }

    public abstract void onLoadingMore();
}
