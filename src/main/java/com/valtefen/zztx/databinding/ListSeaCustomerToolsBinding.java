/*
 * Static factories that inflate list_sea_customer_tools, or wrap a view already inflated from it,
 * and return the binding for it. inflate(LayoutInflater, ViewGroup, boolean),
 * inflate(LayoutInflater) and bind(View) add DataBindingUtil's default component and call the
 * deprecated overloads, which hand R.layout.list_sea_customer_tools to ViewDataBinding.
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
 * No code reads views of list_sea_customer_tools through this binding,
 * so it holds only the root.
 */
public abstract class ListSeaCustomerToolsBinding extends ViewDataBinding {
  protected ListSeaCustomerToolsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListSeaCustomerToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, when given, supplies layout params; the view is added to it only if attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeaCustomerToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListSeaCustomerToolsBinding>inflateInternal(inflater, R.layout.list_sea_customer_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ListSeaCustomerToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSeaCustomerToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout_* attributes are not applied, so the caller
    // sets params when adding the view.
    return ViewDataBinding.<ListSeaCustomerToolsBinding>inflateInternal(inflater, R.layout.list_sea_customer_tools, null, false, component);
  }

  public static ListSeaCustomerToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSeaCustomerToolsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of list_sea_customer_tools, because the layout id chooses which
    // binding is built.
    return (ListSeaCustomerToolsBinding)bind(component, view, R.layout.list_sea_customer_tools);
  }
}
