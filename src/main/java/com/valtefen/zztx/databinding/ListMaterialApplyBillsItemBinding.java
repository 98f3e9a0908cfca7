/*
 * Exposes the eight id'd views of list_material_apply_bills_item, one ImageView and seven
 * TextViews, as public final fields for callers to fill. The Impl subclass maps the inflated tree
 * and passes each view to the protected constructor. This sets every field before any factory
 * returns the binding. Callers get instances through the inflate and bind factories, which pass
 * this layout's id to ViewDataBinding and cast the result.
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

/**
 * Holds the id'd views of list_material_apply_bills_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListMaterialApplyBillsItemBinding extends ViewDataBinding {
  /**
   * From R.id.iv_reject_icon, slot 3 of the Impl's mapped array; the only ImageView in this
   * binding.
   */
  @NonNull
  public final ImageView ivRejectIcon;

  /**
   * From R.id.tv_bill_num, slot 1.
   */
  @NonNull
  public final TextView tvBillNum;

  /**
   * From R.id.tv_close_stats, slot 5.
   */
  @NonNull
  public final TextView tvCloseStats;

  /**
   * From R.id.tv_create_date, slot 4.
   */
  @NonNull
  public final TextView tvCreateDate;

  /**
   * From R.id.tv_reject_date, slot 7.
   */
  @NonNull
  public final TextView tvRejectDate;

  /**
   * From R.id.tv_reject_people, slot 6.
   */
  @NonNull
  public final TextView tvRejectPeople;

  /**
   * From R.id.tv_reject_reason, slot 8.
   */
  @NonNull
  public final TextView tvRejectReason;

  /**
   * From R.id.tv_status, slot 2.
   */
  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters follow field order, not slot order, so the Impl passes bindings[3] first; swapping
   * two TextView arguments still compiles but routes data to the wrong view.
   */
  protected ListMaterialApplyBillsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRejectIcon, TextView tvBillNum, TextView tvCloseStats,
      TextView tvCreateDate, TextView tvRejectDate, TextView tvRejectPeople,
      TextView tvRejectReason, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRejectIcon = ivRejectIcon;
    this.tvBillNum = tvBillNum;
    this.tvCloseStats = tvCloseStats;
    this.tvCreateDate = tvCreateDate;
    this.tvRejectDate = tvRejectDate;
    this.tvRejectPeople = tvRejectPeople;
    this.tvRejectReason = tvRejectReason;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ListMaterialApplyBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMaterialApplyBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null the returned view carries no parent-derived layout params; with root set and
    // attachToRoot true it is already added to root.
    return ViewDataBinding.<ListMaterialApplyBillsItemBinding>inflateInternal(inflater, R.layout.list_material_apply_bills_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMaterialApplyBillsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for callers that attach the view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMaterialApplyBillsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ListMaterialApplyBillsItemBinding>inflateInternal(inflater, R.layout.list_material_apply_bills_item, null, false, component);
  }

  public static ListMaterialApplyBillsItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMaterialApplyBillsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from list_material_apply_bills_item.
    return (ListMaterialApplyBillsItemBinding)bind(component, view, R.layout.list_material_apply_bills_item);
  }
}
