/*
 * Shows one RecyclerView row per payment bill item, with its name and its payable, paid and unpaid
 * amounts. All three amounts are formatted with a single currency DecimalFormat that the adapter
 * creates once. The holder only looks up the views, and rows take no clicks.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.PaymentBillInfo;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PaymentBillInfoAdapter extends BaseRecyclerViewAdapter<PaymentBillInfo, PaymentBillInfoAdapter.PayViewHolder> {
    private DecimalFormat decimalFormat;

    public PaymentBillInfoAdapter(Context context, ArrayList<PaymentBillInfo> list) {
        super(context, list);
        // The quoted part is a literal "¥ " prefix, followed by grouping by thousands and exactly
        // two decimals. For example, 1234.5 formats as "¥ 1,234.50" and 0 as "¥ 0.00".
        decimalFormat = new DecimalFormat("'¥ ',##0.00");
    }

    @Override
    public PayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayViewHolder(inflate(R.layout.list_payment_bill_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PayViewHolder holder, int position) {
        PaymentBillInfo item = getItem(position);
        holder.tvTitle.setText(item.getItemName());
        holder.tvPayableAmount.setText(decimalFormat.format(item.getPayableAmount()));
        holder.tvPaidAmount.setText(decimalFormat.format(item.getPaidAmount()));
        holder.tvUnpaidAmount.setText(decimalFormat.format(item.getUnpaidAmount()));
    }

    /**
     * A plain holder with no click handling; it only caches the four text views.
     */
    static class PayViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPayableAmount;
        TextView tvPaidAmount;
        TextView tvUnpaidAmount;

        public PayViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPayableAmount = (TextView) itemView.findViewById(R.id.tv_payable_amount);
            tvPaidAmount = (TextView) itemView.findViewById(R.id.tv_paid_amount);
            tvUnpaidAmount = (TextView) itemView.findViewById(R.id.tv_unpaid_amount);
        }
    }
}
