/*
 * Base for list adapters backed by an ArrayList the adapter owns. The constructor copies the
 * caller's list, or starts empty on null. The mutators change that list without notifying
 * observers, so callers must call notifyDataSetChanged after them.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class AppBaseAdapter<T> extends BaseAdapter {
    private Context mContext;
    ArrayList<T> mData;
    LayoutInflater mInflater;

    public AppBaseAdapter(Context context, ArrayList<T> data) {
        mContext = context;
        this.mData = data != null ? new ArrayList<>(data) : new ArrayList<T>(0);
        this.mInflater = LayoutInflater.from(context);
    }

    public void clear() {
        mData.clear();
    }

    public void addAll(Collection<T> col) {
        if (col != null) {
            mData.addAll(col);
        }
    }

    /**
     * Null items are refused and reported as false rather than stored.
     */
    public boolean add(T object) {
        return object != null && mData.add(object);
    }

    public boolean remove(T object) {
        return mData.remove(object);
    }

    /**
     * Returns the live list, not a copy; changes made through it show on the next redraw.
     */
    public ArrayList<T> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Ids are positions, so they shift whenever items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
