/*
 * Binds the material contract fragment layout, whose tree holds nine id'd views and one included
 * loading layout. The constructor fills an 11-slot array, registers the included binding as
 * contained, tags the root and marks both bindings dirty. Invalidation, the pending-work check,
 * the lifecycle owner and execution are each applied first to this binding and then to the
 * included one, so callers treat the pair as a single binding.
 */
package com.valtefen.zztx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valtefen.zztx.R;

/**
 * No variables and no observed fields: a rebind only clears the dirty flag,
 * after running the included binding.
 */
public class FragmentMainMaterialContractBindingImpl extends FragmentMainMaterialContractBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the bindings array; the include's binding takes slot 10, after the
        // nine id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits directly under the root, so it is listed against slot 0.
        sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {10}, new int[] {R.layout.layout_loading});
        // Ids take slots 1 to 9; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.content_view, 2);
        sViewsWithIds.put(R.id.tv_contract_num, 3);
        sViewsWithIds.put(R.id.tv_contract_sign_date, 4);
        sViewsWithIds.put(R.id.tv_contract_discount_amount, 5);
        sViewsWithIds.put(R.id.tv_contract_sign_amount, 6);
        sViewsWithIds.put(R.id.tv_contract_budget_amount, 7);
        sViewsWithIds.put(R.id.tv_contract_discount_content, 8);
        sViewsWithIds.put(R.id.tv_remark, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMainMaterialContractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0, the nine id'd views at 1 to 9 and the included binding at 10.
        // For example, tv_remark sits in slot 9 and becomes the tvRemark argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMainMaterialContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 holds a LayoutLoadingBinding, not a view, which is why it is cast to that type.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (LayoutLoadingBinding) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the loading binding as contained, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.layoutLoading);
        // Slot 0 holds the root, which here is a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit in use.
                mDirtyFlags = 0x1L;
        }
        // The included binding is marked dirty too, so one pass refreshes both.
        layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so anything waiting on this
        // binding also waits on it.
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this one.
        layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's own work is only clearing its flag.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this same pass.
        executeBindingsOn(layoutLoading);
    }
}
