/*
 * Adds a loading footer to the end of the base adapter's list while a page is being fetched. The
 * footer is not stored in the data: a flag makes getItemCount report one extra position, which
 * getItemViewType maps to view type 0, onCreateViewHolder inflates from list_loading_footer and
 * onBindViewHolder skips. Subclasses create and bind the real items through the two abstract
 * methods, and addAll hides the footer before appending, so the inserted range starts right after
 * the last real item. On a GridLayoutManager the footer spans the full row.
 */
package com.android.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.common.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 带有加载更多功能的列表Adapter
 */
public abstract class LoadMoreAdapter<T, VH extends RecyclerView.ViewHolder> extends BaseRecyclerViewAdapter<T, RecyclerView.ViewHolder> {

    private static final String TAG = "LoadMoreAdapter";
    public static final int TYPE_ITEM = 1;
    /**
     * View type of the footer; getBasicItemViewType must not return 0 for real items, or
     * onCreateViewHolder would build footers for them.
     */
    private static final int TYPE_LOADING_MORE = 0;
    private boolean isLoadingMore = false;
    private boolean isEnable = true;

    public LoadMoreAdapter(Context context, ArrayList<T> data) {
        super(context, data);
    }

    @Override
    public View inflate(int resource, ViewGroup root, boolean attchToRoot){
        return mInflater.inflate(resource, root, attchToRoot);
    }
    @Override
    public void addAll(Collection<? extends T> items) {
        if (isLoadingMore) {
            // Removing the footer first makes super.addAll read the count without it: with 10
            // items while loading, the count is 11, the footer at 10 is removed, and 5 new items
            // are then reported at positions 10 to 14.
            setLoadingMore(false);
        }
        super.addAll(items);
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    public synchronized void setLoadingMore(boolean loadingMore) {
        if (isLoadingMore != loadingMore) {
            // The flag changes before notifying, so getItemCount already includes or excludes the
            // footer: with 10 items, showing it gives 11 and inserts at 10, while hiding it gives
            // 10 and removes position 10.
            this.isLoadingMore = loadingMore;
            if (loadingMore) {
                notifyItemInserted(getItemCount() - 1);
            } else {
                notifyItemRemoved(getItemCount());
            }
        }
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        if (isEnable != loadMoreEnabled) {
            isEnable = loadMoreEnabled;
            if (!loadMoreEnabled) {
                // Disabling also hides a footer that is showing; enabling does not show one.
                setLoadingMore(false);
            }
        }
    }

    public boolean isLoadMoreEnable() {
        return isEnable;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Only the footer takes every span of its row; each other position takes one
                    // span.
                    return isLoadingMore && position == getItemCount() - 1 ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadingMore && position == getItemCount() - 1) {
            return TYPE_LOADING_MORE;
        } else {
            return getBasicItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_LOADING_MORE:
                return onCreateLoadingMoreViewHolder(parent, viewType);
            default:
                return onCreateItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_LOADING_MORE) {
            // Unchecked cast: onCreateItemViewHolder produced every non-footer holder, so it is a
            // VH.
            onBindItemViewHolder((VH) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return isLoadingMore ? getBasicItemCount() + 1 : getBasicItemCount();
    }

    private LoadingMoreViewHolder onCreateLoadingMoreViewHolder(ViewGroup parent, int viewType) {
        return new LoadingMoreViewHolder(inflate(R.layout.list_loading_footer, parent, false));
    }

    public int getBasicItemCount() {
        return mData.size();
    }

    public int getBasicItemViewType(int position) {
        // Default for every real item; an override that returns other types must avoid 0.
        return TYPE_ITEM;
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    class LoadingMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadingMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
