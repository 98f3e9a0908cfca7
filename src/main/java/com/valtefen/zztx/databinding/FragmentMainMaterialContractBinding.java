/*
 * Declares typed handles for the material contract fragment layout, plus the static factories that
 * produce them. A subclass constructor supplies the views after casting them out of the array that
 * mapBindings fills. The included loading layout arrives as its own binding object rather than as
 * a view. Every inflate and bind overload funnels into ViewDataBinding with
 * R.layout.fragment_main_material_contract, using DataBindingUtil's default component when none is
 * given.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of fragment_main_material_contract.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class FragmentMainMaterialContractBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  /**
   * Binding of the included loading layout, not a view; its own views are reached through it, as
   * in layoutLoading.tvResponseMessage.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  /**
   * AndroidX SwipeRefreshLayout; its refresh listener and spinner state are set by callers, not by
   * this binding.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContractBudgetAmount;

  @NonNull
  public final TextView tvContractDiscountAmount;

  @NonNull
  public final TextView tvContractDiscountContent;

  @NonNull
  public final TextView tvContractNum;

  @NonNull
  public final TextView tvContractSignAmount;

  @NonNull
  public final TextView tvContractSignDate;

  @NonNull
  public final TextView tvRemark;

  protected FragmentMainMaterialContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentView, LayoutLoadingBinding layoutLoading,
      SwipeRefreshLayout refreshLayout, TextView tvContractBudgetAmount,
      TextView tvContractDiscountAmount, TextView tvContractDiscountContent, TextView tvContractNum,
      TextView tvContractSignAmount, TextView tvContractSignDate, TextView tvRemark) {
    // The count is passed to the base so it can size its table of observed fields; the Impl passes
    // zero.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a constructor argument into its final field, so every handle is fixed
    // for the life of the binding.
    this.contentView = contentView;
    this.layoutLoading = layoutLoading;
    this.refreshLayout = refreshLayout;
    this.tvContractBudgetAmount = tvContractBudgetAmount;
    this.tvContractDiscountAmount = tvContractDiscountAmount;
    this.tvContractDiscountContent = tvContractDiscountContent;
    this.tvContractNum = tvContractNum;
    this.tvContractSignAmount = tvContractSignAmount;
    this.tvContractSignDate = tvContractSignDate;
    this.tvRemark = tvRemark;
  }

  @NonNull
  public static FragmentMainMaterialContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the parent and the attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMaterialContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base picks the concrete binding class for this layout id and returns it typed as this
    // class.
    return ViewDataBinding.<FragmentMainMaterialContractBinding>inflateInternal(inflater, R.layout.fragment_main_material_contract, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMaterialContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which uses no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMaterialContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root is not added anywhere, and the caller
    // must attach it.
    return ViewDataBinding.<FragmentMainMaterialContractBinding>inflateInternal(inflater, R.layout.fragment_main_material_contract, null, false, component);
  }

  public static FragmentMainMaterialContractBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMaterialContractBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base which concrete binding to build around the view.
    return (FragmentMainMaterialContractBinding)bind(component, view, R.layout.fragment_main_material_contract);
  }
}
