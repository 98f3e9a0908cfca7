package com.valtefen.zztx.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.zztx.R;

import java.util.List;

/**
 * 本地数据单选列表：每行显示一条文字。
 */
public class SingleChioceListLocalDataAdapter extends BaseAdapter {
    private List<String> mList;
    private LayoutInflater mInflater;

    public SingleChioceListLocalDataAdapter(Context context, List<String> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_single_choice_list_data_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(getItem(position));
        return convertView;
    }
}
