/*
 * Binds each Customer into a reusable list row showing name, address, an avatar for the customer
 * state and a label for how long ago the customer was last tracked. Row views are recycled:
 * lookups happen once per inflated view and are kept in a ViewHolder stored as the view's tag. The
 * adapter itself is the click listener for every row's detail button. That button's tag carries
 * the row position, so onClick can find the customer and pass it to the ListItemClickHelp
 * callback.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.util.AppUtil;

import java.util.ArrayList;

public class CustomerListAdapter extends AppBaseAdapter<Customer> implements View.OnClickListener {

    /**
     * Receives the customer whose detail button was tapped; onClick calls it without a null check,
     * so a non-null callback must be given whenever detail buttons can be clicked.
     */
    private ListItemClickHelp mCallback;

    public CustomerListAdapter(Context context, ArrayList<Customer> data, ListItemClickHelp callBack){
        super(context, data);
        mCallback = callBack;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // Inflate and look up child views only when there is no recycled view; the listener is
        // attached here once because the same adapter instance serves every row.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.list_customer_item_copy_trace, parent, false);
            holder.tvCustomerName = view.findViewById(R.id.tv_name);
            holder.tvAddress = view.findViewById(R.id.tv_address);
            holder.tvCreateDate = view.findViewById(R.id.tv_create_date);
            holder.tvState = view.findViewById(R.id.tv_state);
            holder.btnDetail = view.findViewById(R.id.btn_customer_detail);
            holder.icon = view.findViewById(R.id.icon);
            holder.btnDetail.setOnClickListener(this);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        Customer customer = getItem(position);
        holder.tvCustomerName.setText(customer.getCustomerName());
        // A null or empty address falls back to a fixed placeholder text.
        String address = TextUtils.isEmpty(customer.getDecorationFullAddress()) ? "暂无地址"
                : customer.getDecorationFullAddress();
        holder.tvAddress.setText(address);
        holder.tvState.setText(days(customer.getUnTrackerDays()));
        holder.tvState.setVisibility(View.VISIBLE);
        // The position tag is rewritten on every bind because a recycled view may have shown
        // another row; onClick reads it back.
        holder.btnDetail.setTag(position);
        holder.icon.setImageDrawable(AppUtil.getCustomerAvatar(getContext(), customer.getCustomerState()));
        // The create date view exists in the layout but is always hidden in this list.
        holder.tvCreateDate.setVisibility(View.GONE);
        return view;
    }

    /**
     * Maps a type code 0 to 3 to a background drawable, text color and label; any other code gets
     * the fallback drawable and label and leaves the text color as it was.
     */
    private void setTypeShape(int type, TextView tvType){
        String typeName = "";
        switch (type){
            case 0://意向
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_887acc);
                tvType.setTextColor(Color.parseColor("#887aac"));
                typeName = "意向";
                break;
            case 1://设计
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_ff4c91);
                tvType.setTextColor(Color.parseColor("#ff4c91"));
                typeName = "设计";
                break;
            case 2://施工
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_ff9d4c);
                tvType.setTextColor(Color.parseColor("#ff9d4c"));
                typeName = "施工";
                break;
            case 3://完工
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_4ca3ff);
                tvType.setTextColor(Color.parseColor("#4ca3ff"));
                typeName = "完工";
                break;
            default:
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_24b37e);
                typeName = "资源";
                break;
        }
        tvType.setText(typeName);
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in getView; the customer is forwarded only when
        // getItem returns non-null.
        Customer customer = getItem((Integer) v.getTag());
        if(customer != null) {
            mCallback.onListItemClick(customer);
        }
    }

    public interface ListItemClickHelp {
        void onListItemClick(Customer customer);
    }

    /**
     * Thresholds are checked from largest to smallest and the first match wins: 45 days passes the
     * 30 check and gets the one-month label, 2 days gets the day-before-yesterday label, and 0 or
     * negative counts get the today label.
     */
    private String days(int length){
        if (length > 365) {
            return "最后一次跟踪:1年前";
        } else if (length > 90) {
            return "最后一次跟踪:3个月前";
        } else if (length > 30) {
            return "最后一次跟踪:1个月前";
        } else if (length > 7) {
            return "最后一次跟踪:1周前";
        } else if (length > 2) {
            return "最后一次跟踪:3天前";
        } else if (length > 1) {
            return "最后一次跟踪:前天";
        } else if (length > 0) {
            return "最后一次跟踪:昨天";
        } else {
            return "最后一次跟踪:今天";
        }
    }
    private static class ViewHolder {
        TextView tvCustomerName;
        TextView tvAddress;
        TextView tvCreateDate;
        View btnDetail;
        TextView tvState;
        ImageView icon;
    }
}
