/*
 * Binds the four ButterKnife-annotated fields of SalesManagerActivity by view id; the one-argument
 * constructor searches the window's decor view. Each lookup throws if the view is missing or has
 * the wrong type, naming the field in the message. unbind nulls the fields, and a second call
 * throws IllegalStateException.
 */
package com.valtefen.zztx.ui.customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtefen.zztx.R;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.android.common.views.FastIndexerView;

public class SalesManagerActivity_ViewBinding implements Unbinder {
  private SalesManagerActivity target;

  public SalesManagerActivity_ViewBinding(SalesManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesManagerActivity_ViewBinding(SalesManagerActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", AppSwipeRefreshLayout.class);
    target.mFastIndexerView = Utils.findRequiredViewAsType(source, R.id.v_fast_indexer, "field 'mFastIndexerView'", FastIndexerView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SalesManagerActivity target = this.target;
    // target is nulled on the first unbind, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFastIndexerView = null;
    target.btnSearch = null;
    target.etSearch = null;
  }
}
