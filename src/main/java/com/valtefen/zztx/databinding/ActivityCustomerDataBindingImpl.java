/*
 * Binds a customer layout's view tree: it finds 56 id-tagged views under a root ScrollView, passes
 * them to the superclass constructor as typed references, and keeps one dirty-flag word. No
 * variables or observed fields are bound, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test and clear that word. A rebind requested by invalidateAll ends in executeBindings,
 * which resets the flag to zero, so hasPendingBindings then returns false.
 */
package com.valtefen.zztx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.valtefen.zztx.R;

public class ActivityCustomerDataBindingImpl extends ActivityCustomerDataBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * start at 1. For example, R.id.et_customer_name goes to slot 5 and comes back as bindings[5],
     * which the private constructor casts to EditText. A new view needs a new unique slot here and
     * a larger array size in the public constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_content, 1);
        sViewsWithIds.put(R.id.tv_sea_class_name, 2);
        sViewsWithIds.put(R.id.et_sea_class_name, 3);
        sViewsWithIds.put(R.id.label_customer_name, 4);
        sViewsWithIds.put(R.id.et_customer_name, 5);
        sViewsWithIds.put(R.id.label_phone, 6);
        sViewsWithIds.put(R.id.et_mobile_tel, 7);
        sViewsWithIds.put(R.id.tv_watch_full_phone_bumber, 8);
        sViewsWithIds.put(R.id.label_customer_source, 9);
        sViewsWithIds.put(R.id.tv_customer_source, 10);
        sViewsWithIds.put(R.id.label_customer_type, 11);
        sViewsWithIds.put(R.id.tv_customer_type, 12);
        sViewsWithIds.put(R.id.label_customer_sex, 13);
        sViewsWithIds.put(R.id.tv_customer_sex, 14);
        sViewsWithIds.put(R.id.tv_home_customer, 15);
        sViewsWithIds.put(R.id.tv_visit_first_label, 16);
        sViewsWithIds.put(R.id.tv_visit_first_date, 17);
        sViewsWithIds.put(R.id.tv_forward_house_customer, 18);
        sViewsWithIds.put(R.id.tv_source_provider, 19);
        sViewsWithIds.put(R.id.tv_introducer, 20);
        sViewsWithIds.put(R.id.label_future_date, 21);
        sViewsWithIds.put(R.id.tv_future_date, 22);
        sViewsWithIds.put(R.id.tv_room_measure_title, 23);
        sViewsWithIds.put(R.id.tv_room_measure_date, 24);
        sViewsWithIds.put(R.id.tv_market_type, 25);
        sViewsWithIds.put(R.id.et_house_area, 26);
        sViewsWithIds.put(R.id.et_covered_area, 27);
        sViewsWithIds.put(R.id.tv_apartment, 28);
        sViewsWithIds.put(R.id.tv_room_type, 29);
        sViewsWithIds.put(R.id.et_remark, 30);
        sViewsWithIds.put(R.id.et_decoration_city, 31);
        sViewsWithIds.put(R.id.btn_decoration_city, 32);
        sViewsWithIds.put(R.id.et_decoration_area, 33);
        sViewsWithIds.put(R.id.btn_decoration_area, 34);
        sViewsWithIds.put(R.id.et_decoration_estate, 35);
        sViewsWithIds.put(R.id.btn_decoration_estate, 36);
        sViewsWithIds.put(R.id.et_decoration_address, 37);
        sViewsWithIds.put(R.id.et_decoration_floor, 38);
        sViewsWithIds.put(R.id.et_position, 39);
        sViewsWithIds.put(R.id.et_decoration_demand, 40);
        sViewsWithIds.put(R.id.tv_select_door, 41);
        sViewsWithIds.put(R.id.tv_select_door_title, 42);
        sViewsWithIds.put(R.id.btn_story, 43);
        sViewsWithIds.put(R.id.tv_title, 44);
        sViewsWithIds.put(R.id.tv_content, 45);
        sViewsWithIds.put(R.id.ll_bottom, 46);
        sViewsWithIds.put(R.id.ll_sea_customer, 47);
        sViewsWithIds.put(R.id.btn_receive, 48);
        sViewsWithIds.put(R.id.btn_distribution, 49);
        sViewsWithIds.put(R.id.ll_resource_customer, 50);
        sViewsWithIds.put(R.id.btn_trun_intent, 51);
        sViewsWithIds.put(R.id.btn_turn_saleman, 52);
        sViewsWithIds.put(R.id.btn_public_sea, 53);
        sViewsWithIds.put(R.id.ll_intent_customer, 54);
        sViewsWithIds.put(R.id.btn_trun_bill, 55);
        sViewsWithIds.put(R.id.btn_turn_entrust, 56);
    }

    /**
     * The array has 57 slots: the 56 mapped slots plus slot 0 for the root.
     */
    public ActivityCustomerDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings entry is cast to the view type its slot holds and passed by position, so the
     * order must match the superclass constructor's parameters. Many neighbouring arguments are
     * TextView, so swapping two of them would still compile but wire the wrong views. The 0 is the
     * count of observed local fields.
     */
    private ActivityCustomerDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[34]
            , (TextView) bindings[32]
            , (TextView) bindings[36]
            , (Button) bindings[49]
            , (Button) bindings[53]
            , (Button) bindings[48]
            , (TextView) bindings[43]
            , (Button) bindings[55]
            , (Button) bindings[51]
            , (Button) bindings[56]
            , (Button) bindings[52]
            , (EditText) bindings[27]
            , (EditText) bindings[5]
            , (EditText) bindings[37]
            , (EditText) bindings[33]
            , (EditText) bindings[31]
            , (EditText) bindings[40]
            , (EditText) bindings[35]
            , (EditText) bindings[38]
            , (EditText) bindings[26]
            , (EditText) bindings[7]
            , (EditText) bindings[39]
            , (EditText) bindings[30]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[54]
            , (LinearLayout) bindings[50]
            , (LinearLayout) bindings[47]
            , (ScrollView) bindings[0]
            , (TextView) bindings[28]
            , (TextView) bindings[45]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[15]
            , (TextView) bindings[20]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[29]
            , (TextView) bindings[2]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[19]
            , (TextView) bindings[44]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (GridLayout) bindings[1]
        );
        // Clears the parent view's tag once mapping is done, then setRootTag links this binding to
        // root so it can be found from the view.
        this.parent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0 is the only flag this binding uses; this
                // replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no fields are observed, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to write into views, so a pass just
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
