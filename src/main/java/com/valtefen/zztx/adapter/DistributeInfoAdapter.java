/*
 * Feeds an expandable list of worker types, where each group is a DistributeWorker and its
 * children are Workers shown with name and phone. The adapter keeps its own copy of the list,
 * which addAll and clear change in place. Any group view drawn collapsed asks the owning activity
 * to expand it, so groups are shown open. Each child row toggles two divider views depending on
 * whether it is the last child in its group.
 */
package com.valtefen.zztx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.DistributeWorker;
import com.valtefen.zztx.entity.Worker;
import com.valtefen.zztx.ui.workers.DistributeInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class DistributeInfoAdapter extends BaseExpandableListAdapter {
    private ArrayList<DistributeWorker> mList;
    private LayoutInflater mInflater;
    /**
     * Scratch holders that every getGroupView or getChildView call overwrites; each is valid only
     * within that call.
     */
    private GroupViewHolder mGroupViewHolder;
    private ChildViewHolder mChildViewHolder;
    private DistributeInfoActivity mActivity;

    /**
     * Neither addAll nor clear notifies observers, so the list shows the change only after
     * notifyDataSetChanged. The argument must be non-null.
     */
    public void addAll(List<DistributeWorker> distributeWorkers) {
        mList.addAll(distributeWorkers);
    }


    public void clear() {
        mList.clear();
    }

    public DistributeInfoAdapter(List<DistributeWorker> workers, DistributeInfoActivity activity) {
        // The copy keeps later changes to the caller's list from reaching the adapter; a null
        // argument gives an empty list.
        mList = workers != null ? new ArrayList<DistributeWorker>(workers) : new ArrayList<DistributeWorker>
                (0);
        mInflater = LayoutInflater.from(activity);
        mActivity = activity;

    }

    @Override
    public Worker getChild(int groupPosition, int childPosition) {
        // Assumes the group's worker list is non-null; getChildrenCount reports 0 for a null list,
        // so the list view asks for no children then.
        return getGroup(groupPosition).getWorkers().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        final List<Worker> workerList = getGroup(groupPosition).getWorkers();
        return workerList != null ? workerList.size() : 0;
    }

    @Override
    public DistributeWorker getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_extensionl_worker_type_item, parent, false);
            mGroupViewHolder = new GroupViewHolder();
            mGroupViewHolder.tvWorkerType = (TextView) convertView.findViewById(R.id.tv_worker_type);
            convertView.setTag(mGroupViewHolder);
        } else {
            mGroupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final DistributeWorker item = getGroup(groupPosition);

        String workerType;
        if (item.getWorkers() != null) {
            final int count = item.getWorkers().size();
            // For example, type "A" with 3 workers gives "A  3人"; a null worker list shows the
            // type alone.
            workerType = item.getWorkerType() + "  " + count + "人";
        } else {
            workerType = item.getWorkerType();
        }

        mGroupViewHolder.tvWorkerType.setText(workerType);

        // Forces expansion whenever a group is drawn collapsed, so a group the user collapses
        // opens again on the next redraw.
        if (!isExpanded) {
            mActivity.expandGroup(groupPosition);
        }
        mGroupViewHolder.tvWorkerType.setOnClickListener(null);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        final Worker child = getChild(groupPosition, childPosition);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_worker_item, parent, false);
            ChildViewHolder holder = new ChildViewHolder();
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line2 = convertView.findViewById(R.id.line2);

            convertView.setTag(holder);
            mChildViewHolder = holder;
        } else {
            mChildViewHolder = (ChildViewHolder) convertView.getTag();
        }

        mChildViewHolder.tvPhone.setText(child.getTelePhone());
        mChildViewHolder.tvName.setText(child.getWorkerName());

        // For example, with 3 children, position 2 is last, so line1 shows and line2 is gone;
        // every other child shows the reverse.
        if (getChildrenCount(groupPosition) - 1 == childPosition) {
            mChildViewHolder.line1.setVisibility(View.VISIBLE);
            mChildViewHolder.line2.setVisibility(View.GONE);
        } else {
            mChildViewHolder.line1.setVisibility(View.GONE);
            mChildViewHolder.line2.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder {
        TextView tvWorkerType;
    }


    static class ChildViewHolder {
        TextView tvName;
        TextView tvPhone;
        View line1;
        View line2;
    }
}
