/*
 * Backs a RecyclerView for one daily patrol record: a header row followed by rows for unqualified
 * items. Position 0 is always cast to DailyPatrolSubmit and bound by HeaderViewHolder, and every
 * later position is cast to DailyPatrolDetail and bound by CheckDailyPatrolDetailViewHolder, so
 * the list passed in must hold its items in that order. Each holder keeps the adapter during
 * binding and uses it in its click handler to look the item up again by adapter position. A click
 * either asks the hosting InputDailyPatrolActivity to add pictures or opens PictureListActivity to
 * preview the stored ones, and each item's isEdit flag decides which of the two picture rows is
 * shown.
 */
package com.valtefen.zztx.ui.patrol.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.DailyPatrolDetail;
import com.valtefen.zztx.entity.DailyPatrolSubmit;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.patrol.InputDailyPatrolActivity;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.ArraysUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DailyPatrolDetailAdapter extends BaseRecyclerViewAdapter<Parcelable, BaseRecyclerViewAdapter.BaseViewHolder> {
	public DailyPatrolDetailAdapter(Context context, ArrayList<Parcelable> list) {
		super(context, list);
	}

	// Layout ids double as view types: the first item is the header.
	@Override
	public int getItemViewType(int position) {
		if (position == 0) {
			return R.layout.layout_daily_patrol_detail_header;
		} else {
			return R.layout.list_daliy_patrol_detail_item;
		}
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Any view type other than the header layout inflates the layout it names and gets the
		// detail holder. This works because getItemViewType only ever returns these two layout
		// ids.
		if (viewType != R.layout.layout_daily_patrol_detail_header) {

			View view = inflate(viewType, parent, false);

			return new CheckDailyPatrolDetailViewHolder(view);
		}
		return new HeaderViewHolder(inflate(viewType, parent, false));
	}

	@Override
	public void onBindViewHolder(BaseRecyclerViewAdapter.BaseViewHolder holder, int position) {
		// Binding is handed to the holder along with this adapter, so the holder can fetch its own
		// item and keep the adapter for its click handler.
		holder.onBindView(DailyPatrolDetailAdapter.this, position);
	}


	/**
	 * Binds the position-0 item and sends clicks on its two picture rows either to the add-picture
	 * flow or to the preview screen.
	 */
	private static class HeaderViewHolder extends BaseViewHolder implements View.OnClickListener {

		DailyPatrolDetailAdapter adapter;
		private RadioGroup rgCanSee;
		private RadioButton rbCanSeeYes;
		private RadioButton rbCanSeeNot;
		TextView tvContent;
		TextView tvTitle;
		TextView btnPreviewPicture, btnAddPicture;
		TextView tvDate;
		View viewAbovePicPreview,viewAboveAddPic;
		LinearLayout llPicPreview, llAddPic;

		HeaderViewHolder(View itemView) {
			super(itemView);
			rgCanSee = itemView.findViewById(R.id.rg_can_see);
			rbCanSeeYes = itemView.findViewById(R.id.rb_can_see_yes);
			rbCanSeeNot = itemView.findViewById(R.id.rb_can_see_no);
			tvContent = itemView.findViewById(R.id.tv_content);
			tvTitle = itemView.findViewById(R.id.tv_title);
			btnPreviewPicture = itemView.findViewById(R.id.btn_picture_preview);
			viewAbovePicPreview =itemView.findViewById(R.id.view_above_pic_preview);
			llPicPreview = itemView.findViewById(R.id.ll_picture_preview);
			btnAddPicture = itemView.findViewById(R.id.btn_add_picture);
			viewAboveAddPic =itemView.findViewById(R.id.view_above_add_pic);
			llAddPic = itemView.findViewById(R.id.ll_add_picture);
			tvDate = itemView.findViewById(R.id.tv_date);
			// Both picture rows share this holder as their listener, and onClick tells them apart
			// by view id.
			llPicPreview.setOnClickListener(this);
			llAddPic.setOnClickListener(this);

		}

		@Override
		public void onBindView(BaseRecyclerViewAdapter adapter, int position) {
			// Kept for onClick, which reads the item again by adapter position rather than by the
			// position bound here.
			this.adapter = (DailyPatrolDetailAdapter) adapter;
			DailyPatrolSubmit bean = (DailyPatrolSubmit) adapter.getItem(position);
			tvContent.setText(bean.getInspectionContent());
			tvTitle.setText(bean.getInspectionName());
			// Both button labels fill a format string with a count from ArraysUtil.size, one for
			// the stored attachments and one for newly added pictures.
			btnPreviewPicture.setText(getContext().getString(R.string.format_picture_count, ArraysUtil.size(bean.getFileAttachmentList())));
			btnAddPicture.setText(getContext().getString(R.string.format_add_picture_count, ArraysUtil.size(bean.getAddPictures())));
			tvDate.setText(DateUtil.getDateString("yyyy-MM-dd", bean.getInspectionDate()));
			// Exactly one picture row is visible: an editable record offers adding pictures, any
			// other record offers previewing the stored attachments.
			if (bean.isEdit()) {
				llAddPic.setVisibility(View.VISIBLE);
				llPicPreview.setVisibility(View.GONE);
			} else {
				llPicPreview.setVisibility(View.VISIBLE);
				llAddPic.setVisibility(View.GONE);
			}
			// Only one radio button is set on each bind. This class attaches no listener to
			// rgCanSee, so a choice the user makes is not written back to the bean here.
			if(bean.isCanSee()){
				rbCanSeeYes.setChecked(true);
			}else{
				rbCanSeeNot.setChecked(true);
			}
		}

		@Override
		public void onClick(View v) {
			// AppUtil.getActivity resolves the view's context to InputDailyPatrolActivity, so this
			// holder assumes it is shown inside that activity.
			InputDailyPatrolActivity activity = AppUtil.getActivity(v.getContext());
			switch (v.getId()) {
				case R.id.ll_add_picture:
					activity.startPictureActivity(getAdapterPosition());
					break;
				case R.id.ll_picture_preview:
					PictureListActivity.startActivity(activity, ((DailyPatrolSubmit) adapter.getItem(getAdapterPosition())).getFileAttachmentList(), 1);
					break;
			}
		}
	}

	/**
	 * Binds one unqualified-item row. Its add click calls the activity's unqualified-picture flow
	 * instead of the header's picture flow.
	 */
	static class CheckDailyPatrolDetailViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder implements View.OnClickListener {
		DailyPatrolDetailAdapter adapter;
		TextView tvRectificationDate;
		LinearLayout llRectificationNotice;
		LinearLayout llPicturePreview, llAddPicture;
		TextView tvReason, tvType, tvDisqulification;
		TextView btnPreviewPicture, btnAddPicture;
		TextView tvResponsible;

		CheckDailyPatrolDetailViewHolder(View itemView) {
			super(itemView);
			tvRectificationDate = itemView.findViewById(R.id.tv_rectification_date);
			llRectificationNotice = itemView.findViewById(R.id.ll_rectification_notice);
			llPicturePreview = itemView.findViewById(R.id.ll_picture_preview);
			llAddPicture = itemView.findViewById(R.id.ll_add_picture);
			tvType = itemView.findViewById(R.id.tv_type);
			tvDisqulification = itemView.findViewById(R.id.tv_disqualification);
			btnPreviewPicture = itemView.findViewById(R.id.btn_picture_preview);
			btnAddPicture = itemView.findViewById(R.id.btn_add_picture);
			tvReason = itemView.findViewById(R.id.tv_reason);
			tvResponsible = itemView.findViewById(R.id.tv_responsible);
			llPicturePreview.setOnClickListener(this);
			llAddPicture.setOnClickListener(this);
		}

		@Override
		public void onBindView(BaseRecyclerViewAdapter adapter, int position) {
			this.adapter = (DailyPatrolDetailAdapter) adapter;
			DailyPatrolDetail bean = (DailyPatrolDetail) adapter.getItem(position);
			btnPreviewPicture.setText(getContext().getString(R.string.format_picture_count, ArraysUtil.size(bean.getDailyInspectionPicList())));
			btnAddPicture.setText(getContext().getString(R.string.format_add_picture_count, ArraysUtil.size(bean.getAddPicList())));
			tvReason.setText(bean.getDescription());
			tvType.setText(bean.getType());
			// The notice block is shown only when a responsible name is set. Without a date the
			// text is set to "", so a recycled row does not keep the date of the row it showed
			// before.
			if (TextUtils.isEmpty(bean.getHeaderName())) {
				llRectificationNotice.setVisibility(View.GONE);
			} else {
				llRectificationNotice.setVisibility(View.VISIBLE);
				tvResponsible.setText(bean.getHeaderName());
				if(bean.getRequaireProcessDate() !=null){
					SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
					tvRectificationDate.setText(sdf.format(bean.getRequaireProcessDate()));
				} else {
					tvRectificationDate.setText("");
				}
			}
			// The label number comes from the adapter position. Because the header sits at 0, the
			// first detail row passes 1 to numberToChinese.
			String number = AppUtil.numberToChinese(position);
			tvDisqulification.setText("不合格" + number);
			// Uses the same rule as the header: isEdit chooses the add-picture row over the
			// preview row.
			if (bean.isEdit()) {
				llAddPicture.setVisibility(View.VISIBLE);
				llPicturePreview.setVisibility(View.GONE);
			} else {
				llPicturePreview.setVisibility(View.VISIBLE);
				llAddPicture.setVisibility(View.GONE);
			}
		}

		@Override
		public void onClick(View v) {
			InputDailyPatrolActivity activity = AppUtil.getActivity(v.getContext());
			switch (v.getId()) {
				case R.id.ll_add_picture:
					activity.startUnqualifiedPictureActivity(getAdapterPosition());
					break;
				case R.id.ll_picture_preview:
					// The preview gets this item's stored inspection picture list and request code
					// 1, the same code the header uses.
					PictureListActivity.startActivity(activity, ((DailyPatrolDetail) adapter.getItem(getAdapterPosition())).getDailyInspectionPicList(), 1);
					break;
			}
		}
	}


}
