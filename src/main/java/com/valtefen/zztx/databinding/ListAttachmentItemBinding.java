/*
 * Declares the image and text views of the attachment list item, plus factories that inflate or
 * bind it. The image view is Fresco's SimpleDraweeView rather than a plain ImageView. Inflate
 * overloads reach ViewDataBinding.inflateInternal and bind overloads reach ViewDataBinding.bind,
 * keyed by R.layout.list_attachment_item, using DataBindingUtil's default component when none is
 * given.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.valtefen.zztx.R;

/**
 * Holds the id'd views of list_attachment_item.
 * Each is assigned once in the constructor and is never null.
 */
public abstract class ListAttachmentItemBinding extends ViewDataBinding {
  /**
   * Fresco's SimpleDraweeView; callers give it an image URI and Fresco loads the image.
   */
  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final TextView tvContent;

  protected ListAttachmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView icon, TextView tvContent) {
    // The count sizes the base's table of observed fields; the Impl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ListAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListAttachmentItemBinding>inflateInternal(inflater, R.layout.list_attachment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListAttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListAttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the root detached, as list adapters usually want.
    return ViewDataBinding.<ListAttachmentItemBinding>inflateInternal(inflater, R.layout.list_attachment_item, null, false, component);
  }

  public static ListAttachmentItemBinding bind(@NonNull View view) {
    // Wraps an already inflated root of this layout, such as a recycled item view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListAttachmentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the concrete binding that the base builds for the view.
    return (ListAttachmentItemBinding)bind(component, view, R.layout.list_attachment_item);
  }
}
