/*
 * ListView adapter that shows dispatch detail rows for a list of WorkerType items, with two row
 * types split by isApplyed. getView inflates the layout for the item's flag and creates the
 * matching holder, or reuses the holder tagged on a recycled view. getViewTypeCount and
 * getItemViewType make the list recycle a view only for rows of the same type, which keeps that
 * reuse consistent. The base holder shows the title, the plan name and a dispatch state badge
 * built from the dispatched worker count; the applied holder adds dates and work days on top.
 */
package com.valtefen.zztx.ui.workers.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.WorkerType;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 派工详情列表Adapter
 */
public class CustomerDistributesInfoAdapter extends BaseAdapter {

    /**
     * Held by reference as given; getCount and getItem read it directly, so it must not be null.
     */
    private List<WorkerType> mList;
    private Context context;

    public CustomerDistributesInfoAdapter(Context context, List<WorkerType> items) {
        this.context = context;
        this.mList = items;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public WorkerType getItem(int position) {
        return mList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A new view is built only when the list has no recycled one; a recycled convertView
        // always comes from a row of the same view type, so the holder in its tag matches this
        // item.
        if (convertView == null) {
            // The layout resource id follows isApplyed, as the view type does. The switch below
            // picks the holder class from that id.
            int layoutId = getItem(position).isApplyed() ? R.layout.list_customer_distribute_info_item : R.layout.list_work_type_item_not_apply;
            view = LayoutInflater.from(context).inflate(layoutId, parent, false);

            // The holder class follows the inflated layout; any layout other than the applied one
            // gets the base holder.
            switch (layoutId) {
                case R.layout.list_customer_distribute_info_item:
                    holder = new ApplyedViewHolder(view);
                    break;
                case R.layout.list_work_type_item_not_apply:
                default:
                    holder = new ViewHolder(view);
                    break;
            }

        } else {
            view = convertView;
            // The tag was set in the ViewHolder constructor when this view was first created.
            holder = (ViewHolder) view.getTag();
        }
        holder.onBindView(this, position);
        return view;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it changes when items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        boolean applyed = getItem(position).isApplyed();
        // Applied rows are type 0 and the rest type 1; values must stay in the range 0 to
        // getViewTypeCount() - 1.
        return applyed ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return.
        return 2;
    }

    private static class ViewHolder {

        private View itemView;
        private int postion;
        private CustomerDistributesInfoAdapter adapter;
        private TextView tvTitle;
        private TextView tvTypeOfWorkState;
        private TextView tvRemark;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            // The tag is how getView finds this holder again for a recycled view.
            itemView.setTag(this);
            tvTitle = itemView.findViewById(R.id.title);
            tvTypeOfWorkState = itemView.findViewById(R.id.tv_recode_status);
            tvRemark = itemView.findViewById(R.id.tv_remark);

            // Both row layouts must contain the title, tv_recode_status and tv_remark views;
            // findViewById returns null for a missing id and this call would then throw.
            tvRemark.setVisibility(View.VISIBLE);
        }

        void onBindView(CustomerDistributesInfoAdapter adapter, int postion) {
            this.postion = postion;
            this.adapter = adapter;

            WorkerType workerType = adapter.getItem(postion);

            tvTitle.setText(workerType.getWorkerType());
            tvRemark.setText(workerType.getPlanName());

            // A count of zero or below shows the gray "未派工" badge; for example a count of 3 shows
            // the green "已派工  3人".
            if (workerType.getDistibutedWorkerCount() <= 0) {
                tvTypeOfWorkState.setTextColor(Color.parseColor("#999999"));
                tvTypeOfWorkState.setBackgroundResource(R.drawable.bg_shape_solid_f0f0f0_corners_4dp);
                tvTypeOfWorkState.setText("未派工");
            } else {
                tvTypeOfWorkState.setTextColor(Color.parseColor("#24b37e"));
                tvTypeOfWorkState.setBackgroundResource(R.drawable.bg_shape_solid_d5ede4_corners_4dp);
                tvTypeOfWorkState.setText("已派工  " + workerType.getDistibutedWorkerCount() + "人");
            }
        }
    }

    private static class ApplyedViewHolder extends ViewHolder {

        private TextView tvCreateDate;
        private TextView tvNeedDate;
        private TextView tvWorkDay;

        /**
         * Looks up the same tv_remark view as the base holder's field of the same name, which this
         * one hides inside this class; both are given the plan name.
         */
        private TextView tvRemark;
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        public ApplyedViewHolder(View itemView) {
            super(itemView);

            tvCreateDate = itemView.findViewById(R.id.tv_create_date);
            tvNeedDate = itemView.findViewById(R.id.tv_need_date);
            tvWorkDay = itemView.findViewById(R.id.tv_work_day);

            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvRemark.setVisibility(View.VISIBLE);
        }

        @Override
        void onBindView(CustomerDistributesInfoAdapter adapter, int postion) {
            super.onBindView(adapter, postion);
            WorkerType item = adapter.getItem(postion);

            // The create and need dates are formatted without a null check, so applied items are
            // expected to carry both.
            tvCreateDate.setText(sdf.format(item.getApplyCreateDate()));
            tvWorkDay.setText(getSb("需要工期  ", item.getWorkDay() + "天"));
            tvNeedDate.setText(getSb("需求时间  ", sdf.format(item.getNeedDate())));
            tvRemark.setText(item.getPlanName());
        }

        /**
         * Colors only the label with #2b2c31 and appends a space and the value uncolored.
         */
        private SpannableStringBuilder getSb(String label, String value) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            SpannableString ss = new SpannableString(label);
            ForegroundColorSpan fgs = new ForegroundColorSpan(Color.parseColor("#2b2c31"));
            ss.setSpan(fgs, 0, label.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(ss);
            sb.append(" " + value);
            return sb;
        }
    }

}
