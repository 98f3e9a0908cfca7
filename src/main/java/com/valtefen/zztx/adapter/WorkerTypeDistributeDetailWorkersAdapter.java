/*
 * Shows the workers under one worker type as RecyclerView rows of name and phone number. It
 * extends BaseRecyclerViewAdapter directly, so it overrides the standard onCreateViewHolder and
 * onBindViewHolder hooks. The load-more adapters in this package override item-level hooks
 * instead.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.WorkerDistributeInfo;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class WorkerTypeDistributeDetailWorkersAdapter extends BaseRecyclerViewAdapter<WorkerDistributeInfo,WorkerTypeDistributeDetailWorkersAdapter.WorkersAdapterViewHolder> {

    public WorkerTypeDistributeDetailWorkersAdapter(Context context, ArrayList<WorkerDistributeInfo> data) {
        super(context, data);
    }

    @Override
    public WorkersAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the new view detached, so the RecyclerView can attach it itself
        // while the parent still supplies the layout params.
        View view = inflate(R.layout.list_worker_dis_detail_item,parent,false);
        return new WorkersAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkersAdapterViewHolder holder, int position) {
        WorkerDistributeInfo workerDistributeInfo = getItem(position);
        holder.tvName.setText(workerDistributeInfo.getWorkerName());
        // An empty or null phone clears tvPhone's text.
        if(!TextUtils.isEmpty(workerDistributeInfo.getWorkerTelphone())){
            // The text is always set, in this branch or the next, so a recycled holder never shows
            // the previous worker's number.
            holder.tvPhone.setText(workerDistributeInfo.getWorkerTelphone());
        } else {
            holder.tvPhone.setText("");
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class WorkersAdapterViewHolder extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvPhone;
        public WorkersAdapterViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemView.findViewById(R.id.tv_phone);
        }
    }
}
