/*
 * Lists customers for the evaluation screen, one row each with name, address and an avatar chosen
 * by customer state. The row's detail button leads back to the owning fragment. The adapter itself
 * is the click listener for every row's button. getView stores the row position in the button's
 * tag, and onClick turns that tag back into a customer and calls the fragment's
 * startDetailActivity.
 */
package com.valtefen.zztx.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.ui.evaluate.EvaluateCustomerListFragment;
import com.valtefen.zztx.util.AppUtil;

import java.util.ArrayList;

public class EvaluateCustomerListAdapter extends AppBaseAdapter<Customer> implements View.OnClickListener {

    /**
     * Gives the click handler a way back to the screen that opens customer details; its activity
     * also supplies the adapter's context.
     */
    private EvaluateCustomerListFragment mFragment;

    public EvaluateCustomerListAdapter(EvaluateCustomerListFragment fragment, ArrayList<Customer> data) {
        super(fragment.getBaseActivity(), data);
        this.mFragment = fragment;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();

            convertView = mInflater.inflate(R.layout.list_customer_item_copy, parent, false);
            vh.tvCustomerName = convertView.findViewById(R.id.tv_name);
            vh.tvAddress = convertView.findViewById(R.id.tv_address);
            vh.tvCreateDate = convertView.findViewById(R.id.tv_create_date);
            vh.btnDetail = convertView.findViewById(R.id.btn_customer_detail);
            vh.icon = convertView.findViewById(R.id.icon);
            vh.lineFinal = convertView.findViewById(R.id.view_line_final);
            vh.lineNormal = convertView.findViewById(R.id.view_line_normal);
            // Set only when the row is inflated; the listener reads the position from the tag, so
            // it stays correct after the row is recycled.
            vh.btnDetail.setOnClickListener(this);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The last row swaps the normal divider for the final one. Both dividers are set on every
        // bind, so a recycled view does not keep another row's divider.
        if (position == getCount() - 1) {
            vh.lineNormal.setVisibility(View.GONE);
            vh.lineFinal.setVisibility(View.VISIBLE);
        } else {
            vh.lineNormal.setVisibility(View.VISIBLE);
            vh.lineFinal.setVisibility(View.GONE);
        }

        Customer item = getItem(position);
        vh.tvCustomerName.setText(item.getCustomerName());
        // A null or empty address shows a fixed placeholder text instead of a blank line.
        vh.tvAddress.setText(TextUtils.isEmpty(item.getDecorationFullAddress()) ? "暂无地址" : item.getDecorationFullAddress());

        // Refreshed on every bind so the shared listener gets this row's current position.
        vh.btnDetail.setTag(position);
        vh.icon.setImageDrawable(AppUtil.getCustomerAvatar(getContext(), item.getCustomerState()));
        // This adapter hides the layout's create-date field on every bind.
        vh.tvCreateDate.setVisibility(View.GONE);
        return convertView;
    }

    private void setTypeShape(int type, TextView tvType) {
        String ss = "";
        switch (type) {
            case 0:
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_887acc);//意向
                tvType.setTextColor(Color.parseColor("#887aac"));
                ss = "意向";
                break;
            case 1:
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_ff4c91);//设计
                tvType.setTextColor(Color.parseColor("#ff4c91"));
                ss = "设计";
                break;
            case 2:
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_ff9d4c);//施工
                tvType.setTextColor(Color.parseColor("#ff9d4c"));
                ss = "施工";
                break;
            case 3:
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_4ca3ff);//完工
                tvType.setTextColor(Color.parseColor("#4ca3ff"));
                ss = "完工";
                break;
            default:
                //资源
                tvType.setBackgroundResource(R.drawable.bg_user_type_shape_24b37e);
                ss = "资源";
                break;

        }
        tvType.setText(ss);
    }

    /**
     * Caches the row's views so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        TextView tvCustomerName;
        TextView tvAddress;
        TextView tvCreateDate;
        View btnDetail;
        ImageView icon;
        View lineNormal;
        View lineFinal;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in getView; details open only when a customer exists
        // at that position.
        Customer item = getItem((Integer) v.getTag());
        if (item != null) {
            //客户详情
            mFragment.startDetailActivity(item);
        }
    }


}
