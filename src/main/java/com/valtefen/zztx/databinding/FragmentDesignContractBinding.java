/*
 * Gives typed entry points for the design contract fragment layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, each keyed
 * by R.layout.fragment_design_contract. The overloads that take no component pass
 * DataBindingUtil's default component, so the four inflate paths and the two bind paths reach the
 * same two base calls.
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
 * No code reads views of fragment_design_contract through this binding,
 * so it holds only the root.
 */
public abstract class FragmentDesignContractBinding extends ViewDataBinding {
  protected FragmentDesignContractBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Passes the local field count to the base class, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDesignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDesignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag are handed to the inflater unchanged; with attachToRoot true,
    // the new root is added to the parent.
    return ViewDataBinding.<FragmentDesignContractBinding>inflateInternal(inflater, R.layout.fragment_design_contract, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDesignContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDesignContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the root unattached, so layout params meant for a
    // parent are not applied to it.
    return ViewDataBinding.<FragmentDesignContractBinding>inflateInternal(inflater, R.layout.fragment_design_contract, null, false, component);
  }

  public static FragmentDesignContractBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDesignContractBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which concrete binding the base creates for the view.
    return (FragmentDesignContractBinding)bind(component, view, R.layout.fragment_design_contract);
  }
}
