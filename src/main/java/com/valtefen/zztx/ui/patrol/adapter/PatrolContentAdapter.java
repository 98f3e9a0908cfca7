/*
 * Supplies rows for a list widget from CustomerInitData items, showing each item's name in one of
 * two colours depending on its checked flag. A row's data binding is created once and stored as
 * the view's tag, so a recycled view skips inflation. getData returns the adapter's own list
 * object, so a caller that changes an item's checked flag changes what the next getView draws.
 */
package com.valtefen.zztx.ui.patrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListPatrolContentItemBinding;
import com.valtefen.zztx.entity.CustomerInitData;

import java.util.ArrayList;

public class PatrolContentAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CustomerInitData> mList;

    public PatrolContentAdapter(Context context, ArrayList<CustomerInitData> mList){
        this.context = context;
        this.mList = mList;
    }

    public ArrayList<CustomerInitData> getData(){
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListPatrolContentItemBinding binding;
        if (convertView == null){
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_patrol_content_item, null, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else {
            binding = (ListPatrolContentItemBinding) convertView.getTag();
        }
        binding.tvPatrolContentItem.setText(mList.get(position).getName());

        // Both branches set a colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if (mList.get(position).isChecked()){
            binding.tvPatrolContentItem.setTextColor(Color.parseColor("#24b37e"));
        }else {
            binding.tvPatrolContentItem.setTextColor(Color.parseColor("#2b2c31"));
        }

        return convertView;
    }
}
