/*
 * Declares the one text view of the loading layout, plus factories that inflate or bind it. Every
 * inflate path ends in ViewDataBinding.inflateInternal and every bind path ends in
 * ViewDataBinding.bind, keyed by R.layout.layout_loading, with DataBindingUtil's default component
 * standing in when none is passed.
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
 * Holds the id'd views of layout_loading.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class LayoutLoadingBinding extends ViewDataBinding {
  /**
   * The only id'd view of the loading layout; the material contract fragment reaches it as
   * layoutLoading.tvResponseMessage.
   */
  @NonNull
  public final TextView tvResponseMessage;

  protected LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvResponseMessage) {
    // The count sizes the base's table of observed fields; the Impl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvResponseMessage = tvResponseMessage;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root detached, for the caller to attach.
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, null, false, component);
  }

  public static LayoutLoadingBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding that the base builds for the view.
    return (LayoutLoadingBinding)bind(component, view, R.layout.layout_loading);
  }
}
