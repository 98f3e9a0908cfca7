/*
 * Gives typed access to the two TextViews of list_material_categary_item, either by inflating the
 * layout or by wrapping a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id and casts the
 * result. The Impl subclass maps the views and passes them to the protected constructor, which
 * stores them in the public final fields.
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
 * Holds the id'd views of list_material_categary_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListMaterialCategaryItemBinding extends ViewDataBinding {
  /**
   * From R.id.tv_count, mapping slot 2.
   */
  @NonNull
  public final TextView tvCount;

  /**
   * From R.id.tv_material_category_name, mapping slot 1.
   */
  @NonNull
  public final TextView tvMaterialCategoryName;

  /**
   * tvCount comes first here although its slot is higher, so the Impl passes bindings[2] before
   * bindings[1].
   */
  protected ListMaterialCategaryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCount, TextView tvMaterialCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCount = tvCount;
    this.tvMaterialCategoryName = tvMaterialCategoryName;
  }

  @NonNull
  public static ListMaterialCategaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless set app-wide; with attachToRoot true and a non-null
    // root, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMaterialCategaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and casts the binding made for it.
    return ViewDataBinding.<ListMaterialCategaryItemBinding>inflateInternal(inflater, R.layout.list_material_categary_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMaterialCategaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for callers that add the view later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMaterialCategaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to root null and attachToRoot false.
    return ViewDataBinding.<ListMaterialCategaryItemBinding>inflateInternal(inflater, R.layout.list_material_categary_item, null, false, component);
  }

  public static ListMaterialCategaryItemBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, such as a recycled row, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListMaterialCategaryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from list_material_categary_item.
    return (ListMaterialCategaryItemBinding)bind(component, view, R.layout.list_material_categary_item);
  }
}
