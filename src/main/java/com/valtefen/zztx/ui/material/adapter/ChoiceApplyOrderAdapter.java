/*
 * Lists apply orders in a RecyclerView, one text row per order showing its name. Holders are built
 * from a data-bound layout. Click handling comes from the base adapter's listener, which is passed
 * to each holder.
 */
package com.valtefen.zztx.ui.material.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListChoiceApplyOrderItemBinding;
import com.valtefen.zztx.entity.ApplyOrderBean;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ChoiceApplyOrderAdapter extends BaseRecyclerViewAdapter<ApplyOrderBean, ChoiceApplyOrderAdapter.ApplyOrderViewHolder> {

    public ChoiceApplyOrderAdapter(Context context, List<? extends ApplyOrderBean> mList) {
        super(context, mList);
    }

    @Override
    public ApplyOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                getLayoutInflater(),
                R.layout.list_choice_apply_order_item, parent,
                false);
        // itemClickListener is inherited from the base adapter and is handed to each holder at
        // creation.
        return new ApplyOrderViewHolder(binding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(ApplyOrderViewHolder holder, int position) {
        ListChoiceApplyOrderItemBinding binding = (ListChoiceApplyOrderItemBinding) holder.binding;
        ApplyOrderBean item = getItem(position);
        // For a null item the text is not updated, so the row keeps whatever the holder last
        // displayed.
        if (item != null) {
            binding.tvContent.setText(item.getName());
        }
    }

    /**
     * Keeps the generic binding; onBindViewHolder casts it to the concrete binding type.
     */
    static class ApplyOrderViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

        ViewDataBinding binding;

        public ApplyOrderViewHolder(ViewDataBinding binding, OnItemClickListener listener) {
            super(binding.getRoot(), listener);
            this.binding = binding;
        }
    }
}
