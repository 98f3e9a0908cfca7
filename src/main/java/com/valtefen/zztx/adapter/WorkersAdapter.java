/*
 * Shows a list of Worker rows in a RecyclerView, one name and one phone number per row.
 * onCreateViewHolder inflates the row layout, and its holder looks up both text views once.
 * onBindViewHolder then only copies the worker at the given position into those views, so
 * scrolling reuses rows without searching the view tree again.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Worker;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class WorkersAdapter extends BaseRecyclerViewAdapter<Worker, WorkersAdapter.WorkersAdapterViewHolder> {

    public WorkersAdapter(Context context, ArrayList<Worker> list) {
        super(context, list);
    }

    @Override
    public WorkersAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.list_worker_item, parent, false);
        return new WorkersAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkersAdapterViewHolder holder, int position) {
        Worker worker = getItem(position);
        holder.tvName.setText(worker.getWorkerName());
        holder.tvPhone.setText(worker.getTelePhone());
    }

    public class WorkersAdapterViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvPhone;

        public WorkersAdapterViewHolder(View itemView) {
            super(itemView);
            // Both views are found once per inflated row and kept in the holder, so binding a
            // recycled row needs no further findViewById calls.
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
        }
    }
}
