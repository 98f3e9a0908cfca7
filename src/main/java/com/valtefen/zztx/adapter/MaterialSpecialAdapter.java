/*
 * Drives an expandable list in which each group is a MaterialCategory and each child is one
 * Material from that category's material data. Group rows are MaterialSpecialGroupItemLayout views
 * built in code and given this adapter. Child rows are inflated once and rebound through a
 * ChildViewHolder, which shows the spec and unit, the name and the applied quantity. The quantity
 * label is visible only for materials in the shared shop set. Tapping a child's button asks the
 * hosting MaterialSpecialActivity to open its add dialog for that row's group and child positions.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.ui.material.MaterialSpecialActivity;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.widget.MaterialSpecialGroupItemLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MaterialSpecialAdapter extends BaseExpandableListAdapter {
    private ArrayList<MaterialCategory> mList;
    private Context mContext;
    private LayoutInflater mInflater;
    private String materialSpecUnitFormat;
    private ChildViewHolder mChildViewHolder;
    /**
     * Shared with the caller rather than copied, so changes made elsewhere appear once rows
     * rebind. Membership relies on Material's equals and hashCode.
     */
    private HashSet<Material> shopSet;
    private static final String TAG = "MaterialSpecialAdapter";

    public MaterialSpecialAdapter(Context context, List<MaterialCategory> list, HashSet<Material> shopSet) {
        // Takes a shallow copy, so the mutators below never touch the caller's list. A null list
        // becomes an empty one, so getGroupCount returns 0 instead of failing.
        this.mList = list != null ? new ArrayList<>(list) : new ArrayList<MaterialCategory>(0);
        mInflater = LayoutInflater.from(context);
        mContext = context;
        // Format string with one placeholder, filled by String.format with either the sale unit or
        // the unit in getChildView.
        materialSpecUnitFormat = context.getString(R.string.material_apply_unit_format);
        this.shopSet = shopSet;
    }

    /**
     * Like addAll and clear, this only changes the backing list and does not notify the view. The
     * caller must call notifyDataSetChanged afterwards.
     */
    public void add(int index, MaterialCategory item) {
        this.mList.add(index, item);
    }

    public void addAll(List<MaterialCategory> items) {
        this.mList.addAll(items);
    }

    public void clear() {
        this.mList.clear();
    }

    /**
     * Returns the live backing list, not a copy, so edits through it change what the adapter
     * shows.
     */
    public ArrayList<MaterialCategory> getData() {
        return mList;
    }

    @Override
    public Material getChild(int groupPosition, int childPosition) {
        // Assumes the category's material data is non-null. The list asks only for children below
        // getChildrenCount, which reports 0 for null data.
        return getGroup(groupPosition).getMaterialData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions and shift when the data changes, which is why hasStableIds
        // returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_material_special_child_item, parent,
                    false);
            // The holder's constructor stores itself as the view's tag, which the reuse branch
            // below reads back.
            mChildViewHolder = new ChildViewHolder(convertView);
        } else {
            mChildViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The click listener is attached once when the holder is created and reads these fields
        // when tapped, so they must be refreshed on every bind or a recycled row would report its
        // old position.
        mChildViewHolder.groupPosition = groupPosition;
        mChildViewHolder.childPosition = childPosition;

        Material item = getChild(groupPosition, childPosition);

        // The quantity label doubles as the selected marker and is hidden for materials not in the
        // shop set.
        if (shopSet.contains(item)) {
            mChildViewHolder.ivSelectedState.setVisibility(View.VISIBLE);
        } else {
            mChildViewHolder.ivSelectedState.setVisibility(View.GONE);
        }
        // The sale unit is preferred over the unit. For example, spec "20kg" with sale unit "bag"
        // gives "20kg " followed by the formatted unit. With an empty spec, the text starts with a
        // space.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getSpec())) {
            builder.append(item.getSpec());
        }
        if (!TextUtils.isEmpty(item.getSaleUnit())) {
            builder.append(" ");
            builder.append(String.format(materialSpecUnitFormat, item.getSaleUnit()));
        } else if (!TextUtils.isEmpty(item.getUnit())) {
            builder.append(" ");
            builder.append(String.format(materialSpecUnitFormat, item.getUnit()));
        }
        mChildViewHolder.tvMaterialSpec.setText(builder);
        mChildViewHolder.tvMaterialName.setText(item.getMaterialName());
        // Shows up to four decimals and drops trailing zeros: 3.0 shows as "3", 2.50 as "2.5", and
        // 1.23456 rounds to "1.2346".
        DecimalFormat df=new DecimalFormat("#.####");
        mChildViewHolder.ivSelectedState.setText(df.format(item.getApplyQuantity()));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<Material> materialData = getGroup(groupPosition).getMaterialData();
        return materialData != null ? materialData.size() : 0;
    }

    @Override
    public MaterialCategory getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new group view is created only when none is passed in for reuse. The cast below
            // assumes any reused view is one of these.
            convertView = new MaterialSpecialGroupItemLayout(mContext, this);
        }
        MaterialCategory item = getGroup(groupPosition);
        ((MaterialSpecialGroupItemLayout) convertView).setMaterialCategory(item, isExpanded);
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

    static class ChildViewHolder {
        TextView tvMaterialSpec;
        TextView tvMaterialName;
        TextView ivSelectedState;
        View cbtnMaterial;
        int groupPosition;
        int childPosition;
        View itemView;

        public ChildViewHolder(View convertView) {
            cbtnMaterial = convertView.findViewById(R.id.cbtn_material);
            tvMaterialName = (TextView) convertView.findViewById(R.id.tv_material_name);
            tvMaterialSpec = (TextView) convertView.findViewById(R.id.tv_material_spec);
            ivSelectedState = (TextView) convertView.findViewById(R.id.iv_material_selected_state);
            // The cast means child rows work only when the adapter's context resolves to a
            // MaterialSpecialActivity.
            cbtnMaterial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MaterialSpecialActivity) AppUtil.getActivity(v.getContext())).showAddDialog(groupPosition, childPosition);
                }
            });
            convertView.setTag(this);
        }
    }
}
