/*
 * Binds a paged list of Customers to RecyclerView rows and records the selected ones in a map
 * keyed by customer id. Because selection is tied to ids rather than positions, a row's checkbox
 * follows its customer. selected toggles one id and rebinds one row, singleSelected replaces the
 * whole selection with one customer, and onBindItemViewHolder reads the map to set each checkbox.
 * getSelectedCustomers hands out the map itself, so any change a caller makes alters the adapter's
 * selection.
 */
package com.valtefen.zztx.adapter;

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
import java.util.HashMap;

public class SelectedCustomerAdapter extends LoadMoreAdapter<Customer,SelectedCustomerAdapter.SelectedCustomerViewHolder>{
    /**
     * Keyed by Customer.getId(). A customer is selected exactly when its id is a key here.
     */
    private HashMap<Long,Customer> selectedCustomers;

    public SelectedCustomerAdapter(Context context, ArrayList<Customer> data) {
        super(context, data);
        selectedCustomers = new HashMap<>(5);
    }

    /**
     * Toggles one customer: an id already in the map is removed, otherwise it is added. Only this
     * row is rebound, because no other row's state changes.
     */
    public void selected(int position){
        Customer customer = getItem(position);
        long customerId = customer.getId();
        if(selectedCustomers.containsKey(customerId)){
            selectedCustomers.remove(customerId);
        }else{
            selectedCustomers.put(customerId,customer);
        }
        notifyItemChanged(position);
    }

    /**
     * Leaves exactly one entry, stored under getId(). All rows are rebound because
     * the entry that was cleared may sit on any row.
     */
    public void singleSelected(int position){
        selectedCustomers.clear();
        Customer customer = getItem(position);
        long customerId = customer.getId();
        selectedCustomers.put(customerId,customer);
        notifyDataSetChanged();
    }

    public HashMap<Long,Customer> getSelectedCustomers(){
        return selectedCustomers;
    }

    public void setSelectedCustomers(HashMap<Long,Customer> selectedCustomers){
        if(selectedCustomers != null){
            // Merges into the current selection instead of replacing it. Entries already present
            // stay, and a null argument leaves the selection unchanged.
            this.selectedCustomers.putAll(selectedCustomers);
        }
    }

    @Override
    public void onBindItemViewHolder(SelectedCustomerViewHolder holder, int position) {
        Customer customer = getItem(position);
        // The checkbox state comes only from the map, so a recycled holder never keeps a stale
        // check.
        holder.checkBox.setChecked(selectedCustomers.containsKey(customer.getId()));
        // The avatar is chosen from the customer's state value.
        holder.icon.setImageDrawable(AppUtil.getCustomerAvatar(getContext(), customer.getCustomerState()));
        holder.tvName.setText(customer.getCustomerName());
        holder.tvAddress.setText(TextUtils.isEmpty(customer.getDecorationFullAddress()) ? "暂无地址" : customer.getDecorationFullAddress());
    }

    @Override
    public SelectedCustomerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_selected_customer,parent,false);
        return new SelectedCustomerViewHolder(view,itemClickListener);
    }

    static class SelectedCustomerViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder{
        TextView tvName;
        TextView tvAddress;
        ImageView icon;
        CheckBox checkBox;
        /**
         * Looks up the row's views once so that each bind reuses them.
         */
        public SelectedCustomerViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
            super(view, itemClickListener);
            tvName = (TextView)view.findViewById(R.id.tv_name);
            tvAddress = (TextView)view.findViewById(R.id.tv_address);
            icon = (ImageView)view.findViewById(R.id.icon);
            checkBox = (CheckBox)view.findViewById(R.id.checkbox);
        }
    }
}
