/*
 * Typed access to the three id'd views of activity_plan_set_start_date: a Button, an ImageView and
 * a TextView. The inflate overloads all reach ViewDataBinding.inflateInternal with this layout id,
 * the ones without a component using DataBindingUtil.getDefaultComponent(), while the bind
 * overloads wrap a view that was already inflated.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of activity_plan_set_start_date.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ActivityPlanSetStartDateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvStartDate;

  /**
   * The view arguments come in field-name order; the subclass passes 0 for _localFieldCount as it
   * observes nothing.
   */
  protected ActivityPlanSetStartDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, ImageView ivClose, TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvStartDate = tvStartDate;
  }

  /**
   * With attachToRoot false and a non-null root, root only supplies layout parameters and the view
   * is not added.
   */
  @NonNull
  public static ActivityPlanSetStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlanSetStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlanSetStartDateBinding>inflateInternal(inflater, R.layout.activity_plan_set_start_date, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanSetStartDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityPlanSetStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlanSetStartDateBinding>inflateInternal(inflater, R.layout.activity_plan_set_start_date, null, false, component);
  }

  public static ActivityPlanSetStartDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through untouched; the result is cast to this type, so view should be the
   * root of this layout.
   */
  @Deprecated
  public static ActivityPlanSetStartDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPlanSetStartDateBinding)bind(component, view, R.layout.activity_plan_set_start_date);
  }
}
