/*
 * Typed access to the seven id'd views of activity_sea_customer_item: a CheckBox, an ImageButton,
 * an ImageView, a LinearLayout and three TextViews. Instances come only from the static factories,
 * since the constructor is protected; inflate overloads reach ViewDataBinding.inflateInternal with
 * this layout id, and bind wraps a view already inflated from it. Overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of activity_sea_customer_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ActivitySeaCustomerItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSeaCustomerItem;

  @NonNull
  public final ImageButton ibSeaCustomerItem;

  @NonNull
  public final ImageView icon;

  /**
   * A LinearLayout of its own, separate from the root LinearLayout the subclass keeps.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCustomerAddressItem;

  @NonNull
  public final TextView tvCustomerNameItem;

  @NonNull
  public final TextView tvState;

  /**
   * Views arrive in field-name order, so tvCustomerAddressItem comes before tvCustomerNameItem;
   * _localFieldCount is 0 from the subclass.
   */
  protected ActivitySeaCustomerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbSeaCustomerItem, ImageButton ibSeaCustomerItem,
      ImageView icon, LinearLayout llContent, TextView tvCustomerAddressItem,
      TextView tvCustomerNameItem, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSeaCustomerItem = cbSeaCustomerItem;
    this.ibSeaCustomerItem = ibSeaCustomerItem;
    this.icon = icon;
    this.llContent = llContent;
    this.tvCustomerAddressItem = tvCustomerAddressItem;
    this.tvCustomerNameItem = tvCustomerNameItem;
    this.tvState = tvState;
  }

  /**
   * Passing a parent as root with attachToRoot false gives the view that parent's layout
   * parameters without adding it.
   */
  @NonNull
  public static ActivitySeaCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeaCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeaCustomerItemBinding>inflateInternal(inflater, R.layout.activity_sea_customer_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment.
   */
  @NonNull
  public static ActivitySeaCustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through as given.
   */
  @NonNull
  @Deprecated
  public static ActivitySeaCustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySeaCustomerItemBinding>inflateInternal(inflater, R.layout.activity_sea_customer_item, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_sea_customer_item layout.
   */
  public static ActivitySeaCustomerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the generic bind is cast to this type.
   */
  @Deprecated
  public static ActivitySeaCustomerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySeaCustomerItemBinding)bind(component, view, R.layout.activity_sea_customer_item);
  }
}
