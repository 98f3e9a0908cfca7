/*
 * Renders the list of budget changes, one row per BudgetChangeNewBean. Each row shows the bill
 * number, a status label, a date-and-creator line, the old and new total amounts, and the change
 * between them. BCNHoder looks up the row's text views once. onBindViewHolder fills them, using
 * getState for the status text and colour and getFormatedDate for the summary line.
 */
package com.valtefen.zztx.ui.budget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BudgetChangeNewBean;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class BudgetChangeNewAdapter extends BaseRecyclerViewAdapter<BudgetChangeNewBean, BudgetChangeNewAdapter.BCNHoder> {

    public BudgetChangeNewAdapter(Context context, List<? extends BudgetChangeNewBean> list) {
        super(context, list);
    }

    /**
     * Caches the six row views so each bind avoids repeated findViewById lookups.
     */
    class BCNHoder extends RecyclerView.ViewHolder {
        TextView tvId;
        TextView tvState;
        TextView tvDate;
        TextView tvPrice1;
        TextView tvPrice2;
        TextView tvPriceChange;

        public BCNHoder(View itemView) {
            super(itemView);
            tvId = (TextView) itemView.findViewById(R.id.tv_id);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date_name_item);
            tvPrice1 = (TextView) itemView.findViewById(R.id.tv_price_1);
            tvPrice2 = (TextView) itemView.findViewById(R.id.tv_price_2);
            tvPriceChange = (TextView) itemView.findViewById(R.id.tv_price_change);
        }
    }

    @Override
    public BCNHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.list_budget_change_new_item, parent, false);
        return new BCNHoder(view);
    }

    @Override
    public void onBindViewHolder(BCNHoder holder, int position) {
        BudgetChangeNewBean item = getItem(position);
        holder.tvId.setText(item.getBillNo());
        getState(holder.tvState, item.getStatus());
        holder.tvDate.setText(getFormatedDate(item));
        // Same pattern as the detail list: 1234.5 shows as "¥ 1,234.50".
        DecimalFormat decimalFormat = new DecimalFormat("¥ ,##0.00");
        holder.tvPrice1.setText(decimalFormat.format(item.getOldBudgetTotalAmount()));
        holder.tvPrice2.setText(decimalFormat.format(item.getNewBudgetTotalAmount()));
        // The difference new minus old picks the case. With old 1000 and new 1200, d = 200 and the
        // label shows "¥ 200.00" with pic_red_up_arrow. With new 800, d = -200, which is negated
        // so the label shows "¥ 200.00" with pic_green_down_arrow.
        double d = item.getNewBudgetTotalAmount() - item.getOldBudgetTotalAmount();
        // Exact comparison: the label is hidden only when both totals are equal as doubles. Every
        // branch sets visibility, so a recycled row never keeps the previous item's state.
        if (d == 0) {
            holder.tvPriceChange.setVisibility(View.GONE);
        } else if (d > 0) {
            holder.tvPriceChange.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.pic_red_up_arrow);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to the drawable's own minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvPriceChange.setCompoundDrawables(drawable, null, null, null);
            holder.tvPriceChange.setText(decimalFormat.format(d));
            holder.tvPriceChange.setTextColor(ContextCompat.getColor(getContext(), R.color.cff4c4c));
        } else {
            holder.tvPriceChange.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.pic_green_down_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvPriceChange.setCompoundDrawables(drawable, null, null, null);
            holder.tvPriceChange.setText(decimalFormat.format(-d));
            holder.tvPriceChange.setTextColor(ContextCompat.getColor(getContext(), R.color.c24b37e));
        }
    }

    /**
     * Builds the formatted create date, then the creator's name in square brackets, then the
     * change item count followed by 项.
     */
    private String getFormatedDate(BudgetChangeNewBean item) {
        return new StringBuffer().append(DateUtil.getDateYMD(item.getCreateDate()))
                .append(" [")
                .append(item.getCreateUserName())
                .append("] ")
                .append(item.getChgItemCount())
                .append("项").toString();
    }

    /**
     * Status 0 and 1 have their own text and colour; any other value, including negatives, falls
     * to the default text and colour.
     */
    private void getState(TextView tvState, int status) {
        switch (status) {
            case 0:
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.cb2b2b2));
                tvState.setText("已保存");
                break;
            case 1:
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.cff9d4c));
                tvState.setText("已提交");
                break;
            default:
                tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.c24b37e));
                tvState.setText("已审核");
                break;
        }
    }
}
