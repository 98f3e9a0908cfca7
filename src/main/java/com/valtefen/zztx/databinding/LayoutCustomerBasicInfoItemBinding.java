/*
 * Declares the two text views of the customer basic info item layout, plus the static factories
 * that create or attach a binding for it. The subclass constructor supplies both views, already
 * cast from the array that mapBindings fills. Inflate overloads reach
 * ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind, both keyed by
 * R.layout.layout_customer_basic_info_item; those that take no component use DataBindingUtil's
 * default.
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
 * Holds the id'd views of layout_customer_basic_info_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class LayoutCustomerBasicInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContentItem;

  @NonNull
  public final TextView tvTitleItem;

  protected LayoutCustomerBasicInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContentItem, TextView tvTitleItem) {
    // The count sizes the base's table of observed fields; the Impl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContentItem = tvContentItem;
    this.tvTitleItem = tvTitleItem;
  }

  @NonNull
  public static LayoutCustomerBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomerBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and a parent is given, the inflated root is added to that parent.
    return ViewDataBinding.<LayoutCustomerBasicInfoItemBinding>inflateInternal(inflater, R.layout.layout_customer_basic_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCustomerBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCustomerBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the root detached, for the caller to attach itself.
    return ViewDataBinding.<LayoutCustomerBasicInfoItemBinding>inflateInternal(inflater, R.layout.layout_customer_basic_info_item, null, false, component);
  }

  public static LayoutCustomerBasicInfoItemBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomerBasicInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding that the base builds for the view.
    return (LayoutCustomerBasicInfoItemBinding)bind(component, view, R.layout.layout_customer_basic_info_item);
  }
}
