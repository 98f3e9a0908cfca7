/*
 * Drives an expandable list of material categories, where each group is a category and each child
 * is a Material the user can pick for an application. Picked materials go into a selection list
 * and group list that are shared with the caller. The "apply" button is enabled or disabled as
 * that selection changes. Each child row's checkbox is hidden or disabled once the material's
 * application limit is used up, which compares the maximum apply number with the counts already
 * applied and billed. A maximum of -1 is treated as no limit. A value below -1 is a limit stored
 * as a negative number and is compared by its absolute value. Groups are expanded automatically
 * until the user taps a group name.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.ui.material.MaterialListFragment;
import com.valtefen.zztx.ui.material.MaterialRecordActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MaterialListAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "MaterialListAdapter";

    private Context mContext;

    /**
     * This is the adapter's own copy of the categories; addAll and clear change only this copy.
     */
    private ArrayList<MaterialCategory> mList;
    /**
     * The selected groups and selected materials are shared by reference with the caller, so
     * changes made here are visible to the fragment.
     */
    private ArrayList<MaterialCategory> mSelectedGroup;
    private Customer mCustomer;
    private Resources rs;
    private LayoutInflater mInflater;
    private int mListType;
    /**
     * Holds the holder of the row currently being bound. setMaterialName and isCantApply read this
     * field, so they must run after getChildView has assigned it.
     */
    private ChildViewHolder mChildViewHolder;
    private GroupViewHolder mGroupViewHolder;
    private MaterialListFragment mFragment;
    private boolean isOnClick;

    private DecimalFormat dFormat = new DecimalFormat("0.####");
    private ArrayList<Material> mSelectedList;
    private Button btnMaterialApply;

    public MaterialListAdapter(MaterialListFragment mFragment, List<MaterialCategory> mList, int type, Context context, Customer customer, ArrayList<Material> mSelectedList, Button btnMaterialApply, ArrayList<MaterialCategory> mSelectedGroup) {
        this.mFragment = mFragment;
        this.rs = mFragment.getResources();
        // A null list becomes an empty list, so getGroupCount returns 0 instead of throwing.
        this.mList = (mList != null) ? new ArrayList<>(mList) : new ArrayList<MaterialCategory>(0);
        this.mListType = type;
        this.mContext = context;
        this.mCustomer = customer;
        mInflater = LayoutInflater.from(mFragment.getActivity());
        // The format string is used to append the sale unit or unit after the spec in each child
        // row.
        materialSpecUnitFormat = mFragment.getString(R.string.material_apply_unit_format);
        this.mSelectedList = mSelectedList;
        this.btnMaterialApply = btnMaterialApply;
        this.mSelectedGroup = mSelectedGroup;
    }

    public void addAll(List<MaterialCategory> data) {
        mList.addAll(data);
    }

    public void clear() {
        mList.clear();
    }


    @Override
    public Material getChild(int groupPosition, int childPosition) {
        MaterialCategory mc = getGroup(groupPosition);
        // This assumes the category has material data; unlike getChildrenCount, a null list is not
        // handled here.
        return mc.getMaterialData().get(childPosition);
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        MaterialCategory mc = getGroup(groupPosition);
        List<Material> materialData = mc.getMaterialData();
        return materialData != null ? materialData.size() : 0;
    }

    public ArrayList<MaterialCategory> getData() {
        return mList;
    }

    @Override
    public MaterialCategory getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    private String materialSpecUnitFormat;

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {

        // The group holder stores itself as the view's tag in its own constructor, so a recycled
        // view can be cast back here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_material_group_item, parent, false);
            mGroupViewHolder = new GroupViewHolder(convertView);
        } else {
            mGroupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final MaterialCategory materialCategory = getGroup(groupPosition);
        String materialClassName = materialCategory.getMaterialClassName();
        if (TextUtils.isEmpty(materialClassName)) {
            materialClassName = materialCategory.getArea();
        }

        mGroupViewHolder.tvMaterialCategoryName.setText(materialClassName);
        // The holder keeps the position, expanded state and list view so its name click listener
        // can expand or collapse the right group.
        mGroupViewHolder.groupPosition = groupPosition;
        mGroupViewHolder.isExpanded = isExpanded;
        mGroupViewHolder.parent = (ExpandableListView) parent;

        // 未手动点击分组时，默认展开
        if (!mGroupViewHolder.isClick && !isExpanded) {
            // This expands a collapsed group during binding until that holder's name has been
            // tapped once. After that, the user's choice of expand or collapse is kept.
            mFragment.expandGroup(groupPosition);
        }

        //全选按钮点击
        mGroupViewHolder.cbSelectAll.setOnCheckedChangeListener(null);
        // The old listener is removed first so that setting the stored check state does not
        // trigger the select-all logic below.
        mGroupViewHolder.cbSelectAll.setChecked(materialCategory.isCheck());
        mGroupViewHolder.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getGroup(groupPosition).setCheck(isChecked);
                List<Material> childData = getGroup(groupPosition).getMaterialData();
                if (childData == null) childData = new ArrayList<Material>(0);
                if (isChecked) {
                    for (int i = 0; i < childData.size(); i++) {
                        Material child = getChild(groupPosition, i);
                        double maxApplyNum = child.getMaxApplyNum();
                        // Both values start at 1, so a material whose maximum is exactly -1 (no
                        // limit), or whose list type is -1, always passes the limit checks.
                        double remainingNum = 1;
                        double limitNum = 1;
                        if (maxApplyNum < -1) {
                            // A maximum below -1 is treated as a limit by its absolute value. For
                            // example, a maximum of -5 with 5 already applied gives limitNum 0, so
                            // the material is not added.
                            limitNum = Math.abs(child.getMaxApplyNum()) - Math.abs(child.getPhoneNum());
                            remainingNum = Math.abs(child.getMaxApplyNum()) - Math.abs(child.getBillNum());
                        } else if (child.getMaxApplyNum() > -1) {
                            if (child.getListType() != -1) {
                                limitNum = child.getMaxApplyNum() - child.getPhoneNum();
                                remainingNum = (child.getMaxApplyNum() - child.getBillNum());
                            }
                        }

                        // This is true only for a deleted or inactive material when the adapter's
                        // list type is -1; such materials are never selected.
                        boolean notDeleteOrActive = (child.isDelete() || !child.isActive()) && mListType == -1;

                        //判断没有删除  没有添加
                        if (!notDeleteOrActive && !mSelectedList.contains(child) && limitNum > 0 && !(remainingNum <= 0 && (mListType == 1 || mListType == 0))) {
                            mSelectedList.add(child);
                            MaterialCategory materialCategory1 = mList.get(groupPosition);
                            Material material = materialCategory1.getMaterialData().get(i);
                            material.setChecked(true);
                        }
                    }
                    notifyDataSetChanged();
                    // Checking a group always enables the apply button, even if no material in the
                    // group could be added.
                    btnMaterialApply.setEnabled(true);
                } else {
                    if (!isChecked) {
                        for (int i = 0; i < childData.size(); i++) {
                            Material child = getChild(groupPosition, i);
                            // When a group is unchecked, a material is cleared if it was selected
                            // or still has limit left. For example, a maximum of -1 with 0 applied
                            // gives limitNum 1, so it is cleared even though it was never in the
                            // list.
                            double limitNum = Math.abs(child.getMaxApplyNum()) - Math.abs(child.getPhoneNum());
                            if (mSelectedList.contains(child) || limitNum > 0) {
                                mSelectedList.remove(child);
                                mList.get(groupPosition).getMaterialData().get(i).setChecked(false);
                            }
                        }
                        notifyDataSetChanged();
                        // After unchecking, the button stays enabled only while materials from
                        // other groups remain selected.
                        btnMaterialApply.setEnabled(!mSelectedList.isEmpty());
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_material_child_item, parent, false);
            mChildViewHolder = new ChildViewHolder();
            mChildViewHolder.tvMaterialName = (TextView) convertView.findViewById(R.id.tv_material_name);
            mChildViewHolder.tvMaterialSpecUnit = (TextView) convertView.findViewById(R.id.tv_material_spec_unit);
            mChildViewHolder.cbtnMaterial = (CheckBox) convertView.findViewById(R.id.cbtn_material);
            mChildViewHolder.tvLimitAmount = (TextView) convertView.findViewById(R.id.tv_limit_amount);
            mChildViewHolder.tvAlreadyApplied = (TextView) convertView.findViewById(R.id.tv_already_applied);
            mChildViewHolder.tvBillCount = (TextView) convertView.findViewById(R.id.tv_bill_count);
            mChildViewHolder.tvSettleAmount = (TextView) convertView.findViewById(R.id.tv_settle_amount);
            mChildViewHolder.ivNoChoice = (ImageView) convertView.findViewById(R.id.iv_no_choice);
            convertView.setTag(mChildViewHolder);
            // The limit and settle amount fields are hidden for list type -1. This is set only
            // when the view is inflated, because the list type is fixed when the adapter is
            // constructed.
            int visibility = mListType == -1 ? View.GONE : View.VISIBLE;
            mChildViewHolder.tvLimitAmount.setVisibility(visibility);
            mChildViewHolder.tvSettleAmount.setVisibility(visibility);
        } else {
            mChildViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final Material child = getChild(groupPosition, childPosition);
        double alreadyApplied = child.getPhoneNum();
        double maxApplyNum = child.getMaxApplyNum();

        mChildViewHolder.tvAlreadyApplied.setText(String.format(rs.getString(R.string.format_already_applied), dFormat.format(alreadyApplied)));
        mChildViewHolder.tvBillCount.setText(String.format(rs.getString(R.string.format_apply_count), dFormat.format(child.getBillNum())));
        mChildViewHolder.tvSettleAmount.setText("结算量 " + dFormat.format(child.getJSNum()));

        // A maximum of exactly -1, or a list type of -1, is shown as unlimited. Otherwise the raw
        // maximum is shown, so a negative limit such as -5 is printed as "限制 -5".
        if (maxApplyNum == -1 || child.getListType() == -1)
            mChildViewHolder.tvLimitAmount.setText("无限制");
        else {
            String limitAmount = "限制 " + dFormat.format(maxApplyNum);
            mChildViewHolder.tvLimitAmount.setText(limitAmount);
        }

        StringBuilder sbSpecUnit = new StringBuilder();

        if (!TextUtils.isEmpty(child.getSpec())) {
            sbSpecUnit.append(child.getSpec());
        }

        // The sale unit takes priority; the basic unit is appended only when there is no sale
        // unit.
        if (!TextUtils.isEmpty(child.getSaleUnit())) {
            sbSpecUnit.append(String.format(materialSpecUnitFormat, child.getSaleUnit()));
        } else if (!TextUtils.isEmpty(child.getUnit())) {
            sbSpecUnit.append(String.format(materialSpecUnitFormat, child.getUnit()));
        }
        mChildViewHolder.tvMaterialSpecUnit.setText(sbSpecUnit);

        // The checkbox shows the material's own checked flag, which the group select-all handler
        // also updates.
        mChildViewHolder.cbtnMaterial.setChecked(child.isChecked());

        // Paint flags are reset to 0 here, so a recycled row that was underlined for an earlier
        // material loses its underline.
        if (alreadyApplied == 0) {
            mChildViewHolder.tvAlreadyApplied.setTextColor(ContextCompat.getColor(mContext, R.color.form_summary));
            mChildViewHolder.tvAlreadyApplied.getPaint().setFlags(0);
            mChildViewHolder.tvAlreadyApplied.getPaint().setAntiAlias(true);
        } else {
            mChildViewHolder.tvAlreadyApplied.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            mChildViewHolder.tvAlreadyApplied.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            mChildViewHolder.tvAlreadyApplied.getPaint().setAntiAlias(true);
            mChildViewHolder.tvAlreadyApplied.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The child is looked up again by position when the user taps. The listener
                    // stays on a recycled row even after a material with zero applied is bound to
                    // it, so the zero check below stops a record screen from opening for nothing.
                    Material child = getChild(groupPosition, childPosition);
                    //已申领数量为零 不显示已申领记录
                    if (child.getPhoneNum() == 0) return;
                    Intent intent = MaterialRecordActivity.newIntent(mContext, mCustomer.getIntentCustomerId(), child);
                    mContext.startActivity(intent);
                }
            });
        }
        // This must run after mChildViewHolder is assigned above, because it and isCantApply write
        // to that shared holder.
        setMaterialName(child);
        return convertView;
    }

    private void setMaterialName(Material child) {
        // The doubles are converted through their decimal strings so that values such as 5.0 and
        // 5.0 compare exactly. compareTo ignores scale, so 5.0 and 5.00 are also equal.
        BigDecimal maxApplyNumBig = new BigDecimal(Double.toString(child.getMaxApplyNum()));
        BigDecimal phoneNumBig = new BigDecimal(Double.toString(child.getPhoneNum()));
        SpannableStringBuilder areaSb = new SpannableStringBuilder()
                .append(child.getMaterialName())
                .append(TextUtils.isEmpty(child.getArea()) ? "" : String.format("【%s】", child.getArea()));


        if (child.getListType() != -1) {

            // When the non-negative limit equals the amount already applied, the checkbox is
            // replaced with the "no choice" icon.
            if (child.getMaxApplyNum() > -1 && maxApplyNumBig.compareTo(phoneNumBig) == 0) {
                mChildViewHolder.cbtnMaterial.setVisibility(View.INVISIBLE);
                mChildViewHolder.ivNoChoice.setVisibility(View.VISIBLE);
            } else {
                mChildViewHolder.cbtnMaterial.setVisibility(View.VISIBLE);
                mChildViewHolder.ivNoChoice.setVisibility(View.GONE);
            }
            // Negative limits are compared by absolute value. For example, -5 with 3 applied and 5
            // billed gives 2 and 0, so the checkbox is hidden because the billed count has reached
            // the limit.
            if (child.getMaxApplyNum() < -1) {
                if ((Math.abs(child.getMaxApplyNum()) - Math.abs(child.getPhoneNum())) <= 0 || (Math.abs(child.getMaxApplyNum()) - Math.abs(child.getBillNum())) <= 0) {
                    mChildViewHolder.cbtnMaterial.setVisibility(View.INVISIBLE);
                    mChildViewHolder.ivNoChoice.setVisibility(View.VISIBLE);
                }
            } else if (child.getMaxApplyNum() > -1) {
                if ((child.getMaxApplyNum() - child.getPhoneNum()) <= 0 || (child.getMaxApplyNum() - child.getBillNum()) <= 0) {
                    mChildViewHolder.cbtnMaterial.setVisibility(View.INVISIBLE);
                    mChildViewHolder.ivNoChoice.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // For list type -1 the limits are not checked at all; only the deleted and disabled
            // flags decide whether a row can be picked, and a red tag is added after the name.
            if (child.isDelete()) {
                SpannableString sp = new SpannableString("已删除");
                sp.setSpan(new ForegroundColorSpan(Color.RED)
                        , 0, sp.length()
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                areaSb.append("(").append(sp).append(")");
                mChildViewHolder.cbtnMaterial.setVisibility(View.INVISIBLE);
                mChildViewHolder.ivNoChoice.setVisibility(View.VISIBLE);
            } else {
                mChildViewHolder.cbtnMaterial.setVisibility(View.VISIBLE);
                mChildViewHolder.ivNoChoice.setVisibility(View.GONE);
                if (child.isActive()) {
                    mChildViewHolder.cbtnMaterial.setVisibility(View.VISIBLE);
                    mChildViewHolder.ivNoChoice.setVisibility(View.GONE);
                } else {
                    mChildViewHolder.cbtnMaterial.setVisibility(View.INVISIBLE);
                    mChildViewHolder.ivNoChoice.setVisibility(View.VISIBLE);
                    SpannableString sp = new SpannableString("已禁用");
                    sp.setSpan(new ForegroundColorSpan(Color.RED)
                            , 0, sp.length()
                            , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaSb.append("(").append(sp).append(")");
                }
            }
        }

        mChildViewHolder.tvMaterialName.setText(areaSb);
        // This runs last, so it can disable the checkbox and show the icon even after the branches
        // above made the checkbox visible.
        isCantApply(child);
    }

    private void isCantApply(Material materialObject) {

        Double maxApplyNum = materialObject.getMaxApplyNum();
        Double phoneNum = materialObject.getPhoneNum();
        // This applies only to negative limits other than -1. For example, a maximum of -3 with 2
        // applied leaves 1 and enables the checkbox, while 3 applied leaves 0 and disables it.
        if (maxApplyNum < 0 && maxApplyNum != -1 && Math.abs(maxApplyNum) - Math.abs(phoneNum) <= 0) {
            mChildViewHolder.cbtnMaterial.setEnabled(false);
            mChildViewHolder.ivNoChoice.setVisibility(View.VISIBLE);
        } else {
            mChildViewHolder.cbtnMaterial.setEnabled(true);
        }
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, and hasStableIds returns false, so the list does not rely on
        // them to track items across data changes.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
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

        TextView tvMaterialCategoryName;
        CheckBox cbSelectAll;
        boolean isExpanded;
        int groupPosition;
        ExpandableListView parent;
        /**
         * This stays false until the user taps this holder's group name; getGroupView checks it to
         * decide whether to auto-expand.
         */
        boolean isClick = false;

        public GroupViewHolder(View itemView) {
            tvMaterialCategoryName = (TextView) itemView.findViewById(R.id.tv_material_category_name);
            cbSelectAll = (CheckBox) itemView.findViewById(R.id.cb_material_group);

            tvMaterialCategoryName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isClick = true;
                    if (!isExpanded) {
                        // The expand is animated, while the collapse below is not.
                        parent.expandGroup(groupPosition, true);
                    } else {
                        parent.collapseGroup(groupPosition);
                    }
                }
            });

            // The holder is stored as the tag here, so getGroupView only needs getTag when it
            // reuses a view.
            itemView.setTag(this);
        }
    }

    static class ChildViewHolder {
        TextView tvMaterialName;
        TextView tvMaterialSpecUnit;
        TextView tvLimitAmount;
        TextView tvAlreadyApplied;
        CheckBox cbtnMaterial;
        //单据数量
        TextView tvBillCount;
        TextView tvSettleAmount;
        ImageView ivNoChoice;
    }

}
