/*
 * Declares a typed handle for the single id'd TextView of one list row, plus static inflate and
 * bind entry points. Overloads without a component supply the library's default component and
 * forward to those that take one. Those overloads work through ViewDataBinding with the row layout
 * id and cast the result.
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
 * Holds the id'd views of list_patrol_content_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListPatrolContentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPatrolContentItem;

  /**
   * This is the only place the final field can be set, and the subclass passes the mapped view.
   */
  protected ListPatrolContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPatrolContentItem) {
    // The local field count is how many observed fields the base tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPatrolContentItem = tvPatrolContentItem;
  }

  @NonNull
  public static ListPatrolContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPatrolContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root; otherwise root only supplies its layout
    // parameters.
    return ViewDataBinding.<ListPatrolContentItemBinding>inflateInternal(inflater, R.layout.list_patrol_content_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListPatrolContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPatrolContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's layout_ size attributes take effect only once it is added
    // to a parent.
    return ViewDataBinding.<ListPatrolContentItemBinding>inflateInternal(inflater, R.layout.list_patrol_content_item, null, false, component);
  }

  public static ListPatrolContentItemBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListPatrolContentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of list_patrol_content_item.
    return (ListPatrolContentItemBinding)bind(component, view, R.layout.list_patrol_content_item);
  }
}
