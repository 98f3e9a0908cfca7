/*
 * Drives an ExpandableListView for editing a construction plan. Each group is one
 * ConstructionPlanDetail from the plan's list, and its children are that detail's finance plans
 * followed by its material plans. The group and child rows are custom layouts that bind
 * themselves. The adapter passes them the edit flag, the parent detail, the child count and the
 * child object. Groups are forced open as they are drawn, and setData and remove change which
 * details are shown.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ConstructionPlan;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.FinancePlan;
import com.valtefen.zztx.entity.MaterialPlan;
import com.valtefen.zztx.widget.PlanEditChildLayout;
import com.valtefen.zztx.widget.PlanEditGroupLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlanEditAdapter extends BaseExpandableListAdapter {
    private static final String TAG = PlanEditAdapter.class.getSimpleName();
    private static final int CHILD_TYPE_FINANCE = 0;
    private static final int CHILD_TYPE_MATERIAL = 1;
    private ArrayList<ConstructionPlanDetail> mData;
    private LayoutInflater mInflater;
    public HashMap<Long,Integer> childCountMap;

    /**
     * getGroupView reads the skip-holiday flag and holiday type from this plan.
     */
    public ConstructionPlan mPlan;
    private boolean isCanEdit = false;

    public PlanEditAdapter(final Context context, ConstructionPlan plan,boolean isCanEdit) {
        mInflater = LayoutInflater.from(context);
        this.isCanEdit = isCanEdit;
        setData(plan);

    }

    /**
     * Takes effect for rows bound after this call. It does not notify the list.
     */
    public void setCanEdit(boolean editable){
        isCanEdit = editable;
    }

    /**
     * Does not call notifyDataSetChanged, so the list redraws only when the caller triggers it.
     */
    public void setData(ConstructionPlan plan) {
        if (plan != null) {
            mData = plan.getFormConstructionPlanList();
        }
        mPlan = plan;
    }

    public ConstructionPlan getData() {
        return mPlan;
    }

    public void remove(final ConstructionPlanDetail group) {
        // Removes the first element equal to group, then asks the list to redraw.
        mData.remove(group);
        notifyDataSetChanged();
    }

    public void setChildCountMap(HashMap<Long, Integer> childCountMap) {
        this.childCountMap = childCountMap;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        // Flattens finance plans, then material plans, into one child index. Example: with 2
        // finance and 3 material plans, child 1 is finance[1] and child 3 is material[1] (3 minus
        // 2). It returns null when the group is missing, or when the index is past the finance
        // plans and there are no material plans.
        ConstructionPlanDetail group = getGroup(groupPosition);
        if (group == null) {
            return null;
        }
        Object item = null;
        List<FinancePlan> financePlanList = group.getFinancePlanList();
        List<MaterialPlan> materialPlanList = group.getMaterialPlanList();
        // Finance plans come first, followed by material plans
        int count = 0;
        if (financePlanList != null) {
            count = financePlanList.size();
            if (count > 0 && childPosition < count) {
                return financePlanList.get(childPosition);
            }
        }
        if (materialPlanList != null && !materialPlanList.isEmpty()) {
            item = materialPlanList.get(childPosition - count);
        }
        return item;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Ids are position-based, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public int getChildType(final int groupPosition, final int childPosition) {
        // Anything that is not a FinancePlan, null included, maps to the material type.
        Object obj = getChild(groupPosition, childPosition);
        if(obj instanceof FinancePlan){
            return CHILD_TYPE_FINANCE;
        }else {
            return CHILD_TYPE_MATERIAL;
        }
    }

    @Override
    public int getGroupCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Null lists count as zero. The sum matches the index range that getChild flattens.
        ConstructionPlanDetail group = getGroup(groupPosition);
        if (group == null) {
            return 0;
        }
        int count = 0;
        List<MaterialPlan> materialPlanList = group.getMaterialPlanList();
        List<FinancePlan> financePlanList = group.getFinancePlanList();
        if (materialPlanList != null) {
            count = materialPlanList.size();
        }
        if (financePlanList != null) {
            count += financePlanList.size();
        }
        return count;
    }

    @Override
    public ConstructionPlanDetail getGroup(final int groupPosition) {
        // Positions past the end return null, which getChild and getChildrenCount treat as an
        // empty group.
        if (mData == null || groupPosition >= mData.size()) {
            return null;
        }
        return mData.get(groupPosition);
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_plan_edit_item, parent, false);
        }
        final PlanEditGroupLayout groupLayout = (PlanEditGroupLayout) convertView;
        // The flag is passed on every bind, so a recycled group view always reflects the current
        // edit mode.
        groupLayout.setCanEdit(isCanEdit);
        // Child 0 exists only when the group has at least one finance or material plan.
        Object child = getChild(groupPosition, 0);
        if (child != null) {
            groupLayout.setHasChild(true);
        } else {
            groupLayout.setHasChild(false);
        }
        // mPlan must be non-null here, because holiday settings come from it on every group bind.
        groupLayout.setIsSkipHoliday(mPlan.isSkipHoliday());
        // The group layout gets this adapter and its position so it can read and change its own
        // detail.
        groupLayout.onBindItemView(this, groupPosition);
        groupLayout.setHolidaytype(mPlan.getHoliday());
        // Groups are always kept expanded
        if (!isExpanded) {
            ((ExpandableListView) parent).expandGroup(groupPosition);
        }

        return groupLayout;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Children are not selectable, so taps are handled inside the child layouts.
        return false;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        // The layout is chosen once by child type. ListView only recycles views of the same type,
        // so a finance row never gets a material layout.
        if (convertView == null) {
            int type = getChildType(groupPosition, childPosition);
            switch (type) {
                case CHILD_TYPE_FINANCE:
                    convertView = mInflater.inflate(R.layout.list_edit_finance_plan_item, parent, false);
                    break;
                case CHILD_TYPE_MATERIAL:
                    convertView = mInflater.inflate(R.layout.list_edit_material_plan_item, parent, false);
                    break;
                default:
                    break;
            }
        }
        Object childPlan = getChild(groupPosition, childPosition);
        PlanEditChildLayout childLayout = (PlanEditChildLayout) convertView;
        if (childLayout != null) {
            // The child layout gets the parent detail, the total child count and whether it is
            // last, then the plan object to bind.
            childLayout.setFather(getGroup(groupPosition));
            childLayout.setChildrenCount(getChildrenCount(groupPosition));
            childLayout.setLastChild(isLastChild);
            childLayout.setCanEdit(isCanEdit);
            childLayout.setPlanDetail(childPlan);
        }

        return convertView;
    }
}
