/*
 * Binds each outside-punch record to a RecyclerView row that shows its formatted creation time,
 * its position text, an image button and an optional remark. onCreateViewHolder inflates the row
 * layout and passes the adapter's itemClickListener into VH. VH looks up the four text views once
 * and sends image-button taps to that same listener. onBindViewHolder then fills the views for
 * each position.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.OutSidePunch;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 外勤打卡点ListAdapter
 */
public class OutsidePunchListAdapter extends BaseRecyclerViewAdapter<OutSidePunch, OutsidePunchListAdapter.VH> {
    public OutsidePunchListAdapter(Context context, ArrayList<OutSidePunch> list) {
        super(context, list);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(getLayoutInflater().inflate(R.layout.list_outside_punch_item, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        OutSidePunch item = getItem(position);
        holder.tvDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm:ss", item.getCreateDate()));
        holder.tvAddress.setText(item.getPosition());
        // The image button shows only when the record has a file referer id. On the next line the
        // remark's parent container, not just the remark text, is hidden when the remark is empty,
        // so the whole remark block collapses.
        holder.btnImage.setVisibility(TextUtils.isEmpty(item.getFileRefererId()) ? View.GONE : View.VISIBLE);
        ((ViewGroup) holder.tvRemark.getParent()).setVisibility(TextUtils.isEmpty(item.getRemark()) ? View.GONE : View.VISIBLE);
        holder.tvRemark.setText(item.getRemark());
    }

    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView tvAddress;
        TextView btnImage;
        TextView tvDate;
        TextView tvRemark;

        /**
         * The listener is final because the anonymous click handler below captures it.
         */
        public VH(View itemView, final OnItemClickListener listener) {
            super(itemView, listener);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
            btnImage = (TextView) itemView.findViewById(R.id.btn_image);
            btnImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped button as the view, along with the holder's current
                    // adapter position, so the shared listener can tell an image tap apart by the
                    // view it receives.
                    listener.onItemClick(v, getAdapterPosition(), getItemViewType());
                }
            });
        }
    }
}
