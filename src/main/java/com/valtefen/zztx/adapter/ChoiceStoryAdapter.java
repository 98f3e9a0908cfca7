/*
 * Lists stores by organisation name, one row each, and puts a check icon on the right of each
 * store whose isChecked flag is set.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Stores;

import java.util.ArrayList;

public class ChoiceStoryAdapter extends AppBaseAdapter<Stores> {
    private final static String TAG = "SelectCustomerInitDataAdapter";
    /**
     * The holder of the row being bound, reused on each call to getView rather than kept per row.
     */
    private ViewHolder mViewHolder;

    public ChoiceStoryAdapter(Context context,
                              ArrayList<Stores> data) {
        super(context, data);
        if (data != null) {
            // Copies the list so that later changes to the caller's list do not alter this
            // adapter's rows, and uses an empty list for null so getCount returns 0 instead of
            // failing.
            mData = new ArrayList<>(data);
        } else {
            mData = new ArrayList<>(0);
        }
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Stores getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_select_customer_init_data_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.cbtnUserName = (CheckBox) convertView.findViewById(R.id.cbtn_user_name);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        Stores store = getItem(position);
        //选中状态
        mViewHolder.cbtnUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, store.isChecked() ? R.drawable.btn_check_item_on : 0, 0);
        mViewHolder.cbtnUserName.setText(store.getOrgName());
        return convertView;
    }

    private static class ViewHolder {
        CheckBox cbtnUserName;
    }
}
