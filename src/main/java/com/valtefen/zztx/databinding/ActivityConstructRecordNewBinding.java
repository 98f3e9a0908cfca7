/*
 * Declares the data-binding type for the activity_construct_record_new layout. It holds one final
 * reference for each view with an id, so callers reach views through fields instead of
 * findViewById. Instances come from the static inflate or bind methods, which hand the layout id
 * to ViewDataBinding. The concrete ActivityConstructRecordNewBindingImpl collects the views and
 * passes them to the protected constructor. The views come in parallel sets for today and
 * tomorrow: a radio group with two buttons, a reason line and container, a stop-reason spinner, a
 * text input, and a description list.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

public abstract class ActivityConstructRecordNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etTomorrowDescInput;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View lineTodayReason;

  /**
   * The misspelled name matches the layout id line_tommorrow_reason and must stay as it is for the
   * binding to resolve.
   */
  @NonNull
  public final View lineTommorrowReason;

  @NonNull
  public final LinearLayout llTodayReason;

  @NonNull
  public final LinearLayout llTomorrowReason;

  @NonNull
  public final ListView lvDescription;

  @NonNull
  public final ListView lvDescriptionTomorrow;

  @NonNull
  public final RadioButton rbTodayDoing;

  @NonNull
  public final RadioButton rbTodayStoping;

  @NonNull
  public final RadioButton rbTomorrowDoing;

  @NonNull
  public final RadioButton rbTomorrowStoping;

  /**
   * Holds rbTodayDoing and rbTodayStoping. The layout decides which of the two is checked.
   */
  @NonNull
  public final RadioGroup rgToday;

  @NonNull
  public final RadioGroup rgTomorrow;

  @NonNull
  public final Spinner spnTodayStopReason;

  @NonNull
  public final Spinner spnTomorrowStopReason;

  @NonNull
  public final TextView tvConstructState;

  @NonNull
  public final TextView tvDescriptList;

  @NonNull
  public final TextView tvDescriptListTomorrow;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRelevanceCustomer;

  @NonNull
  public final TextView tvWritePeople;

  /**
   * Parameters arrive in alphabetical field order, and the Impl subclass must pass the views in
   * exactly this order. Swapping two same-typed arguments would compile but bind the wrong views.
   */
  protected ActivityConstructRecordNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDescription, EditText etTomorrowDescInput,
      View lineTodayReason, View lineTommorrowReason, LinearLayout llTodayReason,
      LinearLayout llTomorrowReason, ListView lvDescription, ListView lvDescriptionTomorrow,
      RadioButton rbTodayDoing, RadioButton rbTodayStoping, RadioButton rbTomorrowDoing,
      RadioButton rbTomorrowStoping, RadioGroup rgToday, RadioGroup rgTomorrow,
      Spinner spnTodayStopReason, Spinner spnTomorrowStopReason, TextView tvConstructState,
      TextView tvDescriptList, TextView tvDescriptListTomorrow, TextView tvPhoto,
      TextView tvRecordDate, TextView tvRelevanceCustomer, TextView tvWritePeople) {
    // _localFieldCount is the number of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etDescription = etDescription;
    this.etTomorrowDescInput = etTomorrowDescInput;
    this.lineTodayReason = lineTodayReason;
    this.lineTommorrowReason = lineTommorrowReason;
    this.llTodayReason = llTodayReason;
    this.llTomorrowReason = llTomorrowReason;
    this.lvDescription = lvDescription;
    this.lvDescriptionTomorrow = lvDescriptionTomorrow;
    this.rbTodayDoing = rbTodayDoing;
    this.rbTodayStoping = rbTodayStoping;
    this.rbTomorrowDoing = rbTomorrowDoing;
    this.rbTomorrowStoping = rbTomorrowStoping;
    this.rgToday = rgToday;
    this.rgTomorrow = rgTomorrow;
    this.spnTodayStopReason = spnTodayStopReason;
    this.spnTomorrowStopReason = spnTomorrowStopReason;
    this.tvConstructState = tvConstructState;
    this.tvDescriptList = tvDescriptList;
    this.tvDescriptListTomorrow = tvDescriptListTomorrow;
    this.tvPhoto = tvPhoto;
    this.tvRecordDate = tvRecordDate;
    this.tvRelevanceCustomer = tvRelevanceCustomer;
    this.tvWritePeople = tvWritePeople;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is true, the inflated
   * hierarchy is added to root.
   */
  @NonNull
  public static ActivityConstructRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConstructRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout R.layout.activity_construct_record_new and returns the binding
    // produced for it.
    return ViewDataBinding.<ActivityConstructRecordNewBinding>inflateInternal(inflater, R.layout.activity_construct_record_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConstructRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConstructRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false inflates the layout standalone, with no parent layout params applied.
    return ViewDataBinding.<ActivityConstructRecordNewBinding>inflateInternal(inflater, R.layout.activity_construct_record_new, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_construct_record_new layout.
   */
  public static ActivityConstructRecordNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConstructRecordNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the generic bind, looked up by the layout id, to this type.
    return (ActivityConstructRecordNewBinding)bind(component, view, R.layout.activity_construct_record_new);
  }
}
