/*
 * Binds customers into a list that can load more rows, checking the box for each customer whose id
 * is in a separately supplied chosen list. Each row shows an avatar chosen from the customer's
 * state, the name, and the decoration address, or a placeholder when the address is empty.
 * setChoiceCustomers must be called before rows bind, because binding looks up ids in that list.
 */
package com.valtefen.zztx.ui.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.util.AppUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;

import java.util.ArrayList;

public class ChoiceCustomerAdapter extends LoadMoreAdapter<Customer, ChoiceCustomerAdapter.VH> {

    /**
     * Customers currently chosen; rows are matched to them by id, not by object identity.
     */
    private ArrayList<Customer> mChoiceCustomers;

    public ChoiceCustomerAdapter(Context context, ArrayList<Customer> data) {
        super(context, data);
    }

    public void setChoiceCustomers(ArrayList<Customer> mChoiceCustomers) {
        this.mChoiceCustomers = mChoiceCustomers;
    }

    /**
     * Scans the list in order and returns the position of the first match, or -1 when the id is
     * absent.
     */
    public int indexOfId(long id) {
        for (int i = 0; i < mChoiceCustomers.size(); i++) {
            if (mChoiceCustomers.get(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindItemViewHolder(VH holder, int position) {
        Customer customer = getItem(position);
        // The checked state is recomputed on every bind, so a recycled row does not keep the
        // previous customer's check.
        holder.checkBox.setChecked(indexOfId(customer.getId()) >= 0);//选中
        holder.icon.setImageDrawable(AppUtil.getCustomerAvatar(getContext(), customer.getCustomerState()));
        holder.tvName.setText(customer.getCustomerName());
        holder.tvAddress.setText(TextUtils.isEmpty(customer.getDecorationFullAddress()) ? "暂无地址" : customer.getDecorationFullAddress());
    }

    @Override
    public VH onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_selected_customer, parent, false);
        // Passes the adapter's click listener to the holder so that taps on a row reach it.
        return new VH(view, itemClickListener);
    }

    /**
     * Holds a row's views, looked up once for each inflated row.
     */
    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {

        TextView tvName;
        TextView tvAddress;
        ImageView icon;
        CheckBox checkBox;

        VH(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
