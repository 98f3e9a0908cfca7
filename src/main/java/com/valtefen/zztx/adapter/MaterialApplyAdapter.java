/*
 * Shows a material application form as a RecyclerView list with one header row at position 0,
 * followed by one editable row per Material. Every adapter position after 0 maps to data index
 * position minus 1. The header shows the required arrival date, the chosen reminder recipients and
 * the apply order type. It reads the recipients and order type from the hosting
 * MaterialApplyActivity, and taps on those fields call back into that activity. Item rows are
 * delegated to MaterialApplyViewHolder, which receives this adapter and the row position when it
 * is bound.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ChoiceUser;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.ui.material.MaterialApplyActivity;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.widget.MaterialApplyViewHolder;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MaterialApplyAdapter extends BaseRecyclerViewAdapter<Material, RecyclerView.ViewHolder> {

    private int mListType;
    private Customer mCustomer;
    private boolean isModify;
    private MaterialApplyActivity activity;
    /**
     * Date shown in the header; while it is null, each header bind shows today's date instead.
     */
    private Date headerArriveDate;


    public MaterialApplyAdapter(Context context, ArrayList<Material> mData, int type, Customer mCustomer, MaterialApplyActivity activity, boolean isModify) {
        super(context, mData);
        this.mListType=type;
        this.mCustomer=mCustomer;
        this.activity=activity;
        this.isModify=isModify;
    }

    public void setHeaderArriveDate(Date headerArriveDate) {
        this.headerArriveDate = headerArriveDate;
    }

    /**
     * Number of materials only; unlike getItemCount it does not include the header row.
     */
    public int getDataCount() {
        return getData().size();
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the header, so an empty list still yields a count of 1.
        return super.getItemCount() + 1;
    }

    @Override
    public Material getItem(int position) {
        // Adapter positions are shifted by one because of the header, so position 1 reads data
        // index 0; calling this with position 0 would ask for index -1.
        return getData().get(position - 1);
    }

    @Override
    public Material remove(int position) {
        // The adapter position is converted to a data index, and then the whole list is refreshed
        // rather than a single row.
        Material remove = getData().remove(position - 1);
        notifyDataSetChanged();
        return remove;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are layout resource IDs (see getItemViewType), so the view type can be passed
        // straight to inflate.
        if (viewType == R.layout.list_material_apply_header) {
            return new HeaderViewHolder(inflate(viewType, parent, false),activity);
        }else{
            return new MaterialApplyViewHolder(inflate(viewType, parent, false),mCustomer,mListType,isModify);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder is marked as not recyclable before binding, so rows that keep their own edit
        // state are not reused for other positions.
        holder.setIsRecyclable(false);
        if(holder.getItemViewType()==R.layout.list_material_apply_item){
            ((MaterialApplyViewHolder)holder).onBindView(this,position);
        }else if(holder.getItemViewType()==R.layout.list_material_apply_header){
            ((HeaderViewHolder)holder).onBaindView(this,position);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Only item rows are told they have left the window; the header holder has no such hook.
        if (holder instanceof MaterialApplyViewHolder) {
            ((MaterialApplyViewHolder) holder).onViewDetachedFromWindow();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header; every other position is a material row.
        if (position == 0) {
            return R.layout.list_material_apply_header;
        }else{
            return R.layout.list_material_apply_item;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView btnArrivalDate,tvArrivalDate;
        View llArrivalDate;
        MaterialApplyActivity activity;
        public TextView tvReminding,tvApplyOrderType;
        LinearLayout llApplyOrderType;

        public HeaderViewHolder(View view,MaterialApplyActivity activity) {
            super(view);
            this.activity=activity;
            tvReminding=view.findViewById(R.id.tv_reminding);
            btnArrivalDate = view.findViewById(R.id.btn_arrival_date);
            llArrivalDate = view.findViewById(R.id.ll_arrival_date);
            tvArrivalDate=view.findViewById(R.id.tv_arrival_date);
            tvApplyOrderType=view.findViewById(R.id.tv_apply_order_type);
            llApplyOrderType=view.findViewById(R.id.ll_apply_order_type);
            llApplyOrderType.setOnClickListener(this);
            btnArrivalDate.setOnClickListener(this);
            tvReminding.setOnClickListener(this);
            tvArrivalDate.setOnClickListener(this);
            // The constructor fills in today's date as an initial value, and onBaindView
            // overwrites it on each bind.
            Calendar date = Calendar.getInstance();
            tvArrivalDate.setText(DateFormat.format("yyyy-MM-dd",date));
        }

        public void onBaindView(MaterialApplyAdapter adapter,int position){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            if(headerArriveDate==null){
                tvArrivalDate.setText(format.format(new Date()));
            }else{
                tvArrivalDate.setText(format.format(headerArriveDate));
            }
            // The header is bound at position 0, so get(position) reads the raw first material.
            // Recipients and order type are filled in only when the list is non-empty and that
            // first material has a required arrival time.
            if(adapter.getData()!=null && !(adapter.getData().size()==0) && adapter.getData().get(position).getRequiredArrivalTime()!=null){
                if(activity.getmChoiceUsers()!=null && !(activity.getmChoiceUsers().size()==0)){
                    StringBuilder sb=new StringBuilder();
                    for(ChoiceUser cu:activity.getmChoiceUsers()){
                        sb.append(cu.getUserName()).append(",");
                    }
                    // Names are joined with a trailing comma, and that last character is then cut
                    // off, so users A and B give "A,B," and then "A,B".
                    tvReminding.setText(sb.toString().substring(0,sb.toString().length()-1));
                }
                if(!TextUtils.isEmpty(activity.getApplyOrderType())){
                    tvApplyOrderType.setText(activity.getApplyOrderType());
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Each tap resolves the hosting activity from the view's context and casts it to
            // MaterialApplyActivity, so the header only works inside that activity.
            switch (view.getId()){
                case R.id.tv_reminding:
                    ((MaterialApplyActivity) AppUtil.getActivity(view.getContext())).startChoiceRemindPeopleActivity();
                    break;
                case R.id.btn_arrival_date:
                case R.id.tv_arrival_date:
                    ((MaterialApplyActivity) AppUtil.getActivity(view.getContext())).showDateDialog();
                    break;
                case R.id.ll_apply_order_type:
                    ((MaterialApplyActivity) AppUtil.getActivity(view.getContext())).startChoiceApplyOrderTypeActivity();
                    break;
            }
        }
    }
}
