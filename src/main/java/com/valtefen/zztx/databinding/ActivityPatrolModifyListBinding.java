/*
 * Typed access to the views of activity_patrol_modify_list for code that inflates or binds that
 * layout. Every inflate overload ends in ViewDataBinding.inflateInternal with the layout id, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(); bind wraps a view
 * that already exists. The constructor is protected, so instances come from these factories.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of activity_patrol_modify_list.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ActivityPatrolModifyListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnModify;

  /**
   * A ListView, so rows appear only after an adapter is set on it.
   */
  @NonNull
  public final ListView lvPatrolMofigy;

  @NonNull
  public final TextView tvPatrolModify;

  /**
   * _localFieldCount is how many observable fields the subclass tracks;
   * ActivityPatrolModifyListBindingImpl passes 0.
   */
  protected ActivityPatrolModifyListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnModify, ListView lvPatrolMofigy,
      TextView tvPatrolModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnModify = btnModify;
    this.lvPatrolMofigy = lvPatrolMofigy;
    this.tvPatrolModify = tvPatrolModify;
  }

  /**
   * attachToRoot true adds the new view to root; with false, root still supplies layout parameters
   * when it is not null.
   */
  @NonNull
  public static ActivityPatrolModifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatrolModifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPatrolModifyListBinding>inflateInternal(inflater, R.layout.activity_patrol_modify_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static ActivityPatrolModifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPatrolModifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPatrolModifyListBinding>inflateInternal(inflater, R.layout.activity_patrol_modify_list, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_patrol_modify_list layout.
   */
  public static ActivityPatrolModifyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPatrolModifyListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPatrolModifyListBinding)bind(component, view, R.layout.activity_patrol_modify_list);
  }
}
