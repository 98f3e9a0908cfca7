/*
 * Concrete binding for activity_construct_record_new. It finds the views by id and hands them to
 * the abstract parent's fields. The layout declares no variables or observable fields. The
 * dirty-flag methods therefore only track whether the single initial bind is still pending, and
 * executeBindings clears that flag without changing any view.
 */
package com.valtefen.zztx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtefen.zztx.R;

public class ActivityConstructRecordNewBindingImpl extends ActivityConstructRecordNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 1 to 23 hold views with ids, and
     * slot 0 holds the root, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class load and shared by every instance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_write_people, 1);
        sViewsWithIds.put(R.id.tv_record_date, 2);
        sViewsWithIds.put(R.id.tv_relevance_customer, 3);
        sViewsWithIds.put(R.id.tv_construct_state, 4);
        sViewsWithIds.put(R.id.rg_today, 5);
        sViewsWithIds.put(R.id.rb_today_doing, 6);
        sViewsWithIds.put(R.id.rb_today_stoping, 7);
        sViewsWithIds.put(R.id.line_today_reason, 8);
        sViewsWithIds.put(R.id.ll_today_reason, 9);
        sViewsWithIds.put(R.id.spn_today_stop_reason, 10);
        sViewsWithIds.put(R.id.et_description, 11);
        sViewsWithIds.put(R.id.tv_descript_list, 12);
        sViewsWithIds.put(R.id.tv_photo, 13);
        sViewsWithIds.put(R.id.rg_tomorrow, 14);
        sViewsWithIds.put(R.id.rb_tomorrow_doing, 15);
        sViewsWithIds.put(R.id.rb_tomorrow_stoping, 16);
        sViewsWithIds.put(R.id.line_tommorrow_reason, 17);
        sViewsWithIds.put(R.id.ll_tomorrow_reason, 18);
        sViewsWithIds.put(R.id.spn_tomorrow_stop_reason, 19);
        sViewsWithIds.put(R.id.et_tomorrow_desc_input, 20);
        sViewsWithIds.put(R.id.tv_descript_list_tomorrow, 21);
        sViewsWithIds.put(R.id.lv_description_tomorrow, 22);
        sViewsWithIds.put(R.id.lv_description, 23);
    }
    /**
     * Root LinearLayout of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so a fresh instance reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityConstructRecordNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus the 23 mapped ids. Raising the slot count without adding a
        // mapping leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityConstructRecordNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // etDescription is slot 11 and tvWritePeople is slot 1. A localFieldCount of 0 means no
        // observables are registered.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[20]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ListView) bindings[23]
            , (android.widget.ListView) bindings[22]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the binding has been created from it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because there is only one thing to bind: the initial pass.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which resets the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only effect, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
