/*
 * Gives typed access to the two TextViews of list_material_supply_chat_log_reply, either by
 * inflating that layout or by wrapping a view already inflated from it. Each factory passes this
 * layout's id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result. The
 * Impl subclass maps the views and hands them to the protected constructor, which stores them in
 * the public final fields.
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
 * Holds the id'd views of list_material_supply_chat_log_reply.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListMaterialSupplyChatLogReplyBinding extends ViewDataBinding {
  /**
   * From R.id.tv_attchment, mapping slot 2.
   */
  @NonNull
  public final TextView tvAttchment;

  /**
   * From R.id.tv_reply, mapping slot 1.
   */
  @NonNull
  public final TextView tvReply;

  /**
   * tvAttchment is first although its slot is higher, so the Impl passes bindings[2] before
   * bindings[1]; both are TextViews, so swapping them would still compile.
   */
  protected ListMaterialSupplyChatLogReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAttchment, TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAttchment = tvAttchment;
    this.tvReply = tvReply;
  }

  @NonNull
  public static ListMaterialSupplyChatLogReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installs one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMaterialSupplyChatLogReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view joins root and the binding
    // covers the newly added child; with root null, no parent layout params apply.
    return ViewDataBinding.<ListMaterialSupplyChatLogReplyBinding>inflateInternal(inflater, R.layout.list_material_supply_chat_log_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ListMaterialSupplyChatLogReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for callers that add the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMaterialSupplyChatLogReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to root null and attachToRoot false.
    return ViewDataBinding.<ListMaterialSupplyChatLogReplyBinding>inflateInternal(inflater, R.layout.list_material_supply_chat_log_reply, null, false, component);
  }

  public static ListMaterialSupplyChatLogReplyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMaterialSupplyChatLogReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view came from list_material_supply_chat_log_reply.
    return (ListMaterialSupplyChatLogReplyBinding)bind(component, view, R.layout.list_material_supply_chat_log_reply);
  }
}
