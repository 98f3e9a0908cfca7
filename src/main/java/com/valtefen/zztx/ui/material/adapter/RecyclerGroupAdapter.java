/*
 * Shows the single selected material category as one group row that holds a nested list driven by
 * RecyclerChildAdapter. The constructor keeps only the selected category. Binding builds a fresh
 * child adapter over that category's materials and makes the header tap collapse or expand every
 * child. It relays the select-all checkbox and each child checkbox through AllCheck, tagged with
 * the stored group index. The select-all checkbox and the no-choice image come from the caller
 * rather than from the inflated row.
 */
package com.valtefen.zztx.ui.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;

import java.util.List;

/**
 * 材料列表的父控件
 */

public class RecyclerGroupAdapter extends RecyclerView.Adapter<RecyclerGroupAdapter.GroupHolder> {

    private MaterialCategory category;
    private Context context;
    private RecyclerChildAdapter adapter;
    private CheckBox cbSelectAll;
    private ImageView ivNoChoice;

    /**
     * Index of the selected category in the constructor's list, or -1 if none is selected; it is
     * passed to every callback.
     */
    private int mGroupPos = -1;
    private AllCheck mCallBack;
    private Customer mCustomer;

    public RecyclerGroupAdapter(List<MaterialCategory> mList, Context context, Customer customer, CheckBox cbSelectAll, ImageView ivNoChoice) {
        this.context = context;
        this.mCustomer = customer;
        this.cbSelectAll = cbSelectAll;
        this.ivNoChoice = ivNoChoice;
        // Later selected entries overwrite earlier ones, so the last selected category wins.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelected()) {
                category = mList.get(i);
                this.mGroupPos = i;
            }
        }
    }

    /**
     * Returns the child adapter from the most recent bind; it is null before the first bind.
     */
    public RecyclerChildAdapter getmAdapter() {
        return adapter;
    }

    @Override
    public RecyclerGroupAdapter.GroupHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_material_group_item, null);
        return new GroupHolder(view, context, cbSelectAll);
    }

    @Override
    public void onBindViewHolder(final GroupHolder holder, int position) {
        holder.setIsRecyclable(false);
        //实例化子控件适配器
        holder.adapter = new RecyclerChildAdapter(context, category.getMaterialData(), mCustomer);
        adapter = holder.adapter;
        holder.groupRecyclerView.setAdapter(holder.adapter);

        // Falls back to the area when the class name is null.
        String areaName = category.getMaterialClassName() == null ? category.getArea() : category.getMaterialClassName();
        holder.tvMaterialCategoryName.setText(areaName);
        holder.cbSelectAll.setChecked(category.isCheck());

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the visibility flag of every material, which the child adapter reads to
                // collapse or expand each row.
                for (int i = 0; i < category.getMaterialData().size(); i++) {
                    category.getMaterialData().get(i).setVisiable(!category.getMaterialData().get(i).isVisiable());
                    holder.adapter.notifyDataSetChanged();
                }
            }
        });

        holder.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    mCallBack.OnCheckListener(isChecked, mGroupPos);
                }
            }
        });
        holder.adapter.setmCallBack(new RecyclerChildAdapter.AllCheck() {
            @Override
            public void OnCheckListener(boolean isCheck, int childPos) {
                if (mCallBack != null) {
                    mCallBack.OnItemCheckListener(isCheck, mGroupPos, childPos);
                }
            }
        });

        //判断什么时候全选和不选
        if (allChildCanUse(position) <= 0) {
            holder.cbSelectAll.setVisibility(View.GONE);
            ivNoChoice.setVisibility(View.VISIBLE);
        } else {
            holder.cbSelectAll.setVisibility(View.VISIBLE);
            ivNoChoice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // At most one row: the selected category, or nothing when none was selected.
        return category == null ? 0 : 1;
    }

    public void setmCallBack(AllCheck allCheck) {
        this.mCallBack = allCheck;
    }

    /**
     * 返回当前组中子项的数量
     */
    private int allChildCanUse(int groupPosition) {
        // The count goes up once per material whatever its limit or type, so the result equals the
        // list size.
        int count = 0;
        for (Material material : category.getMaterialData()) {
            if (material.getMaxApplyNum() != -1) {
                material.getListType();
            }
            count++;
        }
        return count;
    }

    /**
     * Returns whichever argument has the larger magnitude, keeping its sign.
     */
    private double getMaxAbsNum(double d1, double d2) {
        return Math.abs(d1) > Math.abs(d2) ? d1 : d2;
    }

    /**
     * 接口回调，是否全部选中
     */
    public interface AllCheck {
        /**
         * Called for the select-all checkbox; OnItemCheckListener carries a child's toggle with
         * both group and child positions.
         */
        void OnCheckListener(boolean isAllcheck, int GroupPos);

        void OnItemCheckListener(boolean isAllcheck, int groupPos, int itemPos);
    }

    public static class GroupHolder extends RecyclerView.ViewHolder {

        TextView tvMaterialCategoryName;
        RecyclerView groupRecyclerView;
        CheckBox cbSelectAll;
        RecyclerView.LayoutManager manager;
        RecyclerChildAdapter adapter;
        LinearLayout linearLayout;

        public GroupHolder(View itemView, Context context, CheckBox cbSelectAll) {
            super(itemView);
            this.tvMaterialCategoryName = itemView.findViewById(R.id.tv_material_category_name);
            // The checkbox is the caller's view and is not looked up in itemView, so every holder
            // shares that one checkbox.
            this.cbSelectAll = cbSelectAll;
            this.groupRecyclerView = itemView.findViewById(R.id.rv_group);
            this.linearLayout = itemView.findViewById(R.id.ll_group);
            this.manager = new LinearLayoutManager(context);
            groupRecyclerView.setLayoutManager(manager);
        }
    }
}
