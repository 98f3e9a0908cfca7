/*
 * Keeps the adapter's items in its own ArrayList and pairs each change to that list with the
 * matching RecyclerView notification, so subclasses only supply view holders and binding. The list
 * is copied from the constructor argument, and item lookups and the item count read it directly.
 * The nested view holder base can forward item clicks to one shared listener, together with the
 * clicked position and view type.
 */
package com.android.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView基础适配
 *
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Public and not read in this class; a holder only reports clicks if this listener is passed
     * to the two-argument BaseViewHolder constructor.
     */
    public OnItemClickListener itemClickListener;

    ArrayList<T> mData;
    LayoutInflater mInflater;
    private Context mContext;

    public BaseRecyclerViewAdapter(Context context, List<? extends T> data) {
        mContext = context;
        // Copies the caller's list, so later changes to that list do not reach the adapter
        // unannounced; null gives an empty list.
        mData = data != null ? new ArrayList<T>(data) : new ArrayList<T>(0);
        mInflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return mContext;
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    /** 清除数据 */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /** 添加数据 */
    public void addAll(Collection<? extends T> items) {
        if (items != null) {
            // The inserted range starts at the count before appending: 4 items plus 3 new ones
            // reports positions 4 to 6.
            int prevSize = getItemCount();
            mData.addAll(items);
            notifyItemRangeInserted(prevSize, items.size());
        }
    }

    public void setData(Collection<T> items) {
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike clear, this reports a removal of every former position starting at 0, so the
     * RecyclerView can animate the items away instead of rebinding everything.
     */
    public void rangeRemoveAll() {
        int prevSize = getItemCount();
        mData.clear();
        notifyItemRangeRemoved(0, prevSize);
    }

    public void add(T item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    public void add(int position, T item) {
        // ArrayList throws IndexOutOfBoundsException unless 0 <= position <= size.
        mData.add(position, item);
        notifyItemInserted(position);
    }

    public View inflate(int resource, ViewGroup root, boolean attachRoot) {
        return mInflater.inflate(resource, root, attachRoot);
    }

    public boolean remove(Object item) {
        // Matches with equals and removes only the first equal item.
        int position = mData.indexOf(item);
        if (position >= 0) {
            if (remove(position) != null) {
                return true;
            }
        }
        return false;
    }

    public boolean removeAll(Collection<T> collection) {
        return mData.removeAll(collection);
    }

    public T remove(int position) {
        T item = mData.remove(position);
        notifyItemRemoved(position);
        return item;
    }

    public boolean isEmpty() {
        return mData.isEmpty();
    }

    /**
     * Returns the backing list itself, not a copy; edits made through it are not announced to the
     * RecyclerView.
     */
    public ArrayList<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int type);
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public BaseViewHolder(final View itemView, final OnItemClickListener mListener) {
            super(itemView);
            if (mListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time, so it follows later inserts and
                        // removals; RecyclerView gives NO_POSITION (-1) while the holder's
                        // position is not yet known.
                        mListener.onItemClick(itemView, getAdapterPosition(), getItemViewType());
                    }
                });
            }
        }

        public Context getContext(){
            return itemView.getContext();
        }
        /**
         * Empty hook for subclasses; nothing in this adapter calls it.
         */
        public void onBindView(BaseRecyclerViewAdapter adapter, int position) {

        }
    }
}
