/*
 * Adapter for one list of rectification orders, either pending or already rectified, chosen by the
 * state passed to the constructor. That state never changes, so every row in one adapter uses the
 * same layout and the binding kept in a recycled view's tag always has the expected type. getView
 * computes the shared address, date and deadline values first and then fills the layout for its
 * state. The owner changes rows through clear and addAll.
 */
package com.valtefen.zztx.ui.rectification.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListNotRectficationItemBinding;
import com.valtefen.zztx.databinding.ListRectficationItemBinding;
import com.valtefen.zztx.ui.rectification.RectificationState;
import com.valtefen.zztx.ui.rectification.activity.RectificationDetailActivity;
import com.valtefen.zztx.ui.rectification.bean.RectificationBean;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;

import java.util.List;

/**
 * 项目整改列表：待整改显示整改内容和责任人，已整改显示反馈内容和反馈人
 */
public class ProjRectificationAdapter extends BaseAdapter {
    /**
     * The caller's list is held directly, so clear and addAll change that list too; neither calls
     * notifyDataSetChanged, so the caller must call it afterwards.
     */
    private List<RectificationBean> mList;
    private Context context;
    /**
     * Fixed for the adapter's lifetime; it picks the layout for every row.
     */
    private int mRectificationState;

    public ProjRectificationAdapter(List<RectificationBean> list, Context context, int rectificationState) {
        // The list is not checked for null, so it must be non-null before getCount or the other
        // methods are called.
        mList = list;
        this.context = context;
        mRectificationState = rectificationState;
    }

    public void clear() {
        mList.clear();
    }

    public void addAll(List<RectificationBean> list) {
        mList.addAll(list);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RectificationBean bean = mList.get(position);
        // A null or empty address shows a placeholder text instead of a blank line.
        String address = TextUtils.isEmpty(bean.getDecorationFullAddress()) ? "暂无地址" : bean.getDecorationFullAddress();
        String date = DateUtil.getDateString("yyyy-MM-dd", bean.getCreateDate());
        // The deadline row is shown when either value is set; for example expiredDay 3 with a null
        // required date still shows it.
        boolean hasDate = bean.getExpiredDay() != 0 || bean.getRequaireProcessDate() != null;
        // Any state other than pending uses the rectified layout.
        if (mRectificationState == RectificationState.STATE_NOT_RECTIFICATION) {
            ListNotRectficationItemBinding binding;
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_not_rectfication_item, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ListNotRectficationItemBinding) convertView.getTag();
            }
            binding.tvDate.setText(date);
            binding.tvNotRectficationName.setText(bean.getCustomerName());
            binding.tvNotRectficationAddr.setText(address);
            binding.tvNotRectficationInfo.setText(bean.getFailedContent());
            binding.tvNotRectficationResponsPerson.setText("责任人  " + bean.getHeaderName());
            binding.tvCreateUserName.setText("开单人  " + bean.getCreateUserName());
            // Visibility is set on every bind because a recycled row may still carry the previous
            // row's visibility.
            binding.llNotRectificationDate.setVisibility(hasDate ? View.VISIBLE : View.GONE);
            if (hasDate) {
                binding.tvNotRectficationDate.setText(RectificationDetailActivity.getRectficationDate("要求整改：", bean.getExpiredDay(), bean.getRequaireProcessDate()));
            }
            binding.icon.setImageDrawable(AppUtil.getCustomerAvatar(context, bean.getIntentCustomerState()));
            // The pending layout never shows the feedback date line.
            binding.tvKaidanDate.setVisibility(View.GONE);
        } else {
            ListRectficationItemBinding binding;
            if (convertView == null) {
                binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_rectfication_item, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (ListRectficationItemBinding) convertView.getTag();
            }
            binding.tvDate.setText(date);
            binding.tvRectficationName.setText(bean.getCustomerName());
            binding.tvRectficationAddr.setText(address);
            binding.tvRectficationExplain.setText(bean.getFeedbackContent());
            binding.tvRectficationPeople.setText("反馈人  " + bean.getFeedbackUserName());
            // The state label in the rectified layout is always hidden in this list.
            binding.tvRectficationState.setVisibility(View.GONE);
            binding.tvCreateUserName.setText("开单人  " + bean.getCreateUserName());
            binding.llRectificationDate.setVisibility(hasDate ? View.VISIBLE : View.GONE);
            if (hasDate) {
                binding.tvRectficationDate.setText(RectificationDetailActivity.getRectficationDate("要求整改：", bean.getExpiredDay(), bean.getRequaireProcessDate()));
            }
            binding.icon.setImageDrawable(AppUtil.getCustomerAvatar(context, bean.getIntentCustomerState()));
            // The feedback date is shown only when one exists, and it is set visible again each
            // time because the recycled row may have been hidden.
            if (bean.getFeedbackDate() == null) {
                binding.tvKaidanDate.setVisibility(View.GONE);
            } else {
                binding.tvKaidanDate.setVisibility(View.VISIBLE);
                // The label text is part of the format pattern passed to DateUtil, so the prefix
                // and the date come out as one string.
                binding.tvKaidanDate.setText(DateUtil.getDateString("反馈日期 yyyy-MM-dd", bean.getFeedbackDate()));
            }
        }
        return convertView;
    }
}
