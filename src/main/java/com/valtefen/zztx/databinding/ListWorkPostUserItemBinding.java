/*
 * Static factories that inflate list_work_post_user_item, or wrap a view already inflated from it,
 * and return a binding that exposes its tv_content TextView as tvContent. The shorter inflate
 * forms and bind(View) supply DataBindingUtil's default component and call the deprecated
 * overloads, which pass the layout id to ViewDataBinding.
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
 * Holds the id'd views of list_work_post_user_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListWorkPostUserItemBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the array that mapBindings builds in ListWorkPostUserItemBindingImpl.
   */
  @NonNull
  public final TextView tvContent;

  protected ListWorkPostUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ListWorkPostUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to the parent or only takes layout
    // params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWorkPostUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListWorkPostUserItemBinding>inflateInternal(inflater, R.layout.list_work_post_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListWorkPostUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListWorkPostUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root's layout_* attributes are not applied.
    return ViewDataBinding.<ListWorkPostUserItemBinding>inflateInternal(inflater, R.layout.list_work_post_user_item, null, false, component);
  }

  public static ListWorkPostUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListWorkPostUserItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of list_work_post_user_item, because the layout id picks the
    // binding class.
    return (ListWorkPostUserItemBinding)bind(component, view, R.layout.list_work_post_user_item);
  }
}
