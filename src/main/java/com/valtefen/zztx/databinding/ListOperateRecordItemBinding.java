/*
 * Declares typed handles for three id'd TextViews in one list row, plus static entry points to
 * inflate that row or bind an existing one. Overloads without a component pass the library's
 * default component to those that take one. Those overloads call ViewDataBinding with the row
 * layout id and cast the result to this type.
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
 * The fields are set once from the subclass constructor and cannot be replaced afterwards.
 */
public abstract class ListOperateRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvCreateUserName;

  @NonNull
  public final TextView tvLogType;

  /**
   * The parameters are alphabetical by field name, so callers must reorder the mapped views to
   * match.
   */
  protected ListOperateRecordItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCreateDate, TextView tvCreateUserName, TextView tvLogType) {
    // The local field count is how many observed fields the base class tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateDate = tvCreateDate;
    this.tvCreateUserName = tvCreateUserName;
    this.tvLogType = tvLogType;
  }

  @NonNull
  public static ListOperateRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOperateRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout parameters and the row is left detached.
    return ViewDataBinding.<ListOperateRecordItemBinding>inflateInternal(inflater, R.layout.list_operate_record_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListOperateRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOperateRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row's layout_ size attributes wait until it is added
    // somewhere.
    return ViewDataBinding.<ListOperateRecordItemBinding>inflateInternal(inflater, R.layout.list_operate_record_item, null, false, component);
  }

  public static ListOperateRecordItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListOperateRecordItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of list_operate_record_item.
    return (ListOperateRecordItemBinding)bind(component, view, R.layout.list_operate_record_item);
  }
}
