/*
 * Gives callers typed access to the eight TextViews of list_gongdi_nearby_item, plus static
 * factories that inflate or bind that layout. Every factory ends in the base class with the layout
 * id, which creates the concrete subclass. That subclass passes the eight views into the protected
 * constructor, which stores each in its public final field. Callers then set text on those fields
 * directly, because no variable or expression drives them.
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
 * Holds the id'd views of list_gongdi_nearby_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListGongdiNearbyItemBinding extends ViewDataBinding {
  /**
   * Fields are declared in name order, which is also the order of the constructor's view
   * parameters.
   */
  @NonNull
  public final TextView locationPos;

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
   * The eight view arguments come in field name order (locationPos, tvAddress, tvDealy and so on),
   * not in their order in the layout. A subclass must pass them that way, or a view lands in the
   * wrong field with no type error, since all eight are TextViews.
   */
  protected ListGongdiNearbyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView locationPos, TextView tvAddress, TextView tvDealy, TextView tvDistance,
      TextView tvPos, TextView tvStatus, TextView tvSupervisor, TextView tvWorkerPrincipal) {
    // _localFieldCount is the number of observed fields the subclass tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.locationPos = locationPos;
    this.tvAddress = tvAddress;
    this.tvDealy = tvDealy;
    this.tvDistance = tvDistance;
    this.tvPos = tvPos;
    this.tvStatus = tvStatus;
    this.tvSupervisor = tvSupervisor;
    this.tvWorkerPrincipal = tvWorkerPrincipal;
  }

  @NonNull
  public static ListGongdiNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGongdiNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent end here; the layout id decides the binding class returned.
    return ViewDataBinding.<ListGongdiNearbyItemBinding>inflateInternal(inflater, R.layout.list_gongdi_nearby_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListGongdiNearbyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the view
    // stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGongdiNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false.
    return ViewDataBinding.<ListGongdiNearbyItemBinding>inflateInternal(inflater, R.layout.list_gongdi_nearby_item, null, false, component);
  }

  /**
   * view is expected to be the root inflated from list_gongdi_nearby_item, since that layout id is
   * passed on.
   */
  public static ListGongdiNearbyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListGongdiNearbyItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general ViewDataBinding returned by the base bind to this type.
    return (ListGongdiNearbyItemBinding)bind(component, view, R.layout.list_gongdi_nearby_item);
  }
}
