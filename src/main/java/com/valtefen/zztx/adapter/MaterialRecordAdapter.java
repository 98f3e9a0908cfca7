/*
 * Binds material records to rows, using the inflater and item lookup inherited from
 * AppBaseAdapter. A flag chooses between two count displays: apply and actual quantities for
 * special materials, or the budget quantity otherwise. Each row also shows its 1-based index and
 * its creation date.
 */
package com.valtefen.zztx.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialRecord;
import com.valtefen.zztx.ui.material.MaterialRecordActivity;
import com.valtefen.zztx.util.DateUtil;

import java.util.ArrayList;

public class MaterialRecordAdapter extends AppBaseAdapter<MaterialRecord> {


	/**
	 * Read on each bind; after changing it, call notifyDataSetChanged so rows already shown are
	 * bound again.
	 */
	private boolean isSpecialMaterial;//特殊的材料标志
	public MaterialRecordAdapter(MaterialRecordActivity activity, ArrayList<MaterialRecord> data) {
		super(activity, data);

	}

	public void setSpecialMaterial(boolean isSpecialMaterial) {
		this.isSpecialMaterial = isSpecialMaterial;
	}

	private static class ViewHolder {
		TextView tvOrder, tvTime, tvBudgetCount, tvApplyCount, tvBillCount;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder ;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_matertial_record_item, parent, false);

			viewHolder.tvOrder = convertView.findViewById(R.id.tv_order);
			viewHolder.tvTime = convertView.findViewById(R.id.tv_time);
			viewHolder.tvApplyCount = convertView.findViewById(R.id.tv_apply_count);
			viewHolder.tvBillCount = convertView.findViewById(R.id.tv_bill_count);
			viewHolder.tvBudgetCount = convertView.findViewById(R.id.tv_budget_count);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		MaterialRecord entity = getItem(position);

		// Special materials hide the budget column and show apply and actual quantities; other
		// materials hide those two and show only the sale number as the budget.
		if (isSpecialMaterial) {
			viewHolder.tvBudgetCount.setVisibility(View.GONE);
			String applyCount = "" + entity.getApplyQuantity();
			String billCount = "" + entity.getActualQuantity();

			viewHolder.tvApplyCount.setText(applyCount);
			viewHolder.tvBillCount.setText(billCount);

		} else {
			viewHolder.tvApplyCount.setVisibility(View.GONE);
			viewHolder.tvBillCount.setVisibility(View.GONE);
			String budgetCount = "" + entity.getSaleNum();

			viewHolder.tvBudgetCount.setText(budgetCount);
		}


		// Positions are 0-based, so the first row is shown as "1".
		String order = "" + (position + 1);
		viewHolder.tvOrder.setText(order);

		// The creation date is shown as yyyy-MM-dd.
		viewHolder.tvTime.setText(DateUtil.getDateString("yyyy-MM-dd", entity.getCreateDate()));

		return convertView;
	}

}
