/*
 * Lists customers and chooses what each row's address and state lines show from the URL of the
 * GroupItem the list was opened from. One click listener, the adapter itself, serves every detail
 * button. Each bind writes the row's position into the button's tag, and onClick reads it back to
 * open CustomerDetailActivity for that customer.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures.GroupItem;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.util.AppUtil;

import java.util.ArrayList;

public class MainCustomerListAdapter extends AppBaseAdapter<Customer>implements View.OnClickListener {

	private GroupItem mainItem;

	public MainCustomerListAdapter(final Context context, ArrayList<Customer> data, GroupItem mainItem) {

		super(context, data);
		this.mainItem = mainItem;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {

		final ViewHolder vh;
		if (convertView == null) {

			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_customer_item, parent, false);
			vh.tvCustomerName = (TextView) convertView.findViewById(R.id.tv_name);
			vh.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
			vh.tvCreateDate = (TextView) convertView.findViewById(R.id.tv_create_date);
			vh.btnDetail = convertView.findViewById(R.id.btn_customer_detail);
			vh.icon = (ImageView) convertView.findViewById(R.id.icon);
			vh.tvState = (TextView) convertView.findViewById(R.id.tv_state);

			// The listener is attached once, when the row is inflated, while the position tag is
			// refreshed on every bind, so a recycled button always points at its current row.
			vh.btnDetail.setOnClickListener(this);

			convertView.setTag(vh);

		} else {

			vh = (ViewHolder) convertView.getTag();
		}

		final Customer customer = getItem(position);
		vh.tvCustomerName.setText(customer.getCustomerName());

		// For the two customer endpoints, the row shows the full decoration address and a
		// distributed/applied worker-type count, so 2 distributed against 5 applied reads "(2/5)".
		// Every other source shows the plain address and hides the state line.
		if (!mainItem.getUrl().equals("/Api/WorkersApply/GetCustomers") && !mainItem.getUrl().equals("/Api/WorkersDistribute/GetCustomers")) {
			vh.tvAddress.setText(customer.getAddress());
			vh.tvState.setVisibility(View.GONE);
		} else {
			String str = "已派工种/申请工种(" + customer.getDistributedWorkerTypeCount() + "/" + customer.getApplyWorkerTypeCount() + ")";
			vh.tvAddress.setText(customer.getDecorationFullAddress());
			vh.tvState.setText(str);
			vh.tvState.setVisibility(View.VISIBLE);
		}

		vh.btnDetail.setTag(position);
		// The avatar drawable is chosen from the customer's state through AppUtil.
		vh.icon.setImageDrawable(AppUtil.getCustomerAvatar(getContext(), customer.getCustomerState()));
		return convertView;
	}

	private static class ViewHolder {

		TextView tvCustomerName;
		TextView tvAddress;
		TextView tvCreateDate;

		View btnDetail;
		ImageView icon;
		private TextView tvState;
	}

	@Override
	public void onClick(View v) {

		// The tag is the Integer position stored in getView, and a null item is skipped rather
		// than opened.
		int position = (Integer) v.getTag();
		Customer customer = getItem(position);
		if (customer != null) {
			CustomerDetailActivity.startActivity(v.getContext(),customer);
		}
	}
}
