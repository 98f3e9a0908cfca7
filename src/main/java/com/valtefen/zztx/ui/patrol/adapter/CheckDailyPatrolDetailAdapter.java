/*
 * Drives a form list whose position 0 is a header row bound to a DailyPatrolSubmit and whose other
 * positions are rows bound to DailyPatrolDetail items. The shared item list is the live form
 * state: text watchers, the switch and the radio group write each edit straight into the item at
 * the holder's adapter position. Picture, type and responsible clicks go to the hosting
 * InputDailyPatrolActivity with that position. Dates are picked in place through
 * DatePickerDialogFragment. The header can also show a pickable list of inspection contents
 * delivered through the IDailyPatrolSelectionView callbacks.
 */
package com.valtefen.zztx.ui.patrol.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valtefen.zztx.R;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.DailyPatrolDetail;
import com.valtefen.zztx.entity.DailyPatrolSubmit;
import com.valtefen.zztx.listener.SimpleTextWatcher;
import com.valtefen.zztx.presenter.i.IInputDailyPatrolPresenter;
import com.valtefen.zztx.presenter.impl.InputDailyPatrolPresenter;
import com.valtefen.zztx.ui.patrol.InputDailyPatrolActivity;
import com.valtefen.zztx.ui.patrol.PatrolContentActivity;
import com.valtefen.zztx.ui.view.IDailyPatrolSelectionView;
import com.valtefen.zztx.util.AppUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.ArraysUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 映射文件：R.layout.list_input_daliy_patrol_item
 */
public class CheckDailyPatrolDetailAdapter extends BaseRecyclerViewAdapter<Parcelable, BaseRecyclerViewAdapter.BaseViewHolder> {

    /**
     * Handed to the header holder, which numbers the default title as size + 1; for example, size
     * 4 gives the title number 5.
     */
    private int size;
    private ArrayList<Parcelable> data;

    public CheckDailyPatrolDetailAdapter(Context context, ArrayList<Parcelable> items, int size) {
        super(context, items);
        this.data = items;
        this.size = size;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id itself, so it can be inflated directly and
        // compared with the header layout.
        if (viewType != R.layout.layout_input_daily_patrol_header) {
            View itemView = inflate(viewType, parent, false);
            return new CheckDailyPatrolDetailViewHolder(itemView);
        } else {
            View headerView = inflate(viewType, parent, false);
            return new HeaderViewHolder(headerView, size);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBindView(this, position);
        // getContext() must be an Activity or this cast throws ClassCastException. Whatever view
        // holds focus is cleared after every bind.
        View focusView = ((Activity) getContext()).getCurrentFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so the list must hold a DailyPatrolSubmit at index 0 and
        // DailyPatrolDetail items after it, or the casts in the holders fail.
        if (position == 0) {
            return R.layout.layout_input_daily_patrol_header;
        } else {
            return R.layout.list_input_daliy_patrol_item;
        }
    }


    /**
     * The adapter field stays null until the first onBindView, and both listeners check it before
     * writing to an item.
     */
    static class CheckDailyPatrolDetailViewHolder extends BaseViewHolder implements View.OnClickListener {
        TextView tvDisqualifiction;

        EditText etReason;

        SwitchCompat swNotification;
        LinearLayout llResponsible;
        TextView tvResponsible;
        LinearLayout llDate;
        TextView tvDate;
        LinearLayout llPic;
        TextView tvType;
        Button btnDel;
        CheckDailyPatrolDetailAdapter adapter;
        Button btnPic;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        View lineUnderResponsable;
        View lineUnderDate;

        CheckDailyPatrolDetailViewHolder(View itemView) {
            super(itemView);
            llPic = (LinearLayout) itemView.findViewById(R.id.ll_pic);
            lineUnderDate = itemView.findViewById(R.id.line_under_date);
            lineUnderResponsable = itemView.findViewById(R.id.line_under_responsible);
            tvDisqualifiction = (TextView) itemView.findViewById(R.id.tv_disqualification);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            btnPic = (Button) itemView.findViewById(R.id.btn_pic);
            btnDel = (Button) itemView.findViewById(R.id.btn_del);
            etReason = (EditText) itemView.findViewById(R.id.et_reason);
            swNotification = (SwitchCompat) itemView.findViewById(R.id.sw_notification);
            llResponsible = (LinearLayout) itemView.findViewById(R.id.ll_responsible);
            tvResponsible = (TextView) itemView.findViewById(R.id.tv_responsible);
            llDate = (LinearLayout) itemView.findViewById(R.id.ll_date);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);


            // Every click listener is this holder. onClick dispatches on the view id, so each of
            // these ids needs a case there to do anything.
            tvType.setOnClickListener(this);
            llPic.setOnClickListener(this);
            btnDel.setOnClickListener(this);
            tvResponsible.setOnClickListener(this);
            tvDate.setOnClickListener(this);


            // Empty text is written back too, so clearing the field clears the description in
            // the item. setText during binding also runs this watcher.
            etReason.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String newStr = s.toString();
                    if (adapter != null) {
                        int position = getAdapterPosition();
                        DailyPatrolDetail patrolDetail = (DailyPatrolDetail) adapter.getItem(position);
                        patrolDetail.setDescription(newStr);
                    }
                }
            });
            // setChecked during binding fires this only when the state actually changes. The four
            // views' visibility therefore always follows the switch.
            swNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    llResponsible.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    llDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    lineUnderDate.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    lineUnderResponsable.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    // Visibility is updated even before binding; only the model write needs the
                    // adapter. Turning the switch off clears the responsible person's id and name,
                    // but it leaves the required date in place.
                    if (adapter == null) return;
                    int position = getAdapterPosition();
                    DailyPatrolDetail patrolDetail = (DailyPatrolDetail) adapter.getItem(position);
                    patrolDetail.setRectification(isChecked);
                    if (!isChecked) {
                        patrolDetail.setHeaderId("");
                        patrolDetail.setHeaderName("");
                    }

                }
            });

        }

        @Override
        public void onBindView(BaseRecyclerViewAdapter adapter, int position) {
            // The adapter is stored before the setText calls below, so the description watcher
            // writes into this position's item rather than doing nothing.
            this.adapter = (CheckDailyPatrolDetailAdapter) adapter;
            DailyPatrolDetail patrolDetail = (DailyPatrolDetail) adapter.getItem(position);
            // Shows the picture count as "*n"; for example, three pictures display "*3".
            btnPic.setText(String.format("*%1$d", ArraysUtil.size(patrolDetail.getDailyInspectionPicList())));
            tvType.setTag(position);
            etReason.setTag(position);
            etReason.setText(patrolDetail.getDescription());
            tvType.setText(patrolDetail.getType());
            // Must follow the adapter assignment: if this changes the checked state, the switch
            // listener writes rectification, and possibly the cleared header fields, back into
            // this item.
            swNotification.setChecked(patrolDetail.isRectification());
            tvResponsible.setText(patrolDetail.getHeaderName());
            // With no required date the text is blanked, so a recycled row does not show an
            // earlier row's date.
            if (patrolDetail.getRequaireProcessDate() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date requaireProcessDate = patrolDetail.getRequaireProcessDate();
                tvDate.setText(sdf.format(requaireProcessDate));
            } else {
                tvDate.setText("");
            }
            // Because the header occupies position 0, the first detail row passes 1 to
            // AppUtil.numberToChinese.
            String numberToChinese = AppUtil.numberToChinese(position);
            tvDisqualifiction.setText("不合格" + numberToChinese);
        }

        @Override
        public void onClick(View v) {
            // The host must be an InputDailyPatrolActivity, or this cast fails for every click.
            InputDailyPatrolActivity activity = (InputDailyPatrolActivity) AppUtil.getActivity(v.getContext());
            switch (v.getId()) {
                case R.id.ll_pic:
                    activity.startUnqualifiedPictureActivity(getAdapterPosition());
                    break;
                case R.id.tv_type:
                    activity.startUnqualifiedTypeActivity(getAdapterPosition());
                    break;
                case R.id.btn_del:
                    // A full refresh rather than a single removal notice rebinds every row, so the
                    // position-based titles of the rows after the deleted one are renumbered.
                    adapter.remove(getAdapterPosition());
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_responsible:
                    activity.startSelectionResponsible(getAdapterPosition());
                    break;

                case R.id.tv_date:
                    // The calendar starts at the current day, which sets the dialog's initial
                    // date. The chosen day then overwrites it.
                    final Calendar mCalendar = Calendar.getInstance();
                    DatePickerDialogFragment.show(((AppBaseActivity) getContext()).getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            // The month from the picker is zero-based, like Calendar's. The time
                            // is set to 00:00:00, but milliseconds keep their current value.
                            mCalendar.set(year, month, dayOfMonth, 0, 0, 0);
                            tvDate.setText(sdf.format(mCalendar.getTime()));
                            DailyPatrolDetail item = (DailyPatrolDetail) adapter.getItem(getAdapterPosition());
                            item.setRequaireProcessDate(mCalendar.getTime());
                            // Rebinding the row reformats the date from the item, so the stored
                            // value and the shown text stay in step.
                            adapter.notifyItemChanged(getAdapterPosition());
                        }
                    }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
            }
        }
    }

    /**
     * Binds the header item: title, content, picture count and visibility choice. It also serves
     * as the presenter's view, so a delivered content list can fill lvPatrolContent for single
     * selection.
     */
    private static class HeaderViewHolder extends BaseViewHolder implements View.OnClickListener, IDailyPatrolSelectionView, AdapterView.OnItemClickListener {


        private EditText etTitle;
        private EditText etContent;
        private Button btnPicture;
        private LinearLayout llPicture;
        private ListView lvPatrolContent;
        private ImageView ivContent;
        private CheckDailyPatrolDetailAdapter adapter;
        private int size;
        private PatrolContentAdapter contentAdapter;
        private IInputDailyPatrolPresenter mPresenter;
        private RadioGroup rgCanSee;
        private RadioButton rbCanSeeYes;
        private RadioButton rbCanSeeNot;
        private int clickCount = 0;

        HeaderViewHolder(View itemView, int size) {
            super(itemView);
            this.size = size;
            llPicture = (LinearLayout) itemView.findViewById(R.id.ll_picture);
            etContent = (EditText) itemView.findViewById(R.id.et_content);
            etTitle = (EditText) itemView.findViewById(R.id.et_title);
            btnPicture = (Button) itemView.findViewById(R.id.btn_picture);
            lvPatrolContent = (ListView) itemView.findViewById(R.id.lv_patrol_content);
            rgCanSee = (RadioGroup) itemView.findViewById(R.id.rg_can_see);
            rbCanSeeYes = (RadioButton) itemView.findViewById(R.id.rb_can_see_yes);
            rbCanSeeNot = (RadioButton) itemView.findViewById(R.id.rb_can_see_no);

            mPresenter = new InputDailyPatrolPresenter(this);

            lvPatrolContent.setOnItemClickListener(this);
            llPicture.setOnClickListener(this);
            ivContent = (ImageView) itemView.findViewById(R.id.btn_content);
            ivContent.setOnClickListener(this);

            // The watcher reacts on every change, including the setText calls made while binding.
            etContent.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (adapter == null) return;
                    int position = getAdapterPosition();
                    DailyPatrolSubmit submit = (DailyPatrolSubmit) adapter.getItem(position);
                    submit.setInspectionContent(s.toString());
                }
            });


            etTitle.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (adapter == null) return;
                    int position = getAdapterPosition();
                    DailyPatrolSubmit submit = (DailyPatrolSubmit) adapter.getItem(position);
                    submit.setInspectionName(s.toString());
                }
            });
        }


        @Override
        public void onBindView(BaseRecyclerViewAdapter adapter, int position) {
            this.adapter = (CheckDailyPatrolDetailAdapter) adapter;
            // The adapter is already set, so each setText here runs the watchers. A null content
            // is stored back as an empty string, an empty name as the default title.
            DailyPatrolSubmit submit = (DailyPatrolSubmit) adapter.getItem(position);
            etContent.setText(submit.getInspectionContent());
            // An empty stored name shows a numbered default title. Because the watcher is active,
            // that default is also written into the item as its name.
            etTitle.setText(TextUtils.isEmpty(submit.getInspectionName()) ? String.format("第%1$d次日常巡检", size + 1) : submit.getInspectionName());
            btnPicture.setText(itemView.getContext().getString(R.string.format_patrol_picture_count, ArraysUtil.size(submit.getFileAttachmentList())));
            // The listener is removed first, so clearCheck and check do not write into the item
            // while the stored value is being shown. clearCheck would report -1, which matches
            // neither case.
            rgCanSee.setOnCheckedChangeListener(null);
            rgCanSee.clearCheck();
            rgCanSee.check(submit.isCanSee() ? rbCanSeeYes.getId() : rbCanSeeNot.getId());
            rgCanSee.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after rows move.
                    int position = getAdapterPosition();
                    DailyPatrolSubmit submit = (DailyPatrolSubmit) adapter.getItem(position);
                    switch (checkedId) {
                        case R.id.rb_can_see_yes:
                            submit.setCanSee(true);
                            break;

                        case R.id.rb_can_see_no:
                            submit.setCanSee(false);
                            break;
                    }
                }
            });

        }

        @Override
        public void onClick(View v) {
            InputDailyPatrolActivity activity = (InputDailyPatrolActivity) AppUtil.getActivity(v.getContext());
            switch (v.getId()) {
                case R.id.ll_picture:
                    activity.startPictureActivity(getAdapterPosition());
                    break;
                case R.id.btn_content:
                    // The chosen content comes back through the activity's result for
                    // REQUEST_PATROL_CONTENT, not through this holder.
                    activity.startActivityForResult(new Intent(activity, PatrolContentActivity.class), InputDailyPatrolActivity.REQUEST_PATROL_CONTENT);
                    break;

            }
        }

        @Override
        public void showProgress(boolean show) {

        }

        @Override
        public void getDailyInspectionTypeSuccess(ArrayList<CustomerInitData> data) {

        }

        @Override
        public void getDailyInspectionTypeFailed(String msg) {

        }

        @Override
        public void getDailyInspectionContentSuccess(ArrayList<CustomerInitData> data) {
            // A null list leaves the content list and its visibility as they were.
            if (data != null) {
                contentAdapter = new PatrolContentAdapter(getContext(), data);
                lvPatrolContent.setAdapter(contentAdapter);
                lvPatrolContent.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void getDailyInspectionContentFailed(String msg) {

        }


        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clearing every entry before checking the clicked one keeps at most one entry
            // checked.
            for (CustomerInitData datum : contentAdapter.getData()) {
                datum.setChecked(false);
            }
            CustomerInitData item = (CustomerInitData) contentAdapter.getItem(position);
            item.setChecked(true);
            contentAdapter.notifyDataSetChanged();
            // Through the content watcher, this also stores the picked name as the item's
            // inspection content.
            etContent.setText(item.getName());
            clickCount++;
            ivContent.setImageResource(R.drawable.pic_down);

            // new Handler() binds to the looper of the current thread, here the UI thread. The
            // list hides 200 ms after the click, once the check mark has been redrawn.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lvPatrolContent.setVisibility(View.GONE);
                }
            }, 200);
        }
    }
}
