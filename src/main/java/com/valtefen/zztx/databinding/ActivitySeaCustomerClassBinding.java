/*
 * Gives typed access to the four views of the activity_sea_customer_class layout (a toolbar, its
 * title, a back row and a ListView). It creates instances by inflating that layout or by binding a
 * view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which make the single call into
 * ViewDataBinding.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

public abstract class ActivitySeaCustomerClassBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ListView lvSeaClass;

  /**
   * Takes the views in field order. The subclass passes them positionally, so the order here and
   * in its super call must match.
   */
  protected ActivitySeaCustomerClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar actionBar, TextView actionBarTitle, LinearLayout btnBack,
      ListView lvSeaClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.btnBack = btnBack;
    this.lvSeaClass = lvSeaClass;
  }

  /**
   * Inflates under an optional parent, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySeaCustomerClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeaCustomerClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeaCustomerClassBinding>inflateInternal(inflater, R.layout.activity_sea_customer_class, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a hierarchy.
   */
  @NonNull
  public static ActivitySeaCustomerClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySeaCustomerClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySeaCustomerClassBinding>inflateInternal(inflater, R.layout.activity_sea_customer_class, null, false, component);
  }

  public static ActivitySeaCustomerClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_sea_customer_class.
   */
  @Deprecated
  public static ActivitySeaCustomerClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySeaCustomerClassBinding)bind(component, view, R.layout.activity_sea_customer_class);
  }
}
