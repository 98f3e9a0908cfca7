/*
 * Binding class for activity_rectivication_audit_detail with no view fields, so callers reach the
 * layout through getRoot(). Its inflate overloads all reach ViewDataBinding.inflateInternal with
 * this layout id, those without a component passing DataBindingUtil.getDefaultComponent(), and its
 * bind overloads wrap a view already inflated from the layout.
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
 * No code reads views of activity_rectivication_audit_detail through this binding,
 * so it holds only the root.
 */
public abstract class ActivityRectivicationAuditDetailBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 for _localFieldCount, so nothing is observed.
   */
  protected ActivityRectivicationAuditDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot only adds the view when root is not null; a null root also gives no layout
   * parameters.
   */
  @NonNull
  public static ActivityRectivicationAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRectivicationAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRectivicationAuditDetailBinding>inflateInternal(inflater, R.layout.activity_rectivication_audit_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent, using the default component.
   */
  @NonNull
  public static ActivityRectivicationAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRectivicationAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRectivicationAuditDetailBinding>inflateInternal(inflater, R.layout.activity_rectivication_audit_detail, null, false, component);
  }

  /**
   * view must be the root of this layout, already inflated.
   */
  public static ActivityRectivicationAuditDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRectivicationAuditDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic result is cast to this type.
    return (ActivityRectivicationAuditDetailBinding)bind(component, view, R.layout.activity_rectivication_audit_detail);
  }
}
