/*
 * Shows role users grouped under pinyin groups in an ExpandableListView, keeps every group
 * expanded, marks which users are checked, and supports filtering by user name and section lookup
 * by initial. The full grouped list is captured once in oldData. The Filter always searches that
 * list and swaps its result in through setData, so an empty constraint brings the full list back.
 * When mChoiceUser is set, it decides the checked rows by user id. Otherwise each user's own
 * checked flag decides.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.entity.RoleUserPinYinList;

import java.util.ArrayList;
import java.util.Locale;

public class SalesManagerAdapter extends AppBaseExpandableListAdapter<RoleUserPinYinList, RoleUser> implements Filterable, SectionIndexer {
    private LayoutInflater mInflater;
    private int mGroupLayoutId;
    private int mChildLayoutId;

    /**
     * When non-null, this user overrides every per-user checked flag. setmChoiceUser redraws after
     * setting it.
     */
    private RoleUser  mChoiceUser;

    /**
     * Field initializers run after super(context, data), so this holds what getData() returned for
     * the constructor's list. Lists that filtering later passes to setData do not replace it.
     */
    private ArrayList<RoleUserPinYinList> oldData = getData();

    public SalesManagerAdapter(Context context, ArrayList<RoleUserPinYinList> data) {
        super(context, data);
        mInflater = LayoutInflater.from(context);
        mGroupLayoutId = R.layout.list_remind_people_group_item;
        mChildLayoutId = R.layout.list_select_customer_init_data_item;
    }

    public void setmChoiceUser(RoleUser mChoiceUser) {
        this.mChoiceUser = mChoiceUser;
        notifyDataSetChanged();
    }

    public RoleUser getmChoiceUser() {
        return mChoiceUser;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose member list is null counts as having no children.
        ArrayList<RoleUser> child = getGroup(groupPosition).getMember();
        return child == null ? 0 : child.size();
    }

    @Override
    public RoleUser getChild(int groupPosition, int childPosition) {
        ArrayList<RoleUser> child = getGroup(groupPosition).getMember();
        return child != null ? child.get(childPosition) : null;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                                final ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(mGroupLayoutId, parent, false);
            holder = new GroupViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        RoleUserPinYinList group = getGroup(groupPosition);
        holder.tvTitle.setText(group.getPY());
        // Any group drawn collapsed is expanded on a later message-loop turn instead of inside
        // this layout pass, which keeps all groups open. The parent must be an ExpandableListView.
        if (!isExpanded) {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    ((ExpandableListView) parent).expandGroup(groupPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(mChildLayoutId, parent, false);
            holder = new ChildViewHolder();
            holder.cbtnUserName = convertView.findViewById(R.id.cbtn_user_name);
            holder.tvCount=convertView.findViewById(R.id.tv_count);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        RoleUser model = getChild(groupPosition, childPosition);
        holder.cbtnUserName.setText(model.getUserName());
        // With a chosen user, only rows with the same userId are checked. For example, a chosen id
        // of 7 checks only id 7. Both states are always set because rows are recycled.
        if (mChoiceUser != null) {
            holder.cbtnUserName.setChecked(mChoiceUser.getUserId() == model.getUserId());
        } else {
            if(model.isChecked()){
                holder.cbtnUserName.setChecked(true);
            }else {
                holder.cbtnUserName.setChecked(false);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null or empty constraint returns the full original list.
                if (TextUtils.isEmpty(constraint)) {
                    results.count = oldData.size();
                    results.values = oldData;
                } else {
                    ArrayList<RoleUserPinYinList> filterData = new ArrayList<>();
                    RoleUserPinYinList item = null;
                    // This is a case-sensitive substring match on user names. Groups with no
                    // matches, or with a null member list, are dropped. For example, group "A"
                    // with names xa, yb and xc and the constraint "x" gives one group "A" holding
                    // xa and xc.
                    for (RoleUserPinYinList group : oldData) {
                        ArrayList<RoleUser> child = group.getMember();
                        if (null == child) {
                            continue;
                        }
                        for (RoleUser model : child) {
                            if (model.getUserName().contains(constraint)) {
                                // The first match in a group creates a copy with the same PY and
                                // an empty member list. Later matches for a PY that is already
                                // present are added to the copy created most recently.
                                if (!contains(filterData, group)) {
                                    item = new RoleUserPinYinList();
                                    ArrayList<RoleUser> filterChild = new ArrayList<>();
                                    item.setPY(group.getPY());
                                    item.setMember(filterChild);
                                    filterData.add(item);
                                }
                                item.getMember().add(model);
                            }
                        }
                    }
                    results.count = filterData.size();
                    results.values = filterData;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast relies on values being one of the two group lists that performFiltering
                // assigns.
                setData((ArrayList<RoleUserPinYinList>) results.values);
                notifyDataSetChanged();
            }
        };
    }



    @Override
    public int getPositionForSection(int sectionIndex) {
        int size = getGroupCount();
        for (int i = 0; i < size; i++) {
            RoleUserPinYinList item = getGroup(i);
            char firstChar = item.getPY().toUpperCase(Locale.getDefault()).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String pinYinStr = getGroup(position).getPY();
        return pinYinStr.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Groups are matched by PY text. A null group counts as already present, so the caller adds
     * nothing for it.
     */
    public boolean contains(ArrayList<RoleUserPinYinList> filterData, RoleUserPinYinList group) {
        if (group != null) {
            for(int i = 0; i < filterData.size(); i++) {
                if (group.getPY().equals(filterData.get(i).getPY())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    private static class ChildViewHolder {
        public TextView tvCount;
        CompoundButton cbtnUserName;
    }

    private static class GroupViewHolder {
        TextView tvTitle;
    }
}
