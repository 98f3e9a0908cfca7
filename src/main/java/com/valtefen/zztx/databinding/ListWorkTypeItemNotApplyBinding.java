/*
 * Static factories that inflate list_work_type_item_not_apply, or wrap a view already inflated
 * from it, and return the binding. The three-argument and one-argument inflate and bind(View) add
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand
 * R.layout.list_work_type_item_not_apply to ViewDataBinding.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * No code reads views of list_work_type_item_not_apply through this binding,
 * so it holds only the root.
 */
public abstract class ListWorkTypeItemNotApplyBinding extends ViewDataBinding {
  protected ListWorkTypeItemNotApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListWorkTypeItemNotApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the root out of the parent, which then only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWorkTypeItemNotApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListWorkTypeItemNotApplyBinding>inflateInternal(inflater, R.layout.list_work_type_item_not_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ListWorkTypeItemNotApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the same result as inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWorkTypeItemNotApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_* attributes of the root element are not applied.
    return ViewDataBinding.<ListWorkTypeItemNotApplyBinding>inflateInternal(inflater, R.layout.list_work_type_item_not_apply, null, false, component);
  }

  public static ListWorkTypeItemNotApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListWorkTypeItemNotApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of list_work_type_item_not_apply, because the layout id decides
    // which binding class is made.
    return (ListWorkTypeItemNotApplyBinding)bind(component, view, R.layout.list_work_type_item_not_apply);
  }
}
