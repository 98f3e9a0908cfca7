/*
 * Shows a mixed list of receipt objects in a RecyclerView, where each element's runtime class
 * chooses its row. A bill shows a date, status and amount. A detail shows receivable, received and
 * unreceived amounts. A bill line item shows an optional remark. Any other element is shown as a
 * plain String title. getItemViewType maps the class to a type code, onCreateViewHolder maps that
 * code to a layout and holder, and onBindViewHolder checks the class again so the item and holder
 * are cast in matching pairs. All amounts share one currency format.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ReceiptBill;
import com.valtefen.zztx.entity.ReceiptBillItem;
import com.valtefen.zztx.entity.ReceiptDetail;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ReceiptBillInfoAdapter extends BaseRecyclerViewAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * A quoted currency prefix, then grouped digits with two decimals, so 1234.5 becomes "¥
     * 1,234.50".
     */
    private DecimalFormat decimalFormat=new DecimalFormat("'¥ ',##0.00");

    public ReceiptBillInfoAdapter(Context context, ArrayList<Object> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if(item instanceof ReceiptBill){
            return 0;
        } else if(item instanceof ReceiptDetail){
            return 1;
        } else if(item instanceof  ReceiptBillItem){
            return 2;
        } else {
            return 3;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 0:
                return new ReceiptBillHolder(inflate(R.layout.list_receipt_bill_item, parent, false));
            case 1:
                return new ReViewHolder(inflate(R.layout.list_receipt_bill_info_item, parent, false));
            // Type 3 rows reuse the bill layout, and only their title is filled in.
            case 3:
                return new ReceiptBillHolder(inflate(R.layout.list_receipt_bill_item, parent, false));
            case 2:
                return new ReceiptBillHolderItem(inflate(R.layout.list_receipt_bill_item_item, parent, false));
            // getItemViewType returns only 0 to 3, so this branch runs only for a type code from
            // elsewhere.
            default:
                return new ReceiptBillHolderItem(inflate(R.layout.list_receipt_bill_item_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item=getItem(position);
        // The branch order matches getItemViewType, so each holder cast matches the holder created
        // for the same type.
        if(item instanceof ReceiptDetail){
            ReceiptDetail detail=(ReceiptDetail) item;
            ReViewHolder viewHolder=(ReViewHolder) holder;
            viewHolder.tvTitle.setText(detail.getItemName());
            viewHolder.tvReceivableAmount.setText(decimalFormat.format(detail.getDueAmount()));
            viewHolder.tvReceivedAmount.setText(decimalFormat.format(detail.getReceivedAmount()));
            viewHolder.tvUnreceivedAmount.setText(decimalFormat.format(detail.getUnReceivedAmount()));
        } else if(item instanceof  ReceiptBill){
            ReceiptBill detail=(ReceiptBill) item;
            ReceiptBillHolder viewHolder=(ReceiptBillHolder) holder;

            SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
            // The title is the business date as yyyy-MM-dd with the status label appended
            // directly. For example, status 2 appends "(已审核)".
            viewHolder.tvTitle.setText(dateFormat.format(detail.getBusinessDate())+ getState(detail.getStatus()));
            viewHolder.tvMoney.setText(decimalFormat.format(detail.getRealAmount()));
        } else if(item instanceof  ReceiptBillItem){
            ReceiptBillItem billItem=(ReceiptBillItem) item;
            ReceiptBillHolderItem holderItem=(ReceiptBillHolderItem) holder;
            holderItem.tvTitle.setText(billItem.getSummary());
            holderItem.tvMoney.setText(decimalFormat.format(billItem.getAmount()));
            holderItem.tvRemark.setText(billItem.getRemark());
            // Empty or null remarks collapse the row. VISIBLE is set again so that a recycled
            // holder shows its remark.
            if(TextUtils.isEmpty(billItem.getRemark())){
                holderItem.tvRemark.setVisibility(View.GONE);
            } else {
                holderItem.tvRemark.setVisibility(View.VISIBLE);
            }
        }else {
            // Any element that is not one of the three receipt classes must be a String, because
            // the cast is unconditional.
            String s = (String) item;
            ReceiptBillHolder holderItem=(ReceiptBillHolder) holder;
            holderItem.tvTitle.setText(s);
        }
    }

    /**
     * Maps a status code to a bracketed label. Unknown codes give an empty string, so only the
     * date shows.
     */
    private String getState(int state){
        switch(state){
            case 0:
                return "(已保存)";
            case 1:
                return "(已提交)";
            case 2:
                return "(已审核)";
            default:
                return "";
        }
    }

    static class ReceiptBillHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMoney;

        public ReceiptBillHolder(View itemView) {
            super(itemView);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvMoney=itemView.findViewById(R.id.tv_money);
        }
    }

    static class ReViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle;
        TextView tvReceivableAmount;
        TextView tvReceivedAmount;
        TextView tvUnreceivedAmount;
        public ReViewHolder(View itemView) {
            super(itemView);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvReceivableAmount=itemView.findViewById(R.id.tv_receivable_amount);
            tvReceivedAmount=itemView.findViewById(R.id.tv_received_amount);
            tvUnreceivedAmount=itemView.findViewById(R.id.tv_unreceived_amount);
        }
    }

    /**
     * Extends the bill holder so the parent constructor looks up title and money. The item layout
     * must therefore also contain tv_title and tv_money.
     */
    static class ReceiptBillHolderItem extends ReceiptBillHolder{
        TextView tvRemark;
        public ReceiptBillHolderItem(View itemView) {
            super(itemView);
            tvRemark=itemView.findViewById(R.id.tv_remark);
        }
    }}
