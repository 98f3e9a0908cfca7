/*
 * Backs the home screen's expandable list, where each MainGroup is a header and the GroupItem list
 * from its getChildes() supplies the children. Headers swap their background and arrow drawable
 * with the expanded state. Child rows show a name with a leading icon and use a separate
 * background for the last child of a group. Each view holder sets itself as its view's tag in its
 * constructor, which lets recycled views be read back with getTag().
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures.GroupItem;
import com.valtefen.zztx.entity.MainFeatures.MainGroup;

import java.util.ArrayList;

/**
 * 首页：名称、图标
 */
public class MainExpandableAdapter
		extends
			AppBaseExpandableListAdapter<MainGroup, GroupItem> {

	public MainExpandableAdapter(Context context, ArrayList<MainGroup> data) {
		super(context, data);
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// The group's child list must be non-null, since its size is read directly.
		return getGroup(groupPosition).getChildes().size();
	}

	@Override
	public GroupItem getChild(int groupPosition, int childPosition) {
		return getGroup(groupPosition).getChildes().get(childPosition);
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		GroupViewHolder gvh;
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.list_main_group_item, parent, false);
			gvh = new GroupViewHolder(convertView);
		} else {
			gvh = (GroupViewHolder) convertView.getTag();
		}

		MainGroup group = getGroup(groupPosition);
		gvh.tvName.setText(group.getName());
		// Both branches set the background and the arrow because a recycled header may still show
		// the other state.
		if (isExpanded) {
			gvh.tvName.setBackgroundResource(group.getBackgroundExpanded());
			gvh.tvName.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_main_group_arrow_down, 0, 0, 0);
		} else {
			gvh.tvName.setBackgroundResource(group.getBackgroundNormal());
			gvh.tvName.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.ic_main_group_arrow_right, 0, 0, 0);
		}
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child is selectable, so child clicks reach the list's listeners.
		return true;
	}

	private static class GroupViewHolder {
		View itemView;
		TextView tvName;

		GroupViewHolder(View itemView) {
			tvName = (TextView) itemView.findViewById(R.id.tv_name);
			itemView.setTag(this);
		}
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder cvh;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.list_main_child_horizontal_item, parent, false);
			cvh = new ChildViewHolder(convertView);
		} else {
			cvh = (ChildViewHolder) convertView.getTag();
		}
		GroupItem child = getChild(groupPosition, childPosition);
		cvh.tvName.setText(child.getName());
		cvh.tvName.setCompoundDrawablesWithIntrinsicBounds(child.getIcon(), 0,
				0, 0);
		// Only the last child gets the closing background; in a group of three, only child index 2
		// does.
		cvh.tvName
				.setBackgroundResource(isLastChild ? R.drawable.bg_main_child_last_item
						: R.drawable.bg_list_main_item);
		return convertView;
	}

	private static class ChildViewHolder {
		View itemView;
		private TextView tvName;

		ChildViewHolder(View itemView) {
			tvName = (TextView) itemView.findViewById(R.id.tv_name);
			itemView.setTag(this);
		}
	}
}
