/*
 * Shows each Role's name on a CheckBox row. The constructor copies the given list into mData, or
 * uses an empty list for null, so later changes to the caller's list do not show up. Count, items
 * and ids are all read from that copy, and each id is simply the row position.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Role;

import java.util.ArrayList;

public class MarketingSectorAdapter
		extends
			AppBaseAdapter<Role> {

	private static final String TAG = "SelectCustomerInitDataAdapter";

	/**
	 * Reassigned on every getView, so it refers only to the row bound most recently.
	 */
	private ViewHolder mViewHolder;

	public MarketingSectorAdapter(Context context, ArrayList<Role> data) {
		super(context, data);
		mData = data != null ? new ArrayList<Role>(data)
				: new ArrayList<Role>(0);
		mInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Role getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			convertView = mInflater.inflate(
					R.layout.list_select_customer_init_data_item, parent,
					false);
			mViewHolder = new ViewHolder();

			mViewHolder.cbtnUserName = (CheckBox) convertView
					.findViewById(R.id.cbtn_user_name);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		Role item = getItem(position);
		// Only the label is bound here.
		mViewHolder.cbtnUserName.setText(item.getRoleName());

		return convertView;
	}

	private static class ViewHolder {

		CheckBox cbtnUserName;
	}

}
