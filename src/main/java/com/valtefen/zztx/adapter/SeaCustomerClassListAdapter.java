/*
 * Lists sea customer classes as rows whose name turns green when the item's check flag is set. A
 * check mark is shown only on checked rows, and only when the adapter was built with
 * isShowCheckMark. Rows are inflated through data binding, and the binding is stored as the view
 * tag so recycled rows skip inflation. The constructor also lists the asset folder "patrol" once.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ActivitySeaCustomerClassItemBinding;
import com.valtefen.zztx.entity.seaCustomer.Data;

import java.io.IOException;
import java.util.List;

public class SeaCustomerClassListAdapter extends BaseAdapter {
    public List<Data> mList;
    public Context context;
    private boolean isShowCheckMark;
    /**
     * File names found under the "patrol" asset folder. The array stays null if listing throws.
     */
    private String[] mPatrolIconPath;

    public SeaCustomerClassListAdapter(List<Data> mList, Context context, boolean isShowCheckMark) {
        this.mList = mList;
        this.context = context;
        this.isShowCheckMark = isShowCheckMark;
        AssetManager assetManager = context.getAssets();
        try {
            mPatrolIconPath = assetManager.list("patrol");
        } catch (IOException e) {
            e.printStackTrace();
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivitySeaCustomerClassItemBinding binding;
        View itemView;
        if (convertView == null) {
            // The binding is kept as the tag so a recycled row reuses it instead of inflating
            // again.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_sea_customer_class_item, null, false);
            itemView = binding.getRoot();
            itemView.setTag(binding);
        } else {
            itemView = convertView;
            binding = (ActivitySeaCustomerClassItemBinding) convertView.getTag();
        }
        Data data = mList.get(position);
        binding.tvSeaClassItem.setText(mList.get(position).getSeaClassName());
        boolean isChecked = data.get__IsCheck();
        // Both colours are set explicitly because a recycled row keeps its earlier colour.
        if (isChecked) {
            binding.tvSeaClassItem.setTextColor(Color.parseColor("#24b37e"));
        } else {
            binding.tvSeaClassItem.setTextColor(Color.parseColor("#2b2c31"));
        }
        // The mark shows only when the adapter allows it and the item is checked. In every other
        // case it is GONE.
        if (isShowCheckMark) {
            if (isChecked) {
                binding.ivSeaClassItem.setVisibility(View.VISIBLE);
            } else {
                binding.ivSeaClassItem.setVisibility(View.GONE);
            }
        } else {
            binding.ivSeaClassItem.setVisibility(View.GONE);
        }
        return itemView;
    }
}
