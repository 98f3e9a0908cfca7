/*
 * Shows one plan row, a content label and a plan date, for an object that is either a FinancePlan
 * or a MaterialPlan, and lets the user pick a new date when editing is allowed. The setters store
 * the parent detail, the edit flag and the last-row flag, and setPlanDetail stores the plan
 * object. initData copies the fields into the views once the view is attached, so the flags should
 * be set before attachment or before setPlanDetail. Tapping the date opens
 * DatePickerDialogFragment with this view as listener. onDateSet writes the chosen date back to
 * the plan, with its whole-day offset from the parent's start date.
 */
package com.valtefen.zztx.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valtefen.zztx.R;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.FinancePlan;
import com.valtefen.zztx.entity.MaterialPlan;
import com.valtefen.zztx.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class PlanEditChildLayout extends LinearLayout implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = PlanEditChildLayout.class.getSimpleName();

    /**
     * True only between onAttachedToWindow and onDetachedFromWindow. setPlanDetail checks it to
     * choose between refreshing now and leaving the refresh to attachment.
     */
    private boolean isAttachedToWindow = false;

    /**
     * Read only in initData, so a change takes effect at the next attachment or the next
     * setPlanDetail call.
     */
    private boolean isCanEdit = false;

    private int childrenCount = 0;

    /**
     * Supplies getPlanStartDate, the base of the day offset computed in onDateSet; it must be set
     * before a date is picked.
     */
    private ConstructionPlanDetail father;

    public void setFather(ConstructionPlanDetail father) {
        this.father = father;
    }

    public void setLastChild(boolean lastChild) {
        isLastChild = lastChild;
    }

    /**
     * Chooses which of the two white background drawables initData applies to the row.
     */
    private boolean isLastChild=false;

    public void setCanEdit(boolean canEdit) {
        this.isCanEdit = canEdit;
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount = childrenCount;
    }

    public PlanEditChildLayout(Context context) {
        this(context, null);
    }

    public PlanEditChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initData runs before the flag is set, so a plan supplied before attachment is drawn here
        // exactly once.
        initData();
        isAttachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated children are looked up once; initData relies on these three fields being
        // non-null.
        childLayout =findViewById(R.id.plan_edit_child_layout);
        tvPlanDate = findViewById(R.id.tv_plan_date);
        tvName = findViewById(R.id.tv_content);

    }

    private void initData() {
        // With no plan object nothing is touched. An object of another type leaves both texts
        // unchanged but still gets the edit styling and background.
        if(mObject!=null) {
            if(mObject instanceof FinancePlan) {
                FinancePlan fp = (FinancePlan) mObject;
                tvName.setText(fp.getPlanContent());
                tvPlanDate.setText(DateUtil.getDateYMD(fp.getPlanDate()));
            }
            else if(mObject instanceof MaterialPlan) {
                MaterialPlan mp = (MaterialPlan) mObject;
                tvName.setText(mp.getPlanContent());
                tvPlanDate.setText(DateUtil.getDateYMD(mp.getPlanDate()));
            }
            // Editable rows get the date click handler and a right arrow; otherwise the compound
            // drawables are cleared.
            if (isCanEdit) {
                tvPlanDate.setOnClickListener(this);
                Drawable right = getContext().getResources().getDrawable(R.drawable.ic_arrow_right);
                right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumWidth());
                tvPlanDate.setCompoundDrawables(null, null, right, null);
            } else {
                tvPlanDate.setCompoundDrawables(null, null, null, null);
            }
            if (isLastChild) {
                childLayout.setBackgroundResource(R.drawable.bg_shape_white_square_bottom);
            } else {
                childLayout.setBackgroundResource(R.drawable.bg_shape_white_square_full);
            }
        }
    }

    /**
     * Handled only as FinancePlan or MaterialPlan; initData, showPlanDateDialog and onDateSet each
     * branch on exactly these two types.
     */
    private Object mObject;

    private TextView tvName;
    private TextView tvPlanDate;

    private PlanEditChildLayout childLayout;

    /**
     * Refreshes right away only when attached; otherwise onAttachedToWindow calls initData later.
     */
    public void setPlanDetail(Object object) {
       mObject=object;
        if (isAttachedToWindow) {
            initData();
        }
    }

    private void showPlanDateDialog() {
        // Defaults to today when the object is neither plan type; otherwise the picker opens on
        // the stored plan date. Calendar.MONTH is zero-based, the same form the picker returns to
        // onDateSet.
        Calendar c = Calendar.getInstance();
        if(mObject instanceof FinancePlan) {
            c.setTime(((FinancePlan)mObject).getPlanDate());
        }
        else if(mObject instanceof MaterialPlan) {
            c.setTime(((MaterialPlan)mObject).getPlanDate());
        }
        // The cast needs the hosting context to be a FragmentActivity. The chosen date comes back
        // to onDateSet on this view.
        DatePickerDialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View view) {
        showPlanDateDialog();
    }

    /**
     * Returns the signed count of calendar days from begin to end in the default time zone.
     * Example: begin 10 March 18:30 and end 12 March 08:00 both drop to midnight, which gives 2; a
     * negative result means end is earlier.
     */
    private static int daysBetween(Date begin, Date end) {
        Calendar b = Calendar.getInstance();
        b.setTime(begin);
        b.set(b.get(Calendar.YEAR), b.get(Calendar.MONTH), b.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        b.set(Calendar.MILLISECOND, 0);
        Calendar e = Calendar.getInstance();
        e.setTime(end);
        e.set(e.get(Calendar.YEAR), e.get(Calendar.MONTH), e.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        e.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((e.getTimeInMillis() - b.getTimeInMillis()) / 86400000d);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // The time of day is set to midnight so the stored date carries no hour, and the month
        // stays in the picker's zero-based form.
        c.set(year, month, dayOfMonth, 0, 0, 0);
        Date currentTime = c.getTime();
        if(mObject instanceof FinancePlan) {
            FinancePlan fp=(FinancePlan)mObject;
            fp.setPlanDate(currentTime);
            Date beginTime=father.getPlanStartDate();
            // Whole days from the parent's start date; setFather must have been called first.
            // Both dates are taken at local midnight and the difference is rounded, so a
            // daylight-saving hour does not change the count.
            int offset = daysBetween(beginTime, currentTime);
            fp.setOffSet(offset);
        }
        else  if(mObject instanceof MaterialPlan) {
            MaterialPlan mp=(MaterialPlan)mObject;
            mp.setPlanDate(currentTime);
            Date beginTime=father.getPlanStartDate();
            int offset = daysBetween(beginTime, currentTime);
            mp.setOffSet(offset);
        }
        // The label is updated from the chosen date itself, whichever branch ran above.
        tvPlanDate.setText(DateUtil.getDateYMD(currentTime));

    }
}
