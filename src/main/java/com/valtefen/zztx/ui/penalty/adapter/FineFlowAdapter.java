/*
 * Fills a list with FineFlow entries, one data-bound row each, whose only shown text is the
 * entry's definition name. Each holder keeps the binding it was created with, so binding a row
 * reuses that object and needs no view lookups.
 */
package com.valtefen.zztx.ui.penalty.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListFineFlowItemBinding;
import com.valtefen.zztx.entity.FineFlow;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class FineFlowAdapter extends BaseRecyclerViewAdapter<FineFlow,FineFlowAdapter.FineFlowViewHolder> {
    public FineFlowAdapter(Context context, List<? extends FineFlow> data) {
        super(context, data);
    }

    @Override
    public FineFlowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to the parent; the parent is passed only so the
        // row's layout parameters can be built.
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_fine_flow_item, parent, false);
        return new FineFlowViewHolder(binding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(FineFlowViewHolder holder, int position) {
        // The cast holds because every holder comes from list_fine_flow_item, whose generated
        // binding class is ListFineFlowItemBinding.
        ListFineFlowItemBinding binding = (ListFineFlowItemBinding) holder.binding;
        FineFlow fineFlow=getItem(position);
        // A null item leaves a recycled row showing the text it had before.
        if (fineFlow!=null) {
            binding.tvContent.setText(fineFlow.getDefinitionName());
        }
    }

    static class FineFlowViewHolder extends BaseViewHolder {
        ViewDataBinding binding;

        public FineFlowViewHolder(ViewDataBinding binding, OnItemClickListener listener) {
            super(binding.getRoot(), listener);
            this.binding = binding;
        }
    }
}
