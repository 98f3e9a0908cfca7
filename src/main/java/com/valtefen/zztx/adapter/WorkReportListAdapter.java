/*
 * Fills RecyclerView rows for a paged list of work reports. Each row shows an icon chosen from the
 * report class, the author's name and department separated by a tab, and the report date formatted
 * by DateUtil.getDateYMD. Row views are found once in WorkReportViewHolder and reused on every
 * bind. Row clicks are passed to the base adapter's itemClickListener, which each holder receives
 * when it is created.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.WorkReport;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;

import java.util.ArrayList;

public class WorkReportListAdapter extends LoadMoreAdapter<WorkReport,WorkReportListAdapter.WorkReportViewHolder> {
    public WorkReportListAdapter(Context context, ArrayList<WorkReport> data) {
        super(context, data);
    }

    @Override
    public void onBindItemViewHolder(WorkReportViewHolder holder, int position) {
        WorkReport workReport = getItem(position);
        holder.icon.setImageResource(getIcon(workReport.getReportClass()));
        // The capacity of 10 is only the starting size, and the builder grows for longer names.
        StringBuilder sb = new StringBuilder(10);
        sb.append(workReport.getUserName()).append("\t").append(workReport.getDeptName());
        // setText takes the builder directly, since StringBuilder is a CharSequence.
        holder.tvName.setText(sb);
        holder.tvDate.setText(DateUtil.getDateYMD(workReport.getReportDate()));
    }

    @Override
    public WorkReportViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_work_report_item,parent,false);
        return new WorkReportViewHolder(view,itemClickListener);
    }

    // 2 = weekly, 3 = monthly, anything else = daily
    private int getIcon(int type){
        // The switch has no default branch, so this initial value covers every class other than 2
        // or 3, including 0 and negative values.
        int icon = R.drawable.ic_item_daily;
        switch(type){
            case 2:
                icon = R.drawable.ic_item_weekly;
                break;
            case 3:
                icon = R.drawable.ic_item_monthly;
                break;
        }
        return icon;
    }

    static class WorkReportViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder{
        ImageView icon;
        TextView tvName;
        TextView tvDate;
        /**
         * Looks up the three views once per holder, and binding then only sets their content.
         */
        public WorkReportViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
            super(view, itemClickListener);
            icon = (ImageView)view.findViewById(R.id.icon);
            tvName = (TextView)view.findViewById(R.id.tv_name);
            tvDate = (TextView)view.findViewById(R.id.tv_date);
        }
    }
}
