/*
 * Renders CustomerInitData entries as rows whose CheckBox shows the item's name. A checked item is
 * marked by a check drawable on the right side rather than by the CheckBox's own checked state.
 * The adapter works on its own copy of the list passed in, so later changes to the caller's list
 * do not appear here.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CustomerInitData;

import java.util.ArrayList;

public class SelectCustomerInitDataAdapter extends AppBaseAdapter<CustomerInitData>{
    private static final String TAG = "SelectCustomerInitDataAdapter";
    

    private ViewHolder mViewHolder;
    
    public SelectCustomerInitDataAdapter(Context context,ArrayList<CustomerInitData> data) {
        super(context, data);
        // Replaces whatever the superclass stored with a shallow copy, or with an empty list for
        // null, so that getCount returns 0 instead of failing.
        mData = data != null ? new ArrayList<>(data) : new ArrayList<>(0);
        mInflater = LayoutInflater.from(context);
    }
    

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CustomerInitData getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if(convertView == null){
            view = mInflater.inflate(R.layout.list_select_customer_init_data_item,parent,false);
            // A holder is created only for new rows, and recycled rows reuse the one kept in the
            // tag.
            mViewHolder = new ViewHolder();
            mViewHolder.cbtnUserName = (CheckBox)view.findViewById(R.id.cbtn_user_name);
            view.setTag(mViewHolder);
        }else{
            mViewHolder = (ViewHolder)view.getTag();
        }
        CustomerInitData data = getItem(position);
        // A resource id of 0 means no drawable, so unchecked rows show nothing on the right.
        mViewHolder.cbtnUserName.setCompoundDrawablesWithIntrinsicBounds(0,0, data.isChecked() ? R.drawable.btn_check_item_on : 0,0);
        mViewHolder.cbtnUserName.setText(data.getName());

        return view;
    }

    private static class ViewHolder{
        CheckBox cbtnUserName;
    }

}
