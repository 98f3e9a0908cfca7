/*
 * Holds typed references to the four views of activity_more_info: a close Button, a RecyclerView
 * and two TextViews. It also offers static inflate and bind factories that resolve that layout
 * through ViewDataBinding, and each plain overload passes DataBindingUtil.getDefaultComponent() to
 * its deprecated twin.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;

public abstract class ActivityMoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNotPic;

  /**
   * Views arrive by position, so a caller can swap the two TextView arguments without a compile
   * error.
   */
  protected ActivityMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, RecyclerView recyclerView, TextView tvDescription, TextView tvNotPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
    this.tvDescription = tvDescription;
    this.tvNotPic = tvNotPic;
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMoreInfoBinding)ViewDataBinding.<ActivityMoreInfoBinding>inflateInternal(inflater, R.layout.activity_more_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the views are inflated unattached.
    return (ActivityMoreInfoBinding)ViewDataBinding.<ActivityMoreInfoBinding>inflateInternal(inflater, R.layout.activity_more_info, null, false, component);
  }

  @NonNull
  public static ActivityMoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_more_info tree; the cast relies on the binding built
    // for that layout being a subclass of this type.
    return (ActivityMoreInfoBinding)bind(component, view, R.layout.activity_more_info);
  }
}
