/*
 * Renders choice items as rows holding a single text view, coloured and given a left icon
 * according to each item's selected flag. It reads the same list object the activity changes, so a
 * flag set elsewhere shows up once notifyDataSetChanged triggers a redraw. Rows are recycled by
 * keeping each row's data binding in the view tag.
 */
package com.valtefen.zztx.commonRequest.SingleChoice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListCommonChoiceItemBinding;
import com.valtefen.zztx.entity.seaCustomer.CommonChioceBean;

import java.util.ArrayList;

public class CommonSingleChoiceAdapter extends BaseAdapter {
    /**
     * Assigned by reference, so selection changes the activity makes to these beans are what the
     * next getView call draws.
     */
    private ArrayList<CommonChioceBean> mList;
    private Context context;

    public CommonSingleChoiceAdapter(ArrayList<CommonChioceBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id; items carry no stable id here.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListCommonChoiceItemBinding binding;
        View v;
        // A fresh row is inflated with no parent and its binding stored in the tag, so a recycled
        // row can later get its binding back without inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_common_choice_item, null, false);
            v = binding.getRoot();
            v.setTag(binding);
        } else {
            binding = (ListCommonChoiceItemBinding) convertView.getTag();
            v = convertView;
        }

        CommonChioceBean bean = mList.get(position);
        // A leading space is put in front of each name.
        binding.tvPatrolContentItem.setText(" " + bean.getName());
        // Both branches set the colour and the icon every time, because a recycled row still shows
        // whatever the previous item it displayed left behind.
        if (bean.isSelected()) {
            binding.tvPatrolContentItem.setTextColor(ContextCompat.getColor(context, R.color.c24b37e));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_cb_selected_green);
            //一定要添加设置边界，不然不会显示图标
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvPatrolContentItem.setCompoundDrawables(drawable, null, null, null);
        } else {
            binding.tvPatrolContentItem.setTextColor(ContextCompat.getColor(context, R.color.c2b2c31));
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_cb_not_selected);
            //一定要添加设置边界，不然不会显示图标
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvPatrolContentItem.setCompoundDrawables(drawable, null, null, null);
        }
        return v;
    }
}
