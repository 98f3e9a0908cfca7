/*
 * Adds two selection modes to a RecyclerView adapter: a single selection kept as a position, with
 * -1 meaning none, and a multi selection kept as a list of items. Each change calls
 * notifyItemChanged on the rows involved so they rebind with their new state.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;

import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:选择列表基类
 *
 */
public abstract class BaseChoiceAdapter<T, VH extends BaseRecyclerViewAdapter.BaseViewHolder> extends BaseRecyclerViewAdapter<T, VH> {

    int mSelectedPosition = -1;
    /**
     * Holds items, not positions, matched with equals. The selection therefore follows an item if
     * it moves, but equal items share one entry.
     */
    private ArrayList<T> mSelectedList = new ArrayList<>();

    public BaseChoiceAdapter(Context context, List<? extends T> data) {
        super(context, data);
    }

    /**
     * 单选中设置
     */
    public int setSingleSelected(int position, boolean isReverse) {
        // Example: with row 2 selected, selecting 2 again with isReverse clears the selection to
        // -1 and refreshes row 2. Selecting 5 instead refreshes rows 2 and 5 and returns 5.
        if (mSelectedPosition == position && isReverse) {
            mSelectedPosition = -1;
            notifyItemChanged(position);
        } else {
            if (mSelectedPosition >= 0)
                notifyItemChanged(mSelectedPosition);
            mSelectedPosition = position;
            notifyItemChanged(position);
        }
        return mSelectedPosition;
    }

    /**
     * 重置单选中
     */
    public void cancelSingleSelected() {
        // Passing -1 refreshes the previously selected row, if any, and leaves the selection at
        // -1.
        setSingleSelected(-1);
    }

    public int setSingleSelected(int position) {
        return setSingleSelected(position, true);
    }

    /**
     * 返回单选中位置
     */
    public int getSingleSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * 返回单选中Item
     */
    public T getSingleSelectedItem() {
        // Returns null when nothing is selected.
        return mSelectedPosition >= 0 ? getItem(mSelectedPosition) : null;
    }

    /**
     * 多选中设置
     */
    public void setSelected(int position) {
        // Toggles the item at position into or out of the multi selection, then refreshes only
        // that row.
        T item =  getItem(position);
        if (mSelectedList.contains(item))
            mSelectedList.remove(item);
        else {
            mSelectedList.add(item);
        }
        notifyItemChanged(position);

    }

    /**
     * 返回多选中列表
     */
    public ArrayList<T> getSelectedList() {
        return mSelectedList;
    }
}
