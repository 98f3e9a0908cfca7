/*
 * Base for expandable list adapters whose groups sit in an ArrayList, with subclasses supplying
 * the children. The constructor copies the given list, or starts empty on null. setData swaps in
 * the caller's list as it is, and no mutator here notifies observers.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class AppBaseExpandableListAdapter<T, C> extends BaseExpandableListAdapter {

    ArrayList<T> mGroupData;

    LayoutInflater mInflater;

    public AppBaseExpandableListAdapter(Context context, ArrayList<T> data) {
        mGroupData = data != null ? new ArrayList<>(data) : new ArrayList<T>(0);
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the reference rather than copying it, and does not notify. A null list makes
     * getGroupCount and getGroup throw afterwards.
     */
    public void setData(ArrayList<T> mGroupData) {
        this.mGroupData = mGroupData;
    }

    public void clear() {
        mGroupData.clear();
    }

    public void addAll(Collection<T> col) {
        if (col != null) {
            mGroupData.addAll(col);
        }
    }

    public boolean add(T object) {
        return object != null && mGroupData.add(object);
    }


    public ArrayList<T> getData() {
        return mGroupData;
    }

    @Override
    public int getGroupCount() {
        return mGroupData.size();
    }

    @Override
    public T getGroup(int groupPosition) {
        return mGroupData.get(groupPosition);
    }

    @Override
    public abstract C getChild(int groupPosition, int childPosition);

    /**
     * The sum is not unique: group 1 child 2 and group 2 child 1 both give 3, which fits
     * hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
