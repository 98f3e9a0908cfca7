/*
 * Renders each ProjectDispatch as a ListView row with a customer avatar, an address, a combined
 * style, house type and area line, and a header whose content depends on the dispatch state given
 * at construction. The adapter keeps its own copy of the records, which clear, addAll and remove
 * edit without calling notifyDataSetChanged, so callers must notify the list themselves. getView
 * tags each row's detail button with its position, and the adapter's own onClick reads that tag
 * back to open the customer detail screen for that row.
 */
package com.valtefen.zztx.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.ProjectDispatch;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.ui.dispatch.ProjectDispatchListFragment;
import com.valtefen.zztx.util.AppUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;

public class ProjectDispatchAdapter extends BaseAdapter implements View.OnClickListener {
    private static final String TAG = "ProjectDispatchAdapter";
    /**
     * Private copy of the caller's list. A null list becomes an empty one, so getCount and getItem
     * never meet null.
     */
    private ArrayList<ProjectDispatch> mData;
    private LayoutInflater mInflater;
    /**
     * Holder of the row bound most recently. getView reassigns it on every call, so it is only
     * meaningful inside a single getView call.
     */
    private ViewHolder mViewHolder;
    private ProjectDispatchListFragment mFragment;
    /**
     * Always two decimals, so a covered area of 120.5 shows as "120.50".
     */
    private DecimalFormat decimalFormat=new DecimalFormat("0.00");
    private SpannableString m2String;
    /**
     * Picks the header style: 0 shows the form name, and 1 shows a grey post, user and date line.
     */
    private int mDispatchState;

    public ProjectDispatchAdapter(ProjectDispatchListFragment fragment, ArrayList<ProjectDispatch> data, int dispatchState) {
        if (data != null) {
            mData = new ArrayList<>(data);
        } else {
            mData = new ArrayList<>(0);
        }
        mInflater = LayoutInflater.from(fragment.getActivity());
        mFragment = fragment;
        mDispatchState=dispatchState;

        // Built once and shared by all rows. It is appended after a nonzero covered area so the
        // unit reads as square metres. The spans cover index 1 to 2, which is only the "2".
        m2String=new SpannableString("m2");

        // 缩小 "2" 并设为上标
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
        m2String.setSpan(sizeSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        m2String.setSpan(superscriptSpan, 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Changes the list without notifying the view. Call notifyDataSetChanged afterwards to redraw.
     */
    public void clear() {
        mData.clear();
    }

    public void addAll(Collection<ProjectDispatch> data) {
        mData.addAll(data);
    }

    public void remove(ProjectDispatch item) {
        mData.remove(item);
    }

    public ArrayList<ProjectDispatch> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ProjectDispatch getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The click listener is attached once per inflated row, because this adapter handles
            // every button. The row it refers to comes from the tag that is reset on each bind.
            convertView = mInflater.inflate(R.layout.list_project_dispatch_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.tvFormName = convertView.findViewById(R.id.tv_state);
            mViewHolder.tvStyle = convertView.findViewById(R.id.tv_style);
            mViewHolder.tvName = convertView.findViewById(R.id.tv_name);
            mViewHolder.tvDecorationAddress = convertView.findViewById(R.id.tv_address);
            mViewHolder.icon = convertView.findViewById(R.id.icon);
            mViewHolder.ivCustomerDetail=convertView.findViewById(R.id.btn_customer_detail);
            mViewHolder.lineNormal=convertView.findViewById(R.id.view_line_normal);
            mViewHolder.lineFinal=convertView.findViewById(R.id.view_line_final);
            mViewHolder.ivCustomerDetail.setOnClickListener(this);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // The last row gets the final divider and every other row gets the normal one. Both
        // visibilities are set each time because a recycled row keeps whatever it showed before.
        if(position==getCount()-1){
            mViewHolder.lineFinal.setVisibility(View.VISIBLE);
            mViewHolder.lineNormal.setVisibility(View.GONE);
        }else{
            mViewHolder.lineFinal.setVisibility(View.GONE);
            mViewHolder.lineNormal.setVisibility(View.VISIBLE);
        }
        ProjectDispatch dispatch = getItem(position);
        mViewHolder.icon.setImageDrawable(AppUtil.getCustomerAvatar(mFragment.getContext(), dispatch.getIntentCustomerState()));
        if (dispatch.getDecorationArea() != null) {
            dispatch.getDecorationArea();
        }
        if (dispatch.getEstate() != null) {
            dispatch.getEstate();
        }
        mViewHolder.tvDecorationAddress.setText(TextUtils.isEmpty(dispatch.getDecorationFullAddress())? "暂无地址" :dispatch.getDecorationFullAddress());
        // Joins style, house type and area, skipping empty parts and adding "| " only after
        // existing text. For example, style "Modern", no house type and area 88 give "Modern|
        // 88.00" followed by the m2 span.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(dispatch.getDecorationStyle())) {
            builder.append("");
        } else {
            builder.append(dispatch.getDecorationStyle());
        }
        if (TextUtils.isEmpty(dispatch.getHouseType())) {
            builder.append( "");
        } else {
            if (builder.length() != 0) {
                builder.append("| ");
            }
            builder.append( dispatch.getHouseType());
        }
        // An area of exactly 0 leaves out both the number and, in the next check, the unit.
        if (dispatch.getCoveredArea()==0) {
            builder.append("");
        } else {
            if (builder.length() != 0) {
                builder.append("| ");
            }
            builder.append(decimalFormat.format(dispatch.getCoveredArea()));
        }
        if (dispatch.getCoveredArea()==0) {
            builder.append("");
        } else {
            builder.append( m2String);
        }

        mViewHolder.tvStyle.setText(builder);
        // Hides the whole line when all three parts were empty.
        if (TextUtils.isEmpty(builder)) {
            mViewHolder.tvStyle.setVisibility(View.GONE);
        } else {
            mViewHolder.tvStyle.setVisibility(View.VISIBLE);
        }

        switch (mDispatchState){
            case 0:
                mViewHolder.tvFormName.setText(dispatch.getFormName());
                mViewHolder.tvName.setText(dispatch.getCustomerName());
                break;
            case 1:
                // State 1 builds "post  user  yyyy-MM-dd", with two spaces between the parts, from
                // the record's creation date.
                SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
                mViewHolder.tvFormName.setText(dispatch.getPostName()+"  "+dispatch.getUserName()+"  "+dateFormat.format(dispatch.getCreateDate()));
                mViewHolder.tvFormName.setTextColor(Color.parseColor("#a8a8a8"));
                mViewHolder.tvName.setText(dispatch.getCustomerName());
                break;
        }
        // Stores the position on every bind, because a recycled button still carries the position
        // of its earlier row.
        mViewHolder.ivCustomerDetail.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Builds a minimal Customer from the tapped row's name, customer number and intent id with
        // state 0, then opens the detail screen from the fragment's activity.
        if(v.getId()==R.id.btn_customer_detail){
            int pos= (int) v.getTag();
            Customer mChoiceCustomer=new Customer();
            mChoiceCustomer.setCustomerName(getItem(pos).getCustomerName());
            mChoiceCustomer.setCustomerNo(getItem(pos).getCustomerNo());
            mChoiceCustomer.setIntentCustomerId(getItem(pos).getIntentCustomerId());
            mChoiceCustomer.setCustomerState(0);
            CustomerDetailActivity.startActivity(mFragment.getActivity(), mChoiceCustomer);
        }
    }

    private static class ViewHolder {
        TextView tvFormName;
        TextView tvStyle;
        TextView tvName;
        TextView tvDecorationAddress;
        ImageView icon;
        ImageView ivCustomerDetail;
        View lineNormal;
        View lineFinal;
    }
}
