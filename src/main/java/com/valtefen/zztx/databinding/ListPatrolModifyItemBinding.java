/*
 * Declares typed handles for ten id'd views of one list row, plus static ways to inflate that row
 * or bind an existing one. The views are two LinearLayouts, a SwitchCompat, five TextViews and two
 * plain Views. Overloads without a component fill in the library's default component and forward
 * to the overloads that take one. Those overloads reach ViewDataBinding with the row layout id and
 * cast the result. The subclass constructor supplies every field from its mapped slot.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of list_patrol_modify_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListPatrolModifyItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llSelectPerson;

  @NonNull
  public final SwitchCompat switchSendNotice;

  @NonNull
  public final TextView tvContentPmi;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhotoPmi;

  @NonNull
  public final TextView tvSelectPerson;

  @NonNull
  public final TextView tvTitlePmi;

  /**
   * Declared as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewSelectPerson;

  /**
   * The parameters follow alphabetical field order, which differs from the slot order in the
   * layout. Callers must pass each view in the matching position, because a swap of same-typed
   * views would still compile.
   */
  protected ListPatrolModifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDate, LinearLayout llSelectPerson, SwitchCompat switchSendNotice,
      TextView tvContentPmi, TextView tvDate, TextView tvPhotoPmi, TextView tvSelectPerson,
      TextView tvTitlePmi, View viewDate, View viewSelectPerson) {
    // The local field count tells the base how many observed fields to track; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDate = llDate;
    this.llSelectPerson = llSelectPerson;
    this.switchSendNotice = switchSendNotice;
    this.tvContentPmi = tvContentPmi;
    this.tvDate = tvDate;
    this.tvPhotoPmi = tvPhotoPmi;
    this.tvSelectPerson = tvSelectPerson;
    this.tvTitlePmi = tvTitlePmi;
    this.viewDate = viewDate;
    this.viewSelectPerson = viewSelectPerson;
  }

  @NonNull
  public static ListPatrolModifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPatrolModifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ListPatrolModifyItemBinding>inflateInternal(inflater, R.layout.list_patrol_modify_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListPatrolModifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPatrolModifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's layout_ size attributes are ignored until it is added to a parent.
    return ViewDataBinding.<ListPatrolModifyItemBinding>inflateInternal(inflater, R.layout.list_patrol_modify_item, null, false, component);
  }

  public static ListPatrolModifyItemBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPatrolModifyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of list_patrol_modify_item; the base bind returns the
    // untyped binding.
    return (ListPatrolModifyItemBinding)bind(component, view, R.layout.list_patrol_modify_item);
  }
}
