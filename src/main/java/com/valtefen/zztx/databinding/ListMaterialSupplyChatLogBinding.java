/*
 * Exposes six views of list_material_supply_chat_log, one ImageView and five TextViews, as public
 * final fields set once in the protected constructor. Callers get a binding by inflating the
 * layout or by wrapping a view already inflated from it. Every factory passes this layout's id to
 * ViewDataBinding. The Impl subclass maps the tree and supplies the views in the constructor's
 * parameter order.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of list_material_supply_chat_log.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListMaterialSupplyChatLogBinding extends ViewDataBinding {
  /**
   * From R.id.btn_reply, slot 4; typed as a TextView.
   */
  @NonNull
  public final TextView btnReply;

  /**
   * From R.id.iv_icon, slot 1; the only ImageView here.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * From R.id.tv_attchment, slot 6.
   */
  @NonNull
  public final TextView tvAttchment;

  /**
   * From R.id.tv_message, slot 5.
   */
  @NonNull
  public final TextView tvMessage;

  /**
   * From R.id.tv_name, slot 2.
   */
  @NonNull
  public final TextView tvName;

  /**
   * From R.id.tv_time, slot 3.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow field order, not slot order; five share the TextView type, so a misordered
   * argument still compiles but fills the wrong field.
   */
  protected ListMaterialSupplyChatLogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnReply, ImageView ivIcon, TextView tvAttchment,
      TextView tvMessage, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReply = btnReply;
    this.ivIcon = ivIcon;
    this.tvAttchment = tvAttchment;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ListMaterialSupplyChatLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which is null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMaterialSupplyChatLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root and the binding covers
    // the newly added child.
    return ViewDataBinding.<ListMaterialSupplyChatLogBinding>inflateInternal(inflater, R.layout.list_material_supply_chat_log, root, attachToRoot, component);
  }

  @NonNull
  public static ListMaterialSupplyChatLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMaterialSupplyChatLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as root null and attachToRoot false in the four-argument overload.
    return ViewDataBinding.<ListMaterialSupplyChatLogBinding>inflateInternal(inflater, R.layout.list_material_supply_chat_log, null, false, component);
  }

  public static ListMaterialSupplyChatLogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMaterialSupplyChatLogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from list_material_supply_chat_log.
    return (ListMaterialSupplyChatLogBinding)bind(component, view, R.layout.list_material_supply_chat_log);
  }
}
