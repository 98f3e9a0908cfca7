/*
 * Supplies the concrete views for the activity_rectivication_detail binding and tracks whether a
 * rebind is pending. A static table maps 50 view ids to slots 1 to 50 of an array. mapBindings
 * fills that array from the inflated hierarchy, with the root in slot 0, and the private
 * constructor casts each slot to the type the parent constructor expects. Nothing is observed and
 * no variable is stored, so the only state is the dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.valtefen.zztx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

public class ActivityRectivicationDetailBindingImpl extends ActivityRectivicationDetailBinding  {

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are array slots. Slot 0 is left for the root, so the
        // slots run from 1 to 50. For example, R.id.btn_audit maps to 49, and bindings[49] becomes
        // btnAudit below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.action_bar_title, 3);
        sViewsWithIds.put(R.id.tv_operate_record, 4);
        sViewsWithIds.put(R.id.ll_state_header, 5);
        sViewsWithIds.put(R.id.tv_state_header, 6);
        sViewsWithIds.put(R.id.tv_audit_name_header, 7);
        sViewsWithIds.put(R.id.tv_customer_name, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_address, 11);
        sViewsWithIds.put(R.id.tv_rectification_date, 12);
        sViewsWithIds.put(R.id.textView3, 13);
        sViewsWithIds.put(R.id.tv_responsible_people, 14);
        sViewsWithIds.put(R.id.ll_failed_content, 15);
        sViewsWithIds.put(R.id.tv_wait_rectification_item, 16);
        sViewsWithIds.put(R.id.tv_failed_content, 17);
        sViewsWithIds.put(R.id.ll_finish_date, 18);
        sViewsWithIds.put(R.id.tv_finish_date, 19);
        sViewsWithIds.put(R.id.ll_disqualification_pic, 20);
        sViewsWithIds.put(R.id.textView8, 21);
        sViewsWithIds.put(R.id.tv_disqualification_pic, 22);
        sViewsWithIds.put(R.id.ll_feedback_info, 23);
        sViewsWithIds.put(R.id.tv_feedback_date, 24);
        sViewsWithIds.put(R.id.ll_feedback_people, 25);
        sViewsWithIds.put(R.id.tv_feedback_people, 26);
        sViewsWithIds.put(R.id.tv_feedback_content, 27);
        sViewsWithIds.put(R.id.ll_feedback_pic, 28);
        sViewsWithIds.put(R.id.textView14, 29);
        sViewsWithIds.put(R.id.tv_feedback_pic, 30);
        sViewsWithIds.put(R.id.ll_audit_layout, 31);
        sViewsWithIds.put(R.id.tv_audit_date, 32);
        sViewsWithIds.put(R.id.ll_audit_state, 33);
        sViewsWithIds.put(R.id.tv_state, 34);
        sViewsWithIds.put(R.id.ll_audit_info, 35);
        sViewsWithIds.put(R.id.tv_audit_info, 36);
        sViewsWithIds.put(R.id.ll_reject, 37);
        sViewsWithIds.put(R.id.tv_reject_pic_title, 38);
        sViewsWithIds.put(R.id.tv_reject_pic, 39);
        sViewsWithIds.put(R.id.ll_audit, 40);
        sViewsWithIds.put(R.id.tv_audit_pic, 41);
        sViewsWithIds.put(R.id.ll_rectification, 42);
        sViewsWithIds.put(R.id.ll_audit_people, 43);
        sViewsWithIds.put(R.id.tv_rectification_people, 44);
        sViewsWithIds.put(R.id.ll_not_rectification, 45);
        sViewsWithIds.put(R.id.progress_view, 46);
        sViewsWithIds.put(R.id.ll_do, 47);
        sViewsWithIds.put(R.id.btn_do, 48);
        sViewsWithIds.put(R.id.btn_audit, 49);
        sViewsWithIds.put(R.id.btn_reject, 50);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Builds the array with 51 slots, one for the root plus the 50 mapped ids, and hands it to the
     * private constructor.
     */
    public ActivityRectivicationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the parameter type at its position and passes 0 as the local field count,
     * since this binding observes no fields. The argument order follows the parameter list, not
     * the slot numbering: btnAudit is the third view argument but reads bindings[49].
     */
    private ActivityRectivicationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[49]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[50]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[46]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 holds the root FrameLayout. Its tag is set to null once mapping is done, and
        // setRootTag then marks the root as belonging to this binding.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under this object's lock, then asks the base class to schedule
     * executeBindings. Assigning rather than OR-ing is enough because 0x1 is the only bit used.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. The lock keeps the read consistent with writes from
     * invalidateAll and executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing the value, so setting a variable
     * changes no view and triggers no rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No field is observed, so a change notification never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags, since no stored values are copied into the views. Clearing them
     * makes hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
