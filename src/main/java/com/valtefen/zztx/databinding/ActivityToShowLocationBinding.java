/*
 * Typed access to the ten id'd views of activity_to_show_location: three Buttons and seven
 * TextViews. The inflate overloads reach ViewDataBinding.inflateInternal with this layout id,
 * using DataBindingUtil.getDefaultComponent() unless a component is given, and the bind overloads
 * wrap a view already inflated from the layout.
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

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of activity_to_show_location.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ActivityToShowLocationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNavigation;

  @NonNull
  public final Button btnXunjian;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDealy;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSupervisor;

  @NonNull
  public final TextView tvWorkerPrincipal;

  /**
   * A Button, like btnNavigation and btnXunjian, though its name lacks the btn prefix.
   */
  @NonNull
  public final Button yanshou;

  /**
   * Views come in field-name order, ending with yanshou; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected ActivityToShowLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNavigation, Button btnXunjian, TextView tvAddress,
      TextView tvDealy, TextView tvDistance, TextView tvPos, TextView tvStatus,
      TextView tvSupervisor, TextView tvWorkerPrincipal, Button yanshou) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigation = btnNavigation;
    this.btnXunjian = btnXunjian;
    this.tvAddress = tvAddress;
    this.tvDealy = tvDealy;
    this.tvDistance = tvDistance;
    this.tvPos = tvPos;
    this.tvStatus = tvStatus;
    this.tvSupervisor = tvSupervisor;
    this.tvWorkerPrincipal = tvWorkerPrincipal;
    this.yanshou = yanshou;
  }

  /**
   * root, when not null, gives the view its layout parameters; attachToRoot true also adds the
   * view to it.
   */
  @NonNull
  public static ActivityToShowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument deprecated form, both passing
   * R.layout.activity_to_show_location.
   */
  @NonNull
  @Deprecated
  public static ActivityToShowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToShowLocationBinding>inflateInternal(inflater, R.layout.activity_to_show_location, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivityToShowLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToShowLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToShowLocationBinding>inflateInternal(inflater, R.layout.activity_to_show_location, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_to_show_location layout.
   */
  public static ActivityToShowLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding returned for that view is of this type.
   */
  @Deprecated
  public static ActivityToShowLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityToShowLocationBinding)bind(component, view, R.layout.activity_to_show_location);
  }
}
