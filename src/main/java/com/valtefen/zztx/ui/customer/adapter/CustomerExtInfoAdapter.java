/*
 * Shows customer extension info as RecyclerView rows with a title and a value, using one
 * data-bound layout per row. onCreateViewHolder inflates the binding and wraps it in an
 * ExtViewHolder. onBindViewHolder passes the item at that position to the holder, which fills both
 * text views.
 */
package com.valtefen.zztx.ui.customer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.LayoutCustomerBasicInfoItemBinding;
import com.valtefen.zztx.entity.CustomerExtInfo;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class CustomerExtInfoAdapter extends BaseRecyclerViewAdapter<CustomerExtInfo, CustomerExtInfoAdapter.ExtViewHolder> {
    public CustomerExtInfoAdapter(Context context, List<? extends CustomerExtInfo> data) {
        super(context, data);
    }

    @Override
    public ExtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout's root layout parameters are not applied at inflation.
        LayoutCustomerBasicInfoItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_customer_basic_info_item, null, false);
        ExtViewHolder holder = new ExtViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ExtViewHolder holder, int position) {
        holder.onBind(getContext(), getItem(position));
    }


    /**
     * Keeps the row's binding so binding can set text without looking up views.
     */
    static class ExtViewHolder extends BaseViewHolder {
        LayoutCustomerBasicInfoItemBinding binding;

        public ExtViewHolder(LayoutCustomerBasicInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void onBind(Context context, CustomerExtInfo extInfo) {
            // A null item is skipped, and the row keeps whatever text it already showed.
            if (extInfo != null) {
                binding.tvContentItem.setText(extInfo.getValue());
                binding.tvTitleItem.setText(extInfo.getTitle());
            }
        }
    }
}
