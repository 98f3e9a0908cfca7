/*
 * Binding class for activity_sea_customer_distribute_list that exposes no views of its own, only
 * what ViewDataBinding gives, such as getRoot(). Its inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id and the default component unless one is
 * given; its bind overloads wrap an already inflated root of the same layout.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * No code reads views of activity_sea_customer_distribute_list through this binding,
 * so it holds only the root.
 */
public abstract class ActivitySeaCustomerDistributeListBinding extends ViewDataBinding {
  /**
   * The count of observed fields; ActivitySeaCustomerDistributeListBindingImpl passes 0.
   */
  protected ActivitySeaCustomerDistributeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true and root is not null, the new view is added to root.
   */
  @NonNull
  public static ActivitySeaCustomerDistributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeaCustomerDistributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeaCustomerDistributeListBinding>inflateInternal(inflater, R.layout.activity_sea_customer_distribute_list, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller adds the returned root wherever it is needed.
   */
  @NonNull
  public static ActivitySeaCustomerDistributeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeaCustomerDistributeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySeaCustomerDistributeListBinding>inflateInternal(inflater, R.layout.activity_sea_customer_distribute_list, null, false, component);
  }

  /**
   * Uses the default component; view must be this layout's root.
   */
  public static ActivitySeaCustomerDistributeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeaCustomerDistributeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySeaCustomerDistributeListBinding)bind(component, view, R.layout.activity_sea_customer_distribute_list);
  }
}
