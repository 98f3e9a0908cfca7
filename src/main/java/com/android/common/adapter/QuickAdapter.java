/*
 * ListView adapter over a private copy of a list. getView gets a new or reused BaseAdapterHelper
 * and passes it with the item to convert, which subclasses implement to fill the row. addAll and
 * clear change the copy and then notify the list so it redraws.
 */
package com.android.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over one row layout: subclasses only fill a row in convert.
 */
public abstract class QuickAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        mContext = context;
        mLayoutResId = layoutResId;
        // Copied, so later changes to the caller's list don't reach the adapter; null gives an
        // empty adapter.
        mData = data == null ? new ArrayList<T>() : new ArrayList<T>(data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseAdapterHelper helper = BaseAdapterHelper.get(mContext, convertView, parent, mLayoutResId, position);
        convert(helper, getItem(position));
        return helper.getView();
    }

    protected abstract void convert(BaseAdapterHelper helper, T item);

    public void addAll(List<T> elements) {
        // A null list throws NullPointerException from ArrayList.addAll.
        mData.addAll(elements);
        notifyDataSetChanged();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public List<T> getData() {
        // Returns the internal list itself; a caller that changes it must call
        // notifyDataSetChanged.
        return mData;
    }
}
