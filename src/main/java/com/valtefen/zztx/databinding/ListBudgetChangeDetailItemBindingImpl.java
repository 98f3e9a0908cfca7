/*
 * Turns an inflated list_budget_change_detail_item tree into a binding. The public constructor has
 * mapBindings collect the LinearLayout root into slot 0 and each id'd TextView into the slot given
 * by sViewsWithIds. The private constructor then passes those slots to the superclass fields. A
 * dirty flag guarded by the instance lock is set to 0x1 when the binding is built or invalidated,
 * and reset to 0 by executeBindings, which touches no view.
 */
package com.valtefen.zztx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * No variables and no observed fields: a rebind only clears the dirty flag.
 */
public class ListBudgetChangeDetailItemBindingImpl extends ListBudgetChangeDetailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot 0 is kept for the root, so ids take slots 1 to 17 and the array built below needs 18
     * entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_material_name, 1);
        sViewsWithIds.put(R.id.tv_state, 2);
        sViewsWithIds.put(R.id.tv_money_red, 3);
        sViewsWithIds.put(R.id.tv_brand_name, 4);
        sViewsWithIds.put(R.id.tv_area_name, 5);
        sViewsWithIds.put(R.id.tv_specification, 6);
        sViewsWithIds.put(R.id.tv_unit, 7);
        sViewsWithIds.put(R.id.tv_univalence_before, 8);
        sViewsWithIds.put(R.id.tv_univalence_af, 9);
        sViewsWithIds.put(R.id.tv_count_before, 10);
        sViewsWithIds.put(R.id.tv_count_after, 11);
        sViewsWithIds.put(R.id.tv_standard_count_before, 12);
        sViewsWithIds.put(R.id.tv_standard_count_after, 13);
        sViewsWithIds.put(R.id.tv_upgrade_price_before, 14);
        sViewsWithIds.put(R.id.tv_upgrade_price_af, 15);
        sViewsWithIds.put(R.id.tv_money_before, 16);
        sViewsWithIds.put(R.id.tv_money_after, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListBudgetChangeDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ListBudgetChangeDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: tv_area_name maps to slot 5 above, and bindings[5] is the first TextView
        // argument, which becomes tvAreaName. Changing a slot number in the static block needs the
        // matching index here changed too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            );
        // The root has no id entry and always lands in slot 0; the cast needs the layout root to
        // be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock; the rebind is scheduled, not run here, so the flag stays nonzero
        // until executeBindings.
        requestRebind();
    }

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
     * Stores nothing; returns true for any id and value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
