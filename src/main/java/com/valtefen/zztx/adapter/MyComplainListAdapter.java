/*
 * Renders complaint records in a ListView row holder. Each row shows the customer name, the
 * address or a "no address" placeholder, and the complaint type. It also shows a time, an avatar
 * chosen by customer state, the problem text when present, and a badge for statuses 3, 4 and 5.
 * The time format depends on how close the date is to now.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MyComplainCustomer;
import com.valtefen.zztx.util.AppUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MyComplainListAdapter extends AppBaseAdapter<MyComplainCustomer> {
    private ArrayList<MyComplainCustomer> oldData;

    public MyComplainListAdapter(Context context, ArrayList<MyComplainCustomer> data) {
        super(context, data);
        oldData = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_complain_item, parent, false);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tvReason = (TextView) convertView.findViewById(R.id.tv_reason);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyComplainCustomer customer = getItem(position);
        viewHolder.tvName.setText(customer.getCustomerName());
        viewHolder.tvAddress.setText(TextUtils.isEmpty(customer.getDecorationFullAddress()) ? "暂无地址" : customer.getDecorationFullAddress());
        viewHolder.tvTitle.setText(customer.getComplainType());
        // The finish time wins when set. Otherwise the create time is used and must be non-null,
        // because both the Calendar and the formatter below need a date.
        Date date = customer.getCreateTime();
        if (customer.getFinishTime() != null) {
            date = customer.getFinishTime();
        }

        String format = getFormatDate(date);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String formatTime = sdf.format(date);
        viewHolder.tvTime.setText(formatTime);

        viewHolder.icon.setImageDrawable(AppUtil.getCustomerAvatar(getContext(), customer.getCustomerState()));

        if (TextUtils.isEmpty(customer.getProblem())) {
            viewHolder.tvReason.setVisibility(View.GONE);
        } else {
            viewHolder.tvReason.setVisibility(View.VISIBLE);
            viewHolder.tvReason.setText(customer.getProblem());
        }
        // The visibility is reset on every bind because a recycled row may have been hidden by the
        // default branch.
        viewHolder.tvStatus.setVisibility(View.VISIBLE);
        // Status 3 means revisited, 4 completed and 5 terminated, each with its own background.
        // Any other status hides the badge.
        switch (customer.getStatus()) {
            case 3:
                viewHolder.tvStatus.setText("已回访");
                viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_complain_status_3);
                break;
            case 4:
                viewHolder.tvStatus.setText("已完成");
                viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_complain_status_4);
                break;
            case 5:
                viewHolder.tvStatus.setText("已终止");
                viewHolder.tvStatus.setBackgroundResource(R.drawable.bg_complain_status_5);
                break;
            default:
                viewHolder.tvStatus.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

    /**
     * Compares year, month and day in the default time zone. The same day gives "HH:mm", the same
     * year gives the default "MM-dd", and a different year gives "yyyy-MM-dd". Future dates are
     * treated the same way as past ones.
     */
    private String getFormatDate(Date date) {
        String format = "MM-dd";
        Calendar curDateTime = Calendar.getInstance();
        int curYear = curDateTime.get(Calendar.YEAR);
        int curMonth = curDateTime.get(Calendar.MONTH);
        int curDay = curDateTime.get(Calendar.DAY_OF_MONTH);
        Calendar tDateTime = Calendar.getInstance();
        tDateTime.setTime(date);
        int tYear = tDateTime.get(Calendar.YEAR);
        int tMonth = tDateTime.get(Calendar.MONTH);
        int tDay = tDateTime.get(Calendar.DAY_OF_MONTH);
        if (curYear == tYear) {//同年
            if (curMonth == tMonth) {//同年同月
                if (curDay == tDay) { //同年同月同日
                    format = "HH:mm";
                }
            }
        } else {//不同年
            format = "yyyy-MM-dd";
        }
        return format;
    }

    private static class ViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvTitle;
        TextView tvTime;
        ImageView icon;
        TextView tvReason;
        TextView tvStatus;
    }
}
