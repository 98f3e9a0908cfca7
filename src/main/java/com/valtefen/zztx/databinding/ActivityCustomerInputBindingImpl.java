/*
 * Fills the input-form binding from an inflated tree. A static table gives each of 50 id-tagged
 * views a slot, mapBindings collects them into an array of 51 with the root ScrollView at slot 0,
 * and the private constructor casts each slot into its typed field in
 * ActivityCustomerInputBinding. The binding has no variables or observed fields, so its state is
 * one dirty-flag word that invalidateAll sets, hasPendingBindings tests and executeBindings
 * clears.
 */
package com.valtefen.zztx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;

public class ActivityCustomerInputBindingImpl extends ActivityCustomerInputBinding {

    /**
     * Null, because this layout is mapped without included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 through 50 in the order the ids are put here, and each must be unique and
     * below the array size. For instance, R.id.btn_verify takes slot 8, and the private
     * constructor passes bindings[8] as a Button into btnVerify, the sixth view argument.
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
        sViewsWithIds.put(R.id.btn_verify, 8);
        sViewsWithIds.put(R.id.label_customer_source, 9);
        sViewsWithIds.put(R.id.tv_customer_source, 10);
        sViewsWithIds.put(R.id.label_customer_type, 11);
        sViewsWithIds.put(R.id.tv_customer_type, 12);
        sViewsWithIds.put(R.id.label_customer_sex, 13);
        sViewsWithIds.put(R.id.tv_customer_sex, 14);
        sViewsWithIds.put(R.id.switch_home_customer, 15);
        sViewsWithIds.put(R.id.tv_visit_first_label, 16);
        sViewsWithIds.put(R.id.tv_visit_first_date, 17);
        sViewsWithIds.put(R.id.switch_forward_house_customer, 18);
        sViewsWithIds.put(R.id.label_source_provide, 19);
        sViewsWithIds.put(R.id.et_source_provide, 20);
        sViewsWithIds.put(R.id.btn_source_provide_verify, 21);
        sViewsWithIds.put(R.id.label_interview_people, 22);
        sViewsWithIds.put(R.id.tv_interview_people, 23);
        sViewsWithIds.put(R.id.label_future_date, 24);
        sViewsWithIds.put(R.id.tv_future_date, 25);
        sViewsWithIds.put(R.id.tv_room_measure_title, 26);
        sViewsWithIds.put(R.id.tv_room_measure_date, 27);
        sViewsWithIds.put(R.id.tv_market_type, 28);
        sViewsWithIds.put(R.id.et_house_area, 29);
        sViewsWithIds.put(R.id.et_covered_area, 30);
        sViewsWithIds.put(R.id.tv_apartment, 31);
        sViewsWithIds.put(R.id.tv_room_type, 32);
        sViewsWithIds.put(R.id.et_remark, 33);
        sViewsWithIds.put(R.id.et_decoration_city, 34);
        sViewsWithIds.put(R.id.btn_decoration_city, 35);
        sViewsWithIds.put(R.id.et_decoration_area, 36);
        sViewsWithIds.put(R.id.btn_decoration_area, 37);
        sViewsWithIds.put(R.id.et_decoration_estate, 38);
        sViewsWithIds.put(R.id.btn_decoration_estate, 39);
        sViewsWithIds.put(R.id.et_decoration_address, 40);
        sViewsWithIds.put(R.id.et_decoration_floor, 41);
        sViewsWithIds.put(R.id.tv_position, 42);
        sViewsWithIds.put(R.id.et_decoration_demand, 43);
        sViewsWithIds.put(R.id.tv_select_door, 44);
        sViewsWithIds.put(R.id.tv_select_door_title, 45);
        sViewsWithIds.put(R.id.btn_story, 46);
        sViewsWithIds.put(R.id.tv_title, 47);
        sViewsWithIds.put(R.id.tv_content, 48);
        sViewsWithIds.put(R.id.tv_extension_label, 49);
        sViewsWithIds.put(R.id.recycler_view_ext_field, 50);
    }

    /**
     * 51 slots: the 50 mapped views plus the root at index 0.
     */
    public ActivityCustomerInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the parameter list of ActivityCustomerInputBinding: slot 37 becomes
     * btnDecorationArea, slot 35 becomes btnDecorationCity, and so on down to slot 1 for vContent.
     * A slot number that points at the wrong view type fails the cast at run time with
     * ClassCastException.
     */
    private ActivityCustomerInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[37]
            , (TextView) bindings[35]
            , (TextView) bindings[39]
            , (Button) bindings[21]
            , (TextView) bindings[46]
            , (Button) bindings[8]
            , (EditText) bindings[30]
            , (EditText) bindings[5]
            , (EditText) bindings[40]
            , (EditText) bindings[36]
            , (EditText) bindings[34]
            , (EditText) bindings[43]
            , (EditText) bindings[38]
            , (EditText) bindings[41]
            , (EditText) bindings[29]
            , (EditText) bindings[7]
            , (EditText) bindings[33]
            , (EditText) bindings[3]
            , (EditText) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[6]
            , (TextView) bindings[19]
            , (ScrollView) bindings[0]
            , (RecyclerView) bindings[50]
            , (SwitchCompat) bindings[18]
            , (SwitchCompat) bindings[15]
            , (TextView) bindings[31]
            , (TextView) bindings[48]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[49]
            , (TextView) bindings[25]
            , (TextView) bindings[23]
            , (TextView) bindings[28]
            , (TextView) bindings[42]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[32]
            , (TextView) bindings[2]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[47]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (GridLayout) bindings[1]
        );
        // parent is bindings[0], the root. Its tag is cleared after mapping, and setRootTag then
        // ties this binding to root.
        this.parent.setTag(null);
        setRootTag(root);
        // Starts with a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so a plain assignment marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, keeps no value and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases because the local field count passed to the base is 0.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so the pass only resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
