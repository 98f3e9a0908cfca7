/*
 * Declares typed handles for the eleven id'd views of one list row (an ImageView, a LinearLayout
 * and nine TextViews) and the static ways to obtain a binding for it. Overloads without a
 * component supply the library's default component and forward to those that take one. Those
 * overloads inflate or bind the row layout through ViewDataBinding and cast the result to this
 * type. The subclass constructor fills every field from its mapped slot.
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
 * Holds the id'd views of list_rectfication_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListRectficationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llRectificationDate;

  @NonNull
  public final TextView tvCreateUserName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKaidanDate;

  @NonNull
  public final TextView tvRectficationAddr;

  @NonNull
  public final TextView tvRectficationDate;

  @NonNull
  public final TextView tvRectficationExplain;

  @NonNull
  public final TextView tvRectficationName;

  @NonNull
  public final TextView tvRectficationPeople;

  @NonNull
  public final TextView tvRectficationState;

  /**
   * The fields are final, so they are set only here. The parameters are in alphabetical field
   * order, and nine of them share the TextView type, so a misplaced argument still compiles.
   */
  protected ListRectficationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout llRectificationDate, TextView tvCreateUserName, TextView tvDate,
      TextView tvKaidanDate, TextView tvRectficationAddr, TextView tvRectficationDate,
      TextView tvRectficationExplain, TextView tvRectficationName, TextView tvRectficationPeople,
      TextView tvRectficationState) {
    // The count is how many observed fields the base class tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.llRectificationDate = llRectificationDate;
    this.tvCreateUserName = tvCreateUserName;
    this.tvDate = tvDate;
    this.tvKaidanDate = tvKaidanDate;
    this.tvRectficationAddr = tvRectficationAddr;
    this.tvRectficationDate = tvRectficationDate;
    this.tvRectficationExplain = tvRectficationExplain;
    this.tvRectficationName = tvRectficationName;
    this.tvRectficationPeople = tvRectficationPeople;
    this.tvRectficationState = tvRectficationState;
  }

  @NonNull
  public static ListRectficationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the app-set component, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRectficationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root; with false, root only supplies
    // its layout parameters.
    return ViewDataBinding.<ListRectficationItemBinding>inflateInternal(inflater, R.layout.list_rectfication_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListRectficationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the no-parent overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListRectficationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's layout_width and layout_height are not applied until it is
    // attached.
    return ViewDataBinding.<ListRectficationItemBinding>inflateInternal(inflater, R.layout.list_rectfication_item, null, false, component);
  }

  public static ListRectficationItemBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListRectficationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of list_rectfication_item.
    return (ListRectficationItemBinding)bind(component, view, R.layout.list_rectfication_item);
  }
}
