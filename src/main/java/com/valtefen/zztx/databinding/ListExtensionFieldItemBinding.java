/*
 * Gives callers typed access to the title, content and input views of list_extension_field_item,
 * plus static factories that inflate or bind that layout. Each factory ends in the base class with
 * the layout id, which yields the concrete subclass. That subclass hands the three views to the
 * protected constructor, which stores them in the public final fields.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * Holds the id'd views of list_extension_field_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListExtensionFieldItemBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments follow field name order (etInput, tvContent, tvTitle), not their order in
   * the layout, so a subclass must pass them in that order.
   */
  protected ListExtensionFieldItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etInput, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ListExtensionFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExtensionFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form is where both inflate paths with a parent end; the layout id picks the
    // binding class.
    return ViewDataBinding.<ListExtensionFieldItemBinding>inflateInternal(inflater, R.layout.list_extension_field_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListExtensionFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and the view
    // stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListExtensionFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false.
    return ViewDataBinding.<ListExtensionFieldItemBinding>inflateInternal(inflater, R.layout.list_extension_field_item, null, false, component);
  }

  /**
   * view is expected to be the root inflated from list_extension_field_item, since that layout id
   * is passed on.
   */
  public static ListExtensionFieldItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListExtensionFieldItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it.
    return (ListExtensionFieldItemBinding)bind(component, view, R.layout.list_extension_field_item);
  }
}
