/*
 * Adapter that shows operation log entries in a ListView. getView inflates a view-binding row only
 * when no recycled view is given, stores the binding as the view's tag, and on every call refills
 * the three text fields from the entry at that position.
 */
package com.valtefen.zztx.ui.rectification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valtefen.zztx.databinding.ListOperateRecordItemBinding;
import com.valtefen.zztx.ui.rectification.activity.OperationRecordListActivity;
import com.valtefen.zztx.ui.rectification.bean.LogDROList;
import com.valtefen.zztx.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改单操作记录：操作类型、操作人、操作时间
 */
public class OperateRecordAdapter extends BaseAdapter {
    private List<LogDROList> mList;
    private LayoutInflater mInflater;

    public OperateRecordAdapter(List<LogDROList> list, OperationRecordListActivity activity) {
        // A null list is replaced with an empty one, so getCount returns 0 instead of throwing.
        mList = list != null ? list : new ArrayList<LogDROList>(0);
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public LogDROList getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListOperateRecordItemBinding binding;
        // The binding is kept in the view's tag so recycled rows skip findViewById and inflation.
        if (convertView == null) {
            binding = ListOperateRecordItemBinding.inflate(mInflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ListOperateRecordItemBinding) convertView.getTag();
        }
        LogDROList item = getItem(position);
        binding.tvLogType.setText(item.getLogType());
        binding.tvCreateUserName.setText(item.getCreateUserName());
        // The log time is shown to the minute, for example 2-digit month, day, hour and minute.
        binding.tvCreateDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", item.getCreateDate()));
        return convertView;
    }
}
