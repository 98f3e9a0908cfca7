/*
 * Shows each rectification record as one list row and picks between two row layouts once, from the
 * audit state given at construction. getView works out a short date label from how recent the
 * creation date is, then fills either the waiting-audit row (feedback content and feedback user)
 * or the audited row (audit opinion and auditor). Rows are recycled through the binding stored as
 * the view's tag. The list is held by reference, so clear and addAll change what the adapter shows
 * without notifying the ListView.
 */
package com.valtefen.zztx.ui.rectificationAudit.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListNotRectficationItemBinding;
import com.valtefen.zztx.databinding.ListRectficationItemBinding;
import com.valtefen.zztx.ui.rectification.activity.RectificationDetailActivity;
import com.valtefen.zztx.ui.rectification.bean.RectificationBean;
import com.valtefen.zztx.ui.rectificationAudit.activity.AuditState;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Rows for a rectification list. The row layout is fixed per adapter by mAuditState: 0
 * uses the not-rectified item, any other value the rectified item.
 */
public class RectificationAuditAdapter extends BaseAdapter {

	/**
	 * The caller's list itself, not a copy, so changes made through clear or addAll show up in
	 * getCount and getView; the caller must call notifyDataSetChanged afterwards.
	 */
	private List<RectificationBean> mList;
	private Context context;
	/**
	 * Never changes after construction, so every convertView handed back by the ListView was made
	 * by the same branch and its tag casts to the matching binding type.
	 */
	private int mAuditState;

	public RectificationAuditAdapter(List<RectificationBean> list, Context context, int auditState) {
		mList = list;
		this.context = context;
		mAuditState = auditState;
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
		// The id is just the position, so it does not follow a record after clear or addAll
		// reorder the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RectificationBean bean = mList.get(position);
		View view = null;
		String address = "暂无地址";
		// getCreateDate must not be null: both setTime and the later sdf.format read it.
		Calendar created = Calendar.getInstance();
		created.setTime(bean.getCreateDate());
		Calendar current = Calendar.getInstance();
		SimpleDateFormat sdf;
		// Label granularity drops with age. Created today at 14:05 shows "14:05", earlier this
		// year shows e.g. "03-09", and a previous year shows e.g. "2022-03-09". Same month but a
		// different day, and a different month, both fall to MM-dd.
		if (current.get(Calendar.YEAR) == created.get(Calendar.YEAR)) {
			if (current.get(Calendar.MONTH) == created.get(Calendar.MONTH)) {
				if (created.get(Calendar.DAY_OF_MONTH) == current.get(Calendar.DAY_OF_MONTH)) {
					sdf = new SimpleDateFormat("HH:mm");
				} else {
					sdf = new SimpleDateFormat("MM-dd");
				}
			} else {
				sdf = new SimpleDateFormat("MM-dd");
			}
		} else {
			sdf = new SimpleDateFormat("yyyy-MM-dd");
		}
		if(mAuditState == AuditState.STATE_WAITING_AUDIT){
			ListNotRectficationItemBinding binding;
			// First use inflates and keeps the binding in the view tag. Later calls reuse the
			// recycled view, so every field below must be set on each bind or stale values from
			// another row remain.
			if(convertView == null){
				binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_not_rectfication_item, null,false);
				view = binding.getRoot();
				view.setTag(binding);
			}else{
				view = convertView;
				binding = (ListNotRectficationItemBinding) convertView.getTag();
			}
			binding.tvDate.setText(sdf.format(bean.getCreateDate()));
			binding.tvNotRectficationName.setText(bean.getCustomerName());
			// The fallback text is used when the address is null or empty.
			binding.tvNotRectficationAddr.setText(TextUtils.isEmpty(bean.getDecorationFullAddress())?address:bean.getDecorationFullAddress());
			binding.tvNotRectficationInfo.setText(bean.getFeedbackContent());
			binding.tvNotRectficationResponsPerson.setText("反馈人  " + bean.getFeedbackUserName());
			binding.tvCreateUserName.setText("开单人  " + bean.getCreateUserName());
			binding.tvCreateUserName.setVisibility(View.VISIBLE);
			// The required-rectification line is hidden only when there are no expired days and no
			// required date; either one alone shows it.
			if (bean.getExpiredDay() == 0 && bean.getRequaireProcessDate() == null) {
				binding.llNotRectificationDate.setVisibility(View.GONE);
			} else {
				SpannableStringBuilder rectficationDate = RectificationDetailActivity.getRectficationDate("要求整改：", bean.getExpiredDay(), bean.getRequaireProcessDate());
				binding.tvNotRectficationDate.setText(rectficationDate);
				binding.llNotRectificationDate.setVisibility(View.VISIBLE);
			}
			binding.icon.setImageDrawable(AppUtil.getCustomerAvatar(context, bean.getIntentCustomerState()));
			// Visibility is set in both branches because a recycled row may carry the other state.
			if (bean.getFeedbackDate() == null) {
				binding.tvKaidanDate.setVisibility(View.GONE);
			} else {
				binding.tvKaidanDate.setVisibility(View.VISIBLE);
				binding.tvKaidanDate.setText(DateUtil.getDateString("开单日期 yyyy-MM-dd", bean.getFeedbackDate()));
			}
		}else{
			ListRectficationItemBinding binding;
			if(convertView == null){
				binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_rectfication_item, null,false);
				view = binding.getRoot();
				view.setTag(binding);
			}else{
				view = convertView;
				binding = (ListRectficationItemBinding) convertView.getTag();
			}
			binding.tvDate.setText(sdf.format(bean.getCreateDate()));
			binding.tvRectficationName.setText(bean.getCustomerName());
			binding.tvRectficationAddr.setText(TextUtils.isEmpty(bean.getDecorationFullAddress())?address:bean.getDecorationFullAddress());
			binding.tvRectficationExplain.setText(bean.getAuditOpinion());
			binding.tvRectficationPeople.setText("审核人  " + bean.getAuditUserName());
			// Always hidden in this list, whatever the record holds.
			binding.tvRectficationState.setVisibility(View.GONE);
			binding.tvCreateUserName.setText("开单人  " + bean.getCreateUserName());
			binding.tvCreateUserName.setVisibility(View.VISIBLE);
			if (bean.getExpiredDay() == 0 && bean.getRequaireProcessDate() == null) {
				binding.llRectificationDate.setVisibility(View.GONE);
			} else {
				SpannableStringBuilder rectficationDate = RectificationDetailActivity.getRectficationDate("要求整改：", bean.getExpiredDay(), bean.getRequaireProcessDate());
				binding.tvRectficationDate.setText(rectficationDate);
				binding.llRectificationDate.setVisibility(View.VISIBLE);
			}
			binding.icon.setImageDrawable(AppUtil.getCustomerAvatar(context, bean.getIntentCustomerState()));
			if (bean.getFeedbackDate() == null) {
				binding.tvKaidanDate.setVisibility(View.GONE);
			} else {
				binding.tvKaidanDate.setVisibility(View.VISIBLE);
				binding.tvKaidanDate.setText(DateUtil.getDateString("开单日期 yyyy-MM-dd", bean.getFeedbackDate()));
			}
		}
		return view;
	}

}
