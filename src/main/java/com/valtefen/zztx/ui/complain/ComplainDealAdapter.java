/*
 * Fills RecyclerView rows from complaint handling log entries. onCreateViewHolder inflates
 * list_complain_deal_item through data binding and stores the binding in the holder.
 * onBindViewHolder casts that binding back to ListComplainDealItemBinding and fills the time,
 * handler name and description views for the entry at the given position.
 */
package com.valtefen.zztx.ui.complain;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListComplainDealItemBinding;
import com.valtefen.zztx.entity.ComPlainChatlogs;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.List;

public class ComplainDealAdapter extends BaseRecyclerViewAdapter<ComPlainChatlogs, ComplainDealAdapter.CompPlainViewHolder> {

    public ComplainDealAdapter(Context context, List<? extends ComPlainChatlogs> data) {
        super(context, data);
    }

    @Override
    public CompPlainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_complain_deal_item, parent, false);
        return new CompPlainViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CompPlainViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder always inflates list_complain_deal_item;
        // inflating another layout there would make it throw ClassCastException.
        ListComplainDealItemBinding dealItemBinding = (ListComplainDealItemBinding) holder.binding;
        ComPlainChatlogs chatlogs = getItem(position);
        // The pattern gives year-month-day and a 24-hour hours:minutes time in the device's
        // default time zone; a new formatter is made on every bind.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // With a null date, the time view is cleared.
        if(chatlogs.getCreateDate() != null) {
            dealItemBinding.tvDealTime.setText(formatter.format(chatlogs.getCreateDate()));
        } else {
            dealItemBinding.tvDealTime.setText("");
        }
        dealItemBinding.tvDealPerson.setText(chatlogs.getCreateUserName());
        dealItemBinding.tvDescripe.setText(chatlogs.getContent());
    }

    static class CompPlainViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

        /**
         * The generic binding is kept so that onBindViewHolder can cast it to the generated row
         * type.
         */
        ViewDataBinding binding;

        public CompPlainViewHolder(ViewDataBinding binding) {
            // The binding's root view becomes the holder's item view.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
