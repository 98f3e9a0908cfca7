/*
 * Lets row code reach seventeen TextViews of list_budget_change_detail_item, and get a binding
 * either by inflating that layout or by wrapping a view already inflated from it. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to those with one. Each
 * of those ends in a ViewDataBinding call keyed by R.layout.list_budget_change_detail_item. The
 * object returned is a subclass of this type; ListBudgetChangeDetailItemBindingImpl is one, which
 * maps the view tree and hands each TextView to the constructor here.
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
 * Holds the id'd views of list_budget_change_detail_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListBudgetChangeDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCountAfter;

  @NonNull
  public final TextView tvCountBefore;

  @NonNull
  public final TextView tvMaterialName;

  @NonNull
  public final TextView tvMoneyAfter;

  @NonNull
  public final TextView tvMoneyBefore;

  @NonNull
  public final TextView tvMoneyRed;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvStandardCountAfter;

  @NonNull
  public final TextView tvStandardCountBefore;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnivalenceAf;

  @NonNull
  public final TextView tvUnivalenceBefore;

  @NonNull
  public final TextView tvUpgradePriceAf;

  @NonNull
  public final TextView tvUpgradePriceBefore;

  /**
   * Arguments come in alphabetical order of field name, not in view order, so a subclass must pass
   * each view in the slot of its own name. Two swapped TextViews still compile but fill the wrong
   * fields. _localFieldCount goes to the superclass as the number of observed fields, which the
   * shown subclass sets to 0.
   */
  protected ListBudgetChangeDetailItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAreaName, TextView tvBrandName, TextView tvCountAfter,
      TextView tvCountBefore, TextView tvMaterialName, TextView tvMoneyAfter,
      TextView tvMoneyBefore, TextView tvMoneyRed, TextView tvSpecification,
      TextView tvStandardCountAfter, TextView tvStandardCountBefore, TextView tvState,
      TextView tvUnit, TextView tvUnivalenceAf, TextView tvUnivalenceBefore,
      TextView tvUpgradePriceAf, TextView tvUpgradePriceBefore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAreaName = tvAreaName;
    this.tvBrandName = tvBrandName;
    this.tvCountAfter = tvCountAfter;
    this.tvCountBefore = tvCountBefore;
    this.tvMaterialName = tvMaterialName;
    this.tvMoneyAfter = tvMoneyAfter;
    this.tvMoneyBefore = tvMoneyBefore;
    this.tvMoneyRed = tvMoneyRed;
    this.tvSpecification = tvSpecification;
    this.tvStandardCountAfter = tvStandardCountAfter;
    this.tvStandardCountBefore = tvStandardCountBefore;
    this.tvState = tvState;
    this.tvUnit = tvUnit;
    this.tvUnivalenceAf = tvUnivalenceAf;
    this.tvUnivalenceBefore = tvUnivalenceBefore;
    this.tvUpgradePriceAf = tvUpgradePriceAf;
    this.tvUpgradePriceBefore = tvUpgradePriceBefore;
  }

  /**
   * When root is given and attachToRoot is false, root only supplies layout parameters, as
   * LayoutInflater does. The view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ListBudgetChangeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListBudgetChangeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListBudgetChangeDetailItemBinding>inflateInternal(inflater, R.layout.list_budget_change_detail_item, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so the layout root's parameters are not resolved against any
   * container.
   */
  @NonNull
  public static ListBudgetChangeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListBudgetChangeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListBudgetChangeDetailItemBinding>inflateInternal(inflater, R.layout.list_budget_change_detail_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ListBudgetChangeDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListBudgetChangeDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view; its result is typed as
    // ViewDataBinding, hence the cast.
    return (ListBudgetChangeDetailItemBinding)bind(component, view, R.layout.list_budget_change_detail_item);
  }
}
