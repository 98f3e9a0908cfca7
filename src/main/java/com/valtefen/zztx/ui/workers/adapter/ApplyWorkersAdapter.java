/*
 * Builds RecyclerView rows for a list of WorkerType items, using one of two row layouts chosen by
 * each item's status. getItemViewType maps status 1 to the applied type and any other status to
 * the not-applied type. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder hands the row to that holder. The applied holder first lets the base holder set
 * the title, then fills the create date, need date and work days, using yyyy-MM-dd dates and a
 * dark colored label in front of each value.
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
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.WorkerType;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 申请派工的工种列表
 */
public class ApplyWorkersAdapter extends BaseRecyclerViewAdapter<WorkerType, ApplyWorkersAdapter.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; the two values only need to differ from each other.
     */
    private static int VIEW_TYPE_APPLYED = 0x00000100;
    private static int VIEW_TYPE_NOT_APPLY = 0x00000101;

    private Context context;

    public ApplyWorkersAdapter(Context context, List<WorkerType> mData) {
        super(context, mData);
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType is the value getItemViewType gave for this row, so only status 1 items get the
        // layout that holds the date and work day views.
        if (viewType == VIEW_TYPE_APPLYED) {
            view = LayoutInflater.from(context).inflate(R.layout.list_work_type_item, parent, false);
            return new ViewHolder.ApplyedViewHolder(view, itemClickListener);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.list_work_type_item_not_apply, parent, false);
            return new ViewHolder(view, itemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_APPLYED) {
            ((ViewHolder.ApplyedViewHolder) holder).onBindView(this, position);
        } else {
            holder.onBindView(this, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a status of exactly 1 counts as applied; 0, negative or any other value falls to
        // the not-applied layout.
        int status = getItem(position).getStatus();
        if (status == 1) {
            return VIEW_TYPE_APPLYED;
        } else {
            return VIEW_TYPE_NOT_APPLY;
        }
    }

    protected static class ViewHolder extends BaseViewHolder {

        private TextView tvTitle;
        private View itemView;
        private int postion;
        private ApplyWorkersAdapter adapter;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            this.itemView = itemView;
            // The holder is stored as the view's tag, so code holding only the view can get its
            // holder back.
            itemView.setTag(this);
            tvTitle = itemView.findViewById(R.id.title);
        }

        void onBindView(ApplyWorkersAdapter adapter, int postion) {
            // Position and adapter are overwritten on every bind because RecyclerView reuses
            // holders for other rows.
            this.postion = postion;
            this.adapter = adapter;
            WorkerType item = adapter.getItem(postion);
            tvTitle.setText(item.getWorkerType());
        }

        private static class ApplyedViewHolder extends ViewHolder {

            private TextView tvCreateDate;
            private TextView tvNeedDate;
            private TextView tvWorkDay;
            /**
             * One formatter per holder, reused on every bind; the pattern-only constructor uses
             * the device's default locale and time zone.
             */
            private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

            public ApplyedViewHolder(View itemView, OnItemClickListener listener) {
                super(itemView, listener);

                tvCreateDate = itemView.findViewById(R.id.tv_create_date);
                tvNeedDate = itemView.findViewById(R.id.tv_need_date);
                tvWorkDay = itemView.findViewById(R.id.tv_work_day);
            }

            @Override
            void onBindView(ApplyWorkersAdapter adapter, int postion) {
                // The base bind sets the title before the applied fields are filled.
                super.onBindView(adapter, postion);
                WorkerType item = adapter.getItem(postion);
                Date applyCreateDate = item.getApplyCreateDate();
                // A null create date clears the view, so a reused holder does not keep the text
                // from the row it showed before.
                if (applyCreateDate != null) {
                    tvCreateDate.setText(sdf.format(applyCreateDate));
                } else {
                    tvCreateDate.setText("");
                }

                // For a work day value of 5 the text becomes the label, one more space from getSb,
                // then "5天".
                tvWorkDay.setText(getSb("需要工期  ", item.getWorkDay() + "天"));
                // The need date is cleared when null, for the same reuse reason as the create
                // date.
                if (item.getNeedDate() != null) {
                    tvNeedDate.setText(getSb("需求时间  ", sdf.format(item.getNeedDate())));
                } else {
                    tvNeedDate.setText("");
                }
            }

            /**
             * Only the label gets the #2b2c31 color; the exclusive span does not spread to the
             * value appended after it, so the value keeps the TextView's own color.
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
}
