/*
 * Lists RoleUser entries, each with user name and post name, and marks as checked only the row
 * whose position equals getSingleSelectedPosition. Clicks reach the base class's itemClickListener
 * both through the base holder and from the name text.
 */
package com.valtefen.zztx.ui.patrol.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.BaseChoiceAdapter;
import com.valtefen.zztx.entity.RoleUser;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class ChoicePeopleAdapter extends BaseChoiceAdapter<RoleUser, ChoicePeopleAdapter.VH> {

    public ChoicePeopleAdapter(Context context, List<? extends RoleUser> items) {
        super(context, items);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(getLayoutInflater().inflate(R.layout.list_patrol_choice_people_item, parent, false), itemClickListener);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RoleUser user = getItem(position);
        holder.tvName.setText(user.getUserName());
        holder.tvJobName.setText(user.getPostName());
        // The checked state is set explicitly on every bind, so a recycled row never keeps a check
        // it had for another position.
        holder.rbtnChoice.setChecked(getSingleSelectedPosition() == position);
    }

    static class VH extends BaseRecyclerViewAdapter.BaseViewHolder {

        TextView tvName;
        CompoundButton rbtnChoice;
        TextView tvJobName;

        VH(View itemView, BaseRecyclerViewAdapter.OnItemClickListener clickListener) {
            super(itemView, clickListener);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            rbtnChoice = (CompoundButton) itemView.findViewById(R.id.rbtn_choice);
            tvJobName = (TextView) itemView.findViewById(R.id.tv_job_name);
            // A tap on the name goes to the same listener as a tap on the row, with the current
            // adapter position and view type.
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, getAdapterPosition(), getItemViewType());
                }
            });

        }
    }

}
