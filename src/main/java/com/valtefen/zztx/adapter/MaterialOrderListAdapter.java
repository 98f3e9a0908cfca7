/*
 * Feeds a list of material orders, using a full row layout or a compact one depending on the bill
 * type. getView inflates a row once per recycled view and keeps its subviews in a ViewHolder
 * stored as the row's tag. On every bind it rewrites counts, texts and visibility; for full rows
 * it also sets five status steps, each with an icon, a connector line colour, a label colour and a
 * date. Tappable views carry the row position as their tag, and onClick passes that position and
 * its item to the owning activity. addAll and clear change the backing list without notifying, so
 * notifyDataSetChanged must follow for the list to redraw.
 */
package com.valtefen.zztx.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialOrderMaster;
import com.valtefen.zztx.ui.material.MaterialOrderListActivity;
import com.valtefen.zztx.util.DateUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class MaterialOrderListAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * View type codes must stay within 0 to getViewTypeCount() - 1, because ListView uses them as
	 * indexes into its recycling pools.
	 */
	private static final int TYPE_FULL = 0;
	private static final int TYPE_COMPACT = 1;

	private LayoutInflater mInflater;
	private ArrayList<MaterialOrderMaster> mData;
	/**
	 * Shared holder, reassigned at the start of each getView call; it is valid only while that
	 * call binds its row.
	 */
	private ViewHolder mViewHolder;
	private MaterialOrderListActivity mActivity;

	public MaterialOrderListAdapter(MaterialOrderListActivity activity, ArrayList<MaterialOrderMaster> data) {
		this.mActivity = activity;
		mInflater = LayoutInflater.from(activity);
		// Copies the caller's list so later changes to it do not reach the adapter; a null list
		// gives an empty adapter.
		mData = (data != null) ? new ArrayList<>(data) : new ArrayList<>(0);
	}

	/**
	 * Returns the live backing list, not a copy, so changes made through it show up after the next
	 * notifyDataSetChanged.
	 */
	public ArrayList<MaterialOrderMaster> mData() {
		return mData;
	}

	/**
	 * Appends in order; a null collection makes ArrayList.addAll throw NullPointerException.
	 */
	public void addAll(Collection<? extends MaterialOrderMaster> data) {
		mData.addAll(data);
	}

	public void clear() {
		mData.clear();
	}

	@Override
	public int getCount() {

		return mData.size();
	}

	@Override
	public MaterialOrderMaster getItem(int position) {

		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The id is just the position, so ids are not stable when items are inserted or removed.
		return position;
	}

	@Override
	public int getViewTypeCount() {

		// Must equal the number of distinct values getItemViewType can return, here TYPE_FULL and
		// TYPE_COMPACT.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		MaterialOrderMaster masterEntity = getItem(position);
		// Bill types 8 and 9 use the compact layout; every other type, for example 6, gets the
		// full step layout.
		if (masterEntity.getBillType() == 8 || masterEntity.getBillType() == 9) {
			return TYPE_COMPACT;
		}
		return TYPE_FULL;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		// ListView recycles views only within the same view type, so a recycled view's tag always
		// holds a holder built for the matching layout.
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			if (type == TYPE_FULL) {
				convertView = mInflater.inflate(R.layout.list_material_order_item, parent, false);
				mViewHolder.ivMBPSAcceptState = convertView.findViewById(R.id.iv_mbp_accept_state);
				mViewHolder.tvMBPAcceptState = convertView.findViewById(R.id.tv_mbp_accept_state);
				mViewHolder.lineMBPAccpetState = convertView.findViewById(R.id.line_mbp_accept_state);

				mViewHolder.ivMBPInstallState = convertView.findViewById(R.id.iv_mbp_install_state);
				mViewHolder.tvMBPInstallState = convertView.findViewById(R.id.tv_mbp_install_state);
				mViewHolder.lineMBPInstallState = convertView.findViewById(R.id.line_mbp_install_state);

				mViewHolder.ivForemanCheckedState = convertView.findViewById(R.id.iv_foreman_checked_state);
				mViewHolder.tvForemanCheckedState = convertView.findViewById(R.id.tv_foreman_checked_state);

				mViewHolder.ivMBPDeliverStatus = convertView.findViewById(R.id.iv_mbp_deliver_state);
				mViewHolder.tvMBPDeliverStatus = convertView.findViewById(R.id.tv_mbp_deliver_state);
				mViewHolder.lineMBPDeliverStatus = convertView.findViewById(R.id.line_mbp_deliver_state);

				mViewHolder.ivOrderPlaceState = convertView.findViewById(R.id.iv_order_place_state);

				mViewHolder.lineOrderPlaceState = convertView.findViewById(R.id.line_order_place_state);

				mViewHolder.tvForemanCheckedStateDate = convertView.findViewById(R.id.tv_foreman_checked_state_date);
				mViewHolder.tvMBPAcceptStateDate = convertView.findViewById(R.id.tv_mbp_accept_state_date);
				mViewHolder.tvMBPDeliverStatusDate = convertView.findViewById(R.id.tv_mbp_deliver_state_date);
				mViewHolder.tvMBPInstallStateDate = convertView.findViewById(R.id.tv_mbp_install_state_date);
				mViewHolder.tvOrderPlaceStateDate = convertView.findViewById(R.id.tv_order_place_state_date);
			} else {
				// Only the shared views below are looked up for the compact layout, so the step
				// fields in its holder stay null and may only be used when type is TYPE_FULL.
				convertView = mInflater.inflate(R.layout.list_material_order_item1, parent, false);
			}
			// These ids are found in both layouts.
			mViewHolder.btnDeliverNotify = convertView.findViewById(R.id.btn_deliver_notify);

			mViewHolder.tvChargeAgainst = convertView.findViewById(R.id.iv_charge_against);

			mViewHolder.glContent = convertView.findViewById(R.id.gl_content);

			mViewHolder.tvOrderPlaceState = convertView.findViewById(R.id.tv_order_place_state);
			mViewHolder.tvOrderNumber = convertView.findViewById(R.id.tv_order_number);
			mViewHolder.tvSupplyName = convertView.findViewById(R.id.tv_supply_name);
			mViewHolder.tvRemark = convertView.findViewById(R.id.tv_remark);
			mViewHolder.btnOrderDetail = convertView.findViewById(R.id.btn_order_detail);
			mViewHolder.btnUpload = convertView.findViewById(R.id.btn_upload);
			mViewHolder.tvPictureCount = convertView.findViewById(R.id.tv_picture_count);
			mViewHolder.tvOrderCount = convertView.findViewById(R.id.tv_order_count);
			mViewHolder.tvReturn = convertView.findViewById(R.id.iv_return);
			mViewHolder.tvPicCount = convertView.findViewById(R.id.tv_pic_cout);
			// Listeners are attached once, when the row is inflated; the position tags set on
			// every bind let a recycled row report its current position.
			mViewHolder.btnUpload.setOnClickListener(this);
			mViewHolder.btnDeliverNotify.setOnClickListener(this);
			mViewHolder.tvPicCount.setOnClickListener(this);
			convertView.findViewById(R.id.view_to_detail).setOnClickListener(this);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		

		MaterialOrderMaster masterEntity = getItem(position);

		if (masterEntity.isOffGenerate()) {
			mViewHolder.tvChargeAgainst.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.tvChargeAgainst.setVisibility(View.GONE);
		}

		// Shows the bill number followed by the total of unconfirmed, confirmed and partial
		// counts; counts 2, 3 and 1 give "<billNo>(材料 * 6)". %2$d needs the sum to be an integer
		// type.
		String  orderNumber = String.format(Locale.getDefault(), "%1$s(材料 * %2$d)", masterEntity.getBillNo(),masterEntity.getUnFirmNum()+masterEntity.getConfirmNum()+masterEntity.getPartialNum());

		mViewHolder.tvOrderNumber.setText(orderNumber);
		convertView.findViewById(R.id.view_to_detail).setTag(position);
		mViewHolder.btnDeliverNotify.setTag(position);
		mViewHolder.btnOrderDetail.setTag(position);
		mViewHolder.btnUpload.setTag(position);
		mViewHolder.tvPicCount.setTag(position);

		String remark1 = masterEntity.getRemark1();
		String supplyName = masterEntity.getSupplyName();

		mViewHolder.tvSupplyName.setText(supplyName);

		mViewHolder.tvRemark.setText(remark1);

		// TextUtils.isEmpty treats null and "" alike, so a missing remark or supplier hides its
		// view.
		mViewHolder.tvRemark.setVisibility(TextUtils.isEmpty(remark1) ? View.GONE : View.VISIBLE);

		mViewHolder.tvSupplyName.setVisibility(TextUtils.isEmpty(supplyName) ? View.GONE : View.VISIBLE);


		// Shows uploaded/total pictures: a total of 5 with 2 not uploaded gives "3/5".
		mViewHolder.tvPictureCount.setText(String.format("%1$s/%2$s", masterEntity.getTotalPictureCount() - masterEntity.getUnUploadCount(), masterEntity.getTotalPictureCount()));

		// Same sum as in the order number.
		mViewHolder.tvOrderCount.setText(String.valueOf(masterEntity.getUnFirmNum()+masterEntity.getConfirmNum()+masterEntity.getPartialNum()));

		// With zero bill pictures the preview link is hidden; otherwise its text comes from a
		// format string resource.
		if (masterEntity.getBillPicCount()==0){
			mViewHolder.tvPicCount.setVisibility(View.GONE);
		} else {
			mViewHolder.tvPicCount.setVisibility(View.VISIBLE);
			mViewHolder.tvPicCount.setText(String.format(mActivity.getString(R.string.string_formate_picture_count), masterEntity.getBillPicCount()));
		}

		// Each step helper sets the line and label colours as a side effect and returns the icon
		// resource. Place status and deliver status share the same two-state mapping.
		if (type == TYPE_FULL) {
			mViewHolder.ivOrderPlaceState.setImageResource(getPlaceStateResId(masterEntity.getPlaceStatus(),mViewHolder.lineOrderPlaceState,mViewHolder.tvOrderPlaceState));
			mViewHolder.ivMBPDeliverStatus.setImageResource(getPlaceStateResId(masterEntity.getMBPDeliverStatus(),mViewHolder.lineMBPDeliverStatus,mViewHolder.tvMBPDeliverStatus));

			mViewHolder.ivForemanCheckedState.setImageResource(getCheckStateResId(masterEntity.getWorkerCheckedStatus(),mViewHolder.tvForemanCheckedState));
			mViewHolder.ivMBPInstallState.setImageResource(getStateResId(masterEntity.getMBPInstallStatus(),mViewHolder.lineMBPInstallState,mViewHolder.tvMBPInstallState));
			mViewHolder.ivMBPSAcceptState.setImageResource(getMBPStateResId(masterEntity.getMBPAcceptStatus(),mViewHolder.lineMBPAccpetState,mViewHolder.tvMBPAcceptState));
			// Dates are formatted as yy/MM/dd through DateUtil.
			mViewHolder.tvOrderPlaceStateDate.setText(DateUtil.getDateString("yy/MM/dd", masterEntity.getPlaceDate()));
			mViewHolder.tvMBPDeliverStatusDate.setText(DateUtil.getDateString("yy/MM/dd", masterEntity.getMBPDeliverDate()));
			mViewHolder.tvMBPInstallStateDate.setText(DateUtil.getDateString("yy/MM/dd", masterEntity.getMBPInstallDate()));
			mViewHolder.tvMBPAcceptStateDate.setText(DateUtil.getDateString("yy/MM/dd", masterEntity.getMBPAcceptDate()));
		}else {
			// Compact rows show only the arrival state, as a top drawable beside the order place
			// label; the arguments are left, top, right and bottom.
			mViewHolder.tvOrderPlaceState.setCompoundDrawablesWithIntrinsicBounds(0,getStateResIdDefault(masterEntity.getWorkerCheckedStatus(),mViewHolder.tvOrderPlaceState),0,0);
		}

		int billType = masterEntity.getBillType();
		// The return marker shows for bill types 6 and 8, so it can appear on full rows (6) as
		// well as compact rows (8).
		if (billType == 6||billType==8) {
			mViewHolder.tvReturn.setVisibility(View.VISIBLE);
		} else {
			mViewHolder.tvReturn.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Sets both label text and colour in every branch, so a recycled row never keeps an old label.
	 * Codes 0 and unknown are grey, 1 is orange "部分到货", and 2 is green.
	 */
	private int getCheckStateResId(int workerCheckedStatus,TextView tvOrderPlaceState) {
		switch (workerCheckedStatus) {
			case 0:
				tvOrderPlaceState.setTextColor(Color.parseColor("#8f8f8f"));
				tvOrderPlaceState.setText("到货");
				return R.drawable.ic_material_scene_state_unconfirmed;
			case 1:
				tvOrderPlaceState.setTextColor(Color.parseColor("#ff9d4c"));
				tvOrderPlaceState.setText("部分到货");
				return R.drawable.ic_material_scene_state_to_be_confirmed;
			case 2:
				tvOrderPlaceState.setTextColor(Color.parseColor("#24b37e"));
				tvOrderPlaceState.setText("到货");
				return R.drawable.ic_material_scene_state_confirmed;
			default:
				tvOrderPlaceState.setTextColor(Color.parseColor("#8f8f8f"));
				tvOrderPlaceState.setText("到货");
				return R.drawable.ic_material_scene_state_unconfirmed;
		}
	}

	/**
	 * Sets only the text colour; the label text and any line view are left as they are. Unknown
	 * codes fall back to grey like 0.
	 */
	private int getStateResId(int mbpInstallStatus, TextView textView) {

		switch (mbpInstallStatus) {
			case 1://部分安装
				textView.setTextColor(Color.parseColor("#ff9d4c"));
				return R.drawable.ic_material_scene_state_to_be_confirmed;
			case 2://全部安装
				textView.setTextColor(Color.parseColor("#24b37e"));
				return R.drawable.ic_material_scene_state_confirmed;
			case 0:
			default:
				textView.setTextColor(Color.parseColor("#8f8f8f"));
				return R.drawable.ic_material_scene_state_unconfirmed;
		}
	}
	
	/**
	 * The default label is set first and only case 1 replaces it, so codes 0, 2 and unknown all
	 * read "到货".
	 */
	private int getStateResIdDefault(int mbpInstallStatus,TextView textView) {
		textView.setText("到货");

		switch (mbpInstallStatus) {
			case 1:
				textView.setTextColor(Color.parseColor("#ff9d4c"));
				textView.setText("部分到货");
				return R.drawable.ic_material_scene_state_to_be_confirmed;
			case 2:
				textView.setTextColor(Color.parseColor("#24b37e"));
				return R.drawable.ic_material_scene_state_confirmed;
			case 0:
			default:
				textView.setTextColor(Color.parseColor("#8f8f8f"));
				return R.drawable.ic_material_scene_state_unconfirmed;
		}
	}

	/**
	 * Every branch sets the line colour, text colour and label. Case 2 and any unknown code show
	 * as installed (green). Case 0 shows grey, 1 shows partial (orange) and 3 shows not needed.
	 */
	private int getStateResId(int mbpInstallStatus, View lineView, TextView textView) {
		switch (mbpInstallStatus) {
			case 2:
			default:
				lineView.setBackgroundColor(Color.parseColor("#24b37e"));
				textView.setTextColor(Color.parseColor("#24b37e"));
				textView.setText("安装");
				return R.drawable.ic_material_scene_state_confirmed;
			case 1://部分安装
				lineView.setBackgroundColor(Color.parseColor("#ff9d4c"));
				textView.setTextColor(Color.parseColor("#ff9d4c"));
				textView.setText("部分安装");
				return R.drawable.ic_material_scene_state_to_be_confirmed;
			case 3://不用安装
				textView.setText("不用安装");
				lineView.setBackgroundColor(Color.parseColor("#cccccc"));
				textView.setTextColor(Color.parseColor("#ff4c4c"));
				return R.drawable.ic_material_scene_state_uninstall;
			case 0://安装
				textView.setText("安装");
				lineView.setBackgroundColor(Color.parseColor("#cccccc"));
				textView.setTextColor(Color.parseColor("#8f8f8f"));
				return R.drawable.ic_material_scene_state_unconfirmed;
		}
	}

	/**
	 * Only codes 0, 2 and unknown set colours; codes 1 and 3 just pick an icon. No branch sets
	 * label text, so the label keeps its existing text.
	 */
	private int getMBPStateResId(int mbpAcceptStatus, View lineView, TextView textView) {
		switch (mbpAcceptStatus) {
			case 1://部分接收
				return R.drawable.ic_material_scene_state_to_be_confirmed;
			case 2://全部接收
				lineView.setBackgroundColor(Color.parseColor("#24b37e"));
				textView.setTextColor(Color.parseColor("#24b37e"));
				return R.drawable.ic_material_scene_state_confirmed;
			case 3://没有接收
				return R.drawable.ic_material_scene_state_no_accept;
			case 0:
			default:
				lineView.setBackgroundColor(Color.parseColor("#cccccc"));
				textView.setTextColor(Color.parseColor("#8f8f8f"));
				return R.drawable.ic_material_scene_state_unconfirmed;
		}
	}

	/**
	 * Code 1 turns the step green; 0 and any other code show it grey and not done.
	 */
	private int getPlaceStateResId(int placeStatus, View lineView, TextView textView) {
		switch (placeStatus) {
			case 1://已下单
				lineView.setBackgroundColor(Color.parseColor("#24b37e"));
				textView.setTextColor(Color.parseColor("#24b37e"));
				return R.drawable.ic_material_scene_state_confirmed;
			case 0://未下单
			default:
				lineView.setBackgroundColor(Color.parseColor("#cccccc"));
				textView.setTextColor(Color.parseColor("#8f8f8f"));
				return R.drawable.ic_material_scene_state_unconfirmed;
		}
	}

	/**
	 * Cached subviews of one row; the step icons, lines, state labels and dates are filled only
	 * for the full layout.
	 */
	private static class ViewHolder {
		TextView tvOrderNumber, tvSupplyName, tvOrderCount, tvRemark, tvOrderPlaceState, tvOrderPlaceStateDate, tvMBPDeliverStatusDate, tvForemanCheckedStateDate, tvMBPInstallStateDate, tvMBPAcceptStateDate, tvForemanCheckedState, tvMBPAcceptState, tvMBPDeliverStatus, tvMBPInstallState;
		View glContent, btnOrderDetail, btnUpload;
		TextView tvReturn, tvPicCount,  tvPictureCount, tvChargeAgainst;
		ImageView ivOrderPlaceState, ivMBPDeliverStatus, ivForemanCheckedState, ivMBPInstallState, ivMBPSAcceptState;
		Button btnDeliverNotify;
		View lineOrderPlaceState, lineMBPDeliverStatus, lineMBPInstallState, lineMBPAccpetState;
	}

	@Override
	public void onClick(View v) {
		// The tag is the Integer position written during binding; only the four views given this
		// listener receive one.
		int position = (int) v.getTag();
		switch (v.getId()) {
			case R.id.btn_deliver_notify:
				mActivity.toNotifyDeliver(getItem(position));
				break;

			case R.id.btn_upload:
				mActivity.startUploadPictureActivity(position, getItem(position));
				break;

			case R.id.tv_pic_cout:
				mActivity.previewPicture(position, getItem(position));
				break;

			case R.id.view_to_detail:
				mActivity.startDetailActivity(position, getItem(position));
				break;

		}
	}

	/**
	 * Text helpers return null for any status code outside the listed cases.
	 */
	private String getForemanCheckedState(int workerCheckedStatus) {
		switch (workerCheckedStatus) {
			case 1:
				return "工长部分确认";
			case 2:
				return "工长全部确认";
			case 0:
				return "工长未确认";
		}
		return null;
	}

	private String getMBPAcceptState(int mbpAcceptStatus) {
		switch (mbpAcceptStatus) {
			case 1:
				return "材料商部分接收";
			case 2:
				return "材料商全部接收";
			case 0:
				return "材料商未接收";
		}
		return null;
	}

	private String getMBPInstallState(int mbpInstallStatus) {
		switch (mbpInstallStatus) {
			case 1:
				return "材料商部分安装";
			case 2:
				return "材料商已安装";
			case 0:
				return "材料商未安装";
		}
		return null;
	}

	private String getOrderPlaceState(int placeStatus) {
		switch (placeStatus) {
			case 0:
				return "未下订单";
			case 1:
				return "已下订单";
		}
		return null;
	}


}
