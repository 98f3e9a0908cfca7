/*
 * Exposes three TextViews of list_complain_deal_item: tvDealPerson, tvDealTime and tvDescripe.
 * Static factories inflate the layout or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on, and the rest call
 * ViewDataBinding with R.layout.list_complain_deal_item. The returned object is a subclass such as
 * ListComplainDealItemBindingImpl, which fills these fields.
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
 * Holds the id'd views of list_complain_deal_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListComplainDealItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDealPerson;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDescripe;

  /**
   * Arguments follow alphabetical field order, so a subclass must match each view to its parameter
   * name rather than to its position in the layout.
   */
  protected ListComplainDealItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDealPerson, TextView tvDealTime, TextView tvDescripe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDealPerson = tvDealPerson;
    this.tvDealTime = tvDealTime;
    this.tvDescripe = tvDescripe;
  }

  /**
   * A non-null root lends layout parameters; the view is attached only if attachToRoot is true.
   */
  @NonNull
  public static ListComplainDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListComplainDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListComplainDealItemBinding>inflateInternal(inflater, R.layout.list_complain_deal_item, root, attachToRoot, component);
  }

  /**
   * No parent, so no container resolves the root's layout parameters.
   */
  @NonNull
  public static ListComplainDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListComplainDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListComplainDealItemBinding>inflateInternal(inflater, R.layout.list_complain_deal_item, null, false, component);
  }

  public static ListComplainDealItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListComplainDealItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast because the library returns ViewDataBinding for the layout id.
    return (ListComplainDealItemBinding)bind(component, view, R.layout.list_complain_deal_item);
  }
}
