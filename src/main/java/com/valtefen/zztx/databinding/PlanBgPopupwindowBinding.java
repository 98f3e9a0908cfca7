/*
 * Static factories that inflate plan_bg_popupwindow, or wrap a view already inflated from it, and
 * return its binding. Inflate with a parent, inflate without one and bind(View) supply
 * DataBindingUtil's default component and call the deprecated overloads, which pass
 * R.layout.plan_bg_popupwindow to ViewDataBinding.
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
 * No code reads views of plan_bg_popupwindow through this binding,
 * so it holds only the root.
 */
public abstract class PlanBgPopupwindowBinding extends ViewDataBinding {
  protected PlanBgPopupwindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PlanBgPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params; the root is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanBgPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlanBgPopupwindowBinding>inflateInternal(inflater, R.layout.plan_bg_popupwindow, root, attachToRoot, component);
  }

  @NonNull
  public static PlanBgPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanBgPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root element's layout_* attributes are not applied.
    return ViewDataBinding.<PlanBgPopupwindowBinding>inflateInternal(inflater, R.layout.plan_bg_popupwindow, null, false, component);
  }

  public static PlanBgPopupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanBgPopupwindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a root view of plan_bg_popupwindow, since the layout id picks the binding
    // class.
    return (PlanBgPopupwindowBinding)bind(component, view, R.layout.plan_bg_popupwindow);
  }
}
