/*
 * Gives typed access to the ImageView and TextView of the activity_sea_customer_class_item layout.
 * It creates instances by inflating that layout or by binding a view already inflated from it. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

public abstract class ActivitySeaCustomerClassItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSeaClassItem;

  @NonNull
  public final TextView tvSeaClassItem;

  /**
   * The ImageView comes before the TextView, and the subclass must pass them in that order.
   */
  protected ActivitySeaCustomerClassItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSeaClassItem, TextView tvSeaClassItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSeaClassItem = ivSeaClassItem;
    this.tvSeaClassItem = tvSeaClassItem;
  }

  /**
   * With a parent and attachToRoot false, the root takes layout params from the parent but is not
   * added to it.
   */
  @NonNull
  public static ActivitySeaCustomerClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeaCustomerClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeaCustomerClassItemBinding>inflateInternal(inflater, R.layout.activity_sea_customer_class_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any parent.
   */
  @NonNull
  public static ActivitySeaCustomerClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeaCustomerClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySeaCustomerClassItemBinding>inflateInternal(inflater, R.layout.activity_sea_customer_class_item, null, false, component);
  }

  public static ActivitySeaCustomerClassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_sea_customer_class_item.
   */
  @Deprecated
  public static ActivitySeaCustomerClassItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySeaCustomerClassItemBinding)bind(component, view, R.layout.activity_sea_customer_class_item);
  }
}
