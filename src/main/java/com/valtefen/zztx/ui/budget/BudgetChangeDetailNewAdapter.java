/*
 * Binds one budget change detail row per item into a data-bound list item layout.
 * onCreateViewHolder inflates the binding and wraps it in a BCDNHolder. onBindViewHolder fetches
 * the bean by position and fills every field. Text goes through formateStr, money through a
 * currency DecimalFormat and the detail type through getType.
 */
package com.valtefen.zztx.ui.budget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListBudgetChangeDetailItemBinding;
import com.valtefen.zztx.entity.BudgetChangeDetailBean;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class BudgetChangeDetailNewAdapter extends BaseRecyclerViewAdapter<BudgetChangeDetailBean, BudgetChangeDetailNewAdapter.BCDNHolder> {

    public BudgetChangeDetailNewAdapter(Context context, List<? extends BudgetChangeDetailBean> list) {
        super(context, list);
    }

    @Override
    public BCDNHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListBudgetChangeDetailItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.list_budget_change_detail_item, parent, false);
        return new BCDNHolder(binding);
    }

    @Override
    public void onBindViewHolder(BCDNHolder holder, int position) {
        BudgetChangeDetailBean bean = getItem(position);
        ListBudgetChangeDetailItemBinding binding = holder.getBinding();
        // The pattern puts the ¥ sign and a space before a grouped amount with two fixed decimals,
        // so 1234.5 shows as "¥ 1,234.50" and 0 shows as "¥ 0.00". A new formatter is built on
        // every bind.
        DecimalFormat decimalFormat = new DecimalFormat("¥ ,##0.00");
        binding.tvMaterialName.setText(formateStr(bean.getSourceName()));
        binding.tvState.setText(getType(bean.getDetailType()));
        binding.tvMoneyRed.setText(decimalFormat.format(bean.getChgYSMoney()));
        binding.tvBrandName.setText(formateStr(bean.getSourceBrandCategory()));
        binding.tvAreaName.setText(formateStr(bean.getArea()));
        binding.tvSpecification.setText(formateStr(bean.getSourceSpec()));
        binding.tvUnit.setText(formateStr(bean.getSourceUnit()));
        binding.tvUnivalenceBefore.setText(decimalFormat.format(bean.getOriginalComprePrice()));
        binding.tvUnivalenceAf.setText(decimalFormat.format(bean.getNewComprePrice()));
        // Concatenating with an empty string gives the count's default Java string form, with no
        // grouping or currency formatting, unlike the money fields.
        binding.tvCountBefore.setText(bean.getOriginalNum() + "");
        binding.tvCountAfter.setText(bean.getNewNum() + "");
        binding.tvStandardCountBefore.setText(bean.getOriginalStandardNum() + "");
        binding.tvStandardCountAfter.setText(bean.getNewStandardNum() + "");
        binding.tvUpgradePriceBefore.setText(decimalFormat.format(bean.getOriginalUpgradePrice()));
        binding.tvUpgradePriceAf.setText(decimalFormat.format(bean.getNewUpgradePrice()));
        binding.tvMoneyBefore.setText(decimalFormat.format(bean.getOriginalYSMoney()));
        binding.tvMoneyAfter.setText(decimalFormat.format(bean.getNewYSMoney()));
    }

    private String formateStr(String str) {
        // Maps both null and "" to "", so setText never receives null from these fields.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Codes 1, 2 and 3 have their own labels; every other value, including 0 and negatives, gets
     * the default label. Type 2 is the one the detail fragment moves onto its own tab.
     */
    private String getType(int type) {
        switch (type) {
            case 1:
                return "材料";
            case 2:
                return "费用";
            case 3:
                return "定额包";
            default:
                return "定额";
        }
    }

    /**
     * Holds the row's generated binding so onBindViewHolder can reach the view fields directly,
     * without findViewById.
     */
    public class BCDNHolder extends RecyclerView.ViewHolder {
        ListBudgetChangeDetailItemBinding binding;

        public BCDNHolder(ListBudgetChangeDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ListBudgetChangeDetailItemBinding getBinding() {
            return binding;
        }
    }
}
