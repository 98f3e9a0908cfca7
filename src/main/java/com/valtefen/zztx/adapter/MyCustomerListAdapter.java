/*
 * Renders customer rows with name, address or placeholder, creation date and a state-based avatar.
 * The detail button opens CustomerDetailActivity through the adapter's own onClick, which finds
 * the customer from the position stored in the button's tag. Customers in state -1 also show an
 * edit label, which passes the draft customer id to the supplied callback.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;

import java.util.ArrayList;

public class MyCustomerListAdapter extends AppBaseAdapter<Customer> implements View.OnClickListener {
    private Context mContext;
    private ListItemClickHelp mCallback;


    public MyCustomerListAdapter(Context context, ArrayList<Customer> data, ListItemClickHelp callback) {
        super(context, data);
        mContext = context;
        mCallback = callback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_my_customer_item, parent, false);
            viewHolder.tvCustomerName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.tvCreateDate = (TextView) convertView.findViewById(R.id.tv_create_date);
            viewHolder.tvEdit = (TextView) convertView.findViewById(R.id.tv_edit);
            // This uses the same id as ibDetail below, so both fields refer to one button and the
            // two position tags set later write to the same view.
            viewHolder.btnDetail = convertView.findViewById(R.id.btn_customer_detail);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.ibDetail = (ImageButton) convertView.findViewById(R.id.btn_customer_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A single listener instance is shared by all rows, so the position must be re-tagged on
        // every bind to match the recycled row.
        viewHolder.ibDetail.setTag(position);
        viewHolder.ibDetail.setOnClickListener(MyCustomerListAdapter.this);
        Customer customer = getItem(position);
        viewHolder.tvCustomerName.setText(customer.getCustomerName());
        viewHolder.tvAddress.setText(TextUtils.isEmpty(customer.getDecorationFullAddress()) ? "暂无地址" : customer.getDecorationFullAddress());
        viewHolder.tvCreateDate.setText(DateUtil.getDateString("yyyy-MM-dd",customer.getCreateDate()));
        viewHolder.btnDetail.setTag(position);
        viewHolder.tvEdit.setTag(position);
        int customerState = customer.getCustomerState();

        viewHolder.icon.setImageDrawable(AppUtil.getCustomerAvatar(getContext(), customer.getCustomerState()));

        // A new listener capturing this row's customer is set on each bind. Rows in other states
        // hide the label, but their old listener stays attached.
        if (customerState == -1) {
            viewHolder.tvEdit.setVisibility(View.VISIBLE);
            viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onListItemClick(customer.getDraftCustomerId());
                }
            });
        } else {
            viewHolder.tvEdit.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public void onClick(View v) {
        // A view with no position tag is ignored.
        Integer position = (Integer) v.getTag();
        if (position != null) {
            Customer customer = getItem(position);
            CustomerDetailActivity.startActivity(mContext, customer);
        }
    }

    private static class ViewHolder {
        TextView tvCustomerName;
        TextView tvAddress;
        TextView tvCreateDate;
        TextView tvEdit;
        ImageView icon;
        View btnDetail;
        ImageButton ibDetail;
    }

    public interface ListItemClickHelp {
        void onListItemClick(long id);
    }
}
