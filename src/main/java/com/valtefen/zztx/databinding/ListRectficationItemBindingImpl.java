/*
 * Maps a LinearLayout root and eleven id'd views into a twelve-slot array and hands the typed
 * views to the parent. The private constructor leaves a rebind pending. invalidateAll sets one
 * dirty bit and schedules a rebind, hasPendingBindings reports it, and executeBindings only clears
 * it. Each of these takes the instance lock around the bit.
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
public class ListRectficationItemBindingImpl extends ListRectficationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 stays for the root and the ids take slots 1 to 11; for example,
        // tv_rectfication_state is stored in bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.tv_rectfication_name, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_rectfication_addr, 4);
        sViewsWithIds.put(R.id.tv_rectfication_explain, 5);
        sViewsWithIds.put(R.id.tv_rectfication_people, 6);
        sViewsWithIds.put(R.id.tv_rectfication_state, 7);
        sViewsWithIds.put(R.id.tv_create_user_name, 8);
        sViewsWithIds.put(R.id.tv_kaidan_date, 9);
        sViewsWithIds.put(R.id.ll_rectification_date, 10);
        sViewsWithIds.put(R.id.tv_rectfication_date, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListRectficationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots hold the root plus eleven ids, covering indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListRectficationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order. For example, bindings[10]
        // (ll_rectification_date) is second and becomes llRectificationDate, and bindings[7] is
        // last and becomes tvRectficationState. A wrong view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a lookup from that view returns it.
        setRootTag(root);
        // The bit starts set, so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 replaces the all-ones start value; only zero means nothing is pending.
                mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled after the lock is released, with the bit already set.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields declared, nothing here requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the bit; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
