/*
 * Builds one group row in code: a vertical stack of four text views showing the plan detail that
 * PlanEditAdapter supplies. The flags set through the setters decide how the next onBindItemView
 * and bindPeriod draw the row. A click is ignored unless editing is on and a detail is bound. A
 * date change writes the new start and finish dates back into the bound detail, then refreshes the
 * adapter and asks the host activity to recompute the total period.
 */
package com.valtefen.zztx.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.PlanEditAdapter;
import com.valtefen.zztx.commonRequest.SingleChoice.CommonSingleChoiceListActivity;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.ui.plan.ConstructionPlanListActivity;
import com.valtefen.zztx.ui.plan.PlanEditActivity;
import com.valtefen.zztx.ui.plan.PreparePlanActivity;
import com.valtefen.zztx.util.DateUtil;

import java.util.Calendar;

/**
 * One plan detail (group row) of PlanEditAdapter: number and name, planned dates and period,
 * executing post and worker type. When editable, a tap on the name edits it, on the dates picks a
 * new start (the period is kept), on the post or worker type opens the choice list; the host
 * (PlanEditActivity or PreparePlanActivity) receives the choice as request 100 or 120.
 */
public class PlanEditGroupLayout extends LinearLayout implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private final TextView tvName;
    private final TextView tvDate;
    private final TextView tvPost;
    private final TextView tvWorkerType;
    private PlanEditAdapter mAdapter;
    private ConstructionPlanDetail mData;
    private boolean hasChild;
    private boolean isCanEdit;
    private boolean isSkipHoliday;
    private int holidayType;

    public PlanEditGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Horizontal padding is 12dp and vertical padding is half of it, converted to pixels for
        // the current screen.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        // The rows are added in this order, top to bottom, and each one uses this layout as its
        // click listener.
        tvName = addText(16, Color.BLACK);
        tvDate = addText(14, Color.DKGRAY);
        tvPost = addText(14, Color.DKGRAY);
        tvWorkerType = addText(14, Color.DKGRAY);
    }

    private TextView addText(int sizeSp, int color) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        // This padding is in raw pixels, not dp.
        textView.setPadding(0, 4, 0, 4);
        textView.setOnClickListener(this);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /**
     * The flags set here are read only in onBindItemView, so they take effect from the next bind.
     */
    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setCanEdit(boolean canEdit) {
        this.isCanEdit = canEdit;
    }

    /**
     * Read by bindPeriod; when true, the holiday status text is added after the period.
     */
    public void setIsSkipHoliday(boolean isSkipHoliday) {
        this.isSkipHoliday = isSkipHoliday;
    }

    /**
     * 计划的节假日类型，跳过节假日时显示其说明
     */
    public void setHolidaytype(int holidayType) {
        this.holidayType = holidayType;
        // The period text is rebuilt at once; before any detail is bound, bindPeriod does nothing.
        bindPeriod();
    }

    public void onBindItemView(PlanEditAdapter adapter, int groupPosition) {
        mAdapter = adapter;
        mData = adapter.getGroup(groupPosition);
        // With no detail at this position, the row keeps whatever it showed before.
        if (mData == null) return;
        // 子项目缩进显示
        String number = mData.getParentId() == -1 ? mData.getSortId() + "、" : "    " + mData.getSortId() + ") ";
        tvName.setText(number + mData.getConstructionProjectName());
        bindPeriod();
        tvPost.setText("执行岗位：" + (mData.getExecutePostNames() == null ? "" : mData.getExecutePostNames()));
        tvWorkerType.setText("工种：" + (mData.getWorkerType() == null ? "" : mData.getWorkerType()));
        // 有子项时与下面的子项连成一块
        setBackgroundResource(hasChild ? R.drawable.bg_shape_white_square_full : R.drawable.bg_shape_white_square_bottom);
        // A resource id of 0 removes the right-hand arrow, so only editable rows show one.
        int arrow = isCanEdit ? R.drawable.ic_arrow_right : 0;
        tvDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
        tvPost.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
        tvWorkerType.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
    }

    private void bindPeriod() {
        // Both dates go through DateUtil.getDateYMD, followed by the period in days.
        if (mData == null) return;
        tvDate.setText("计划：" + DateUtil.getDateYMD(mData.getPlanStartDate()) + " 至 "
                + DateUtil.getDateYMD(mData.getPlanFinishDate()) + "  工期" + mData.getPeriod() + "天"
                + (isSkipHoliday ? "  " + ConstructionPlanListActivity.getHolidayStatus(holidayType) : ""));
    }

    @Override
    public void onClick(View v) {
        if (!isCanEdit || mData == null) return;
        // The host must be an Activity, and a FragmentActivity for the date picker; the name edit
        // is sent to whichever of the two host types is running.
        Activity activity = (Activity) getContext();
        if (v == tvName) {
            if (activity instanceof PlanEditActivity) ((PlanEditActivity) activity).editTitle(mData);
            if (activity instanceof PreparePlanActivity) ((PreparePlanActivity) activity).editTitle(mData);
        } else if (v == tvDate) {
            Calendar c = Calendar.getInstance();
            // With no start date yet, the picker opens on today.
            if (mData.getPlanStartDate() != null) c.setTime(mData.getPlanStartDate());
            DatePickerDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), this,
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        } else if (v == tvPost) {
            // List type 0 chooses the executing post and type 1 the worker type; the result
            // reaches the host activity under the matching request code.
            activity.startActivityForResult(CommonSingleChoiceListActivity.newIntent(activity, 0, mData, true),
                    PlanEditActivity.REQUEST_EXECUTE_WORK_POST);
        } else if (v == tvWorkerType) {
            activity.startActivityForResult(CommonSingleChoiceListActivity.newIntent(activity, 1, mData, true),
                    PlanEditActivity.REQUEST_EXECITE_WORKER_TYPE);
        }
    }

    /**
     * 新的开始日期，完成日期 = 开始日期 + 工期 - 1天，再由界面重新计算总工期
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // clear() resets every field first, so the new date has no time of day; the month from the
        // picker is zero-based, which matches Calendar.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, dayOfMonth);
        mData.setPlanStartDate(c.getTime());
        // The finish date is start + period - 1 days, and a period below 1 counts as 1: a 5-day
        // period starting on day 10 ends on day 14, and a 0-day period ends on its start day.
        c.add(Calendar.DAY_OF_MONTH, Math.max(mData.getPeriod(), 1) - 1);
        mData.setPlanFinishDate(c.getTime());
        // Every row is redrawn; the host then recomputes the plan's total period from the changed
        // dates.
        mAdapter.notifyDataSetChanged();
        Context context = getContext();
        if (context instanceof PlanEditActivity) ((PlanEditActivity) context).updatePeriod();
        if (context instanceof PreparePlanActivity) ((PreparePlanActivity) context).updatePeriod();
    }
}
