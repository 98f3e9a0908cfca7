/*
 * Exposes four TextViews of list_my_penalty_new_item as public final fields, each stored once by
 * the protected constructor. Callers get an instance by inflating the layout or by wrapping a view
 * already inflated from it. Every factory passes this layout's id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent().
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of list_my_penalty_new_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListMyPenaltyNewItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBePenaltyPerson;

  @NonNull
  public final TextView tvCreatePerson;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPenaltyAmount;

  /**
   * Parameters match field order one for one; all four are TextViews, so a misordered argument
   * compiles but fills the wrong field.
   */
  protected ListMyPenaltyNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBePenaltyPerson, TextView tvCreatePerson, TextView tvDate,
      TextView tvPenaltyAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBePenaltyPerson = tvBePenaltyPerson;
    this.tvCreatePerson = tvCreatePerson;
    this.tvDate = tvDate;
    this.tvPenaltyAmount = tvPenaltyAmount;
  }

  @NonNull
  public static ListMyPenaltyNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMyPenaltyNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root and the binding covers
    // the newly added child; otherwise root only supplies layout params.
    return ViewDataBinding.<ListMyPenaltyNewItemBinding>inflateInternal(inflater, R.layout.list_my_penalty_new_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMyPenaltyNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_ attributes give no LayoutParams until the view is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMyPenaltyNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ListMyPenaltyNewItemBinding>inflateInternal(inflater, R.layout.list_my_penalty_new_item, null, false, component);
  }

  public static ListMyPenaltyNewItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMyPenaltyNewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from list_my_penalty_new_item.
    return (ListMyPenaltyNewItemBinding)bind(component, view, R.layout.list_my_penalty_new_item);
  }
}
