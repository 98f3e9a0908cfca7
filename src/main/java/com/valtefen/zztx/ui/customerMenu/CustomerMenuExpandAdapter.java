package com.valtefen.zztx.ui.customerMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CustomerMenuGroup;
import com.valtefen.zztx.entity.CustomerMenuItem;

import java.util.List;

/**
 * 客户功能菜单：分组只作为间隔，每个子项显示图标和名称。
 */
public class CustomerMenuExpandAdapter extends BaseExpandableListAdapter {

    private List<CustomerMenuGroup> mGroupList;
    private LayoutInflater mInflater;

    public CustomerMenuExpandAdapter(List<CustomerMenuGroup> groupList, Context context) {
        mGroupList = groupList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CustomerMenuItem> subMenus = mGroupList.get(groupPosition).getSubMenus();
        return subMenus == null ? 0 : subMenus.size();
    }

    @Override
    public CustomerMenuGroup getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public CustomerMenuItem getChild(int groupPosition, int childPosition) {
        return mGroupList.get(groupPosition).getSubMenus().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_customer_menu_group_item, parent, false);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_customer_menu_child_item, parent, false);
        }
        CustomerMenuItem item = getChild(groupPosition, childPosition);
        ((ImageView) convertView.findViewById(R.id.icon)).setImageResource(item.getIcon());
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getName());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
