/*
 * Declares typed handles for the ten id'd views of one list row (an ImageView, a LinearLayout and
 * eight TextViews) and the static ways to obtain a binding for that row. The inflate and bind
 * overloads without a component fill in the library's default component and forward to the
 * overloads that take one. Those overloads inflate or bind the row layout through ViewDataBinding
 * and cast the result to this type. The subclass constructor supplies every field, taking each
 * view from its mapped slot.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of list_not_rectfication_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListNotRectficationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llNotRectificationDate;

  @NonNull
  public final TextView tvCreateUserName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKaidanDate;

  @NonNull
  public final TextView tvNotRectficationAddr;

  @NonNull
  public final TextView tvNotRectficationDate;

  @NonNull
  public final TextView tvNotRectficationInfo;

  @NonNull
  public final TextView tvNotRectficationName;

  @NonNull
  public final TextView tvNotRectficationResponsPerson;

  /**
   * The fields are final, so this is the only place they are set. Callers must pass the views in
   * this parameter order, which is alphabetical by field rather than the order of the layout.
   */
  protected ListNotRectficationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, LinearLayout llNotRectificationDate,
      TextView tvCreateUserName, TextView tvDate, TextView tvKaidanDate,
      TextView tvNotRectficationAddr, TextView tvNotRectficationDate,
      TextView tvNotRectficationInfo, TextView tvNotRectficationName,
      TextView tvNotRectficationResponsPerson) {
    // The count is the number of observed fields the base class tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.llNotRectificationDate = llNotRectificationDate;
    this.tvCreateUserName = tvCreateUserName;
    this.tvDate = tvDate;
    this.tvKaidanDate = tvKaidanDate;
    this.tvNotRectficationAddr = tvNotRectficationAddr;
    this.tvNotRectficationDate = tvNotRectficationDate;
    this.tvNotRectficationInfo = tvNotRectficationInfo;
    this.tvNotRectficationName = tvNotRectficationName;
    this.tvNotRectficationResponsPerson = tvNotRectficationResponsPerson;
  }

  @NonNull
  public static ListNotRectficationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component the app has set, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNotRectficationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root; with false, root only supplies
    // the layout parameters for the row.
    return ViewDataBinding.<ListNotRectficationItemBinding>inflateInternal(inflater, R.layout.list_not_rectfication_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListNotRectficationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload below, keeping the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListNotRectficationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's own layout_width and layout_height are not applied until it is
    // added to a parent.
    return ViewDataBinding.<ListNotRectficationItemBinding>inflateInternal(inflater, R.layout.list_not_rectfication_item, null, false, component);
  }

  public static ListNotRectficationItemBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListNotRectficationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of list_not_rectfication_item; the base bind returns
    // an untyped binding.
    return (ListNotRectficationItemBinding)bind(component, view, R.layout.list_not_rectfication_item);
  }
}
