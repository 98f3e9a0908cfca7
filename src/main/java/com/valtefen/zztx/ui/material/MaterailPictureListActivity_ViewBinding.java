/*
 * Binds the four @BindView fields of MaterailPictureListActivity to views found under a root view,
 * which defaults to the window's decor view. Each lookup is required and type-checked, so a
 * missing id or a wrong view class fails at bind time with the field named in the message. unbind
 * nulls the fields and the stored target, and a second unbind throws IllegalStateException.
 */
package com.valtefen.zztx.ui.material;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtefen.zztx.R;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;

public class MaterailPictureListActivity_ViewBinding implements Unbinder {
  private MaterailPictureListActivity target;

  @UiThread
  public MaterailPictureListActivity_ViewBinding(MaterailPictureListActivity target) {
    // The decor view holds the content set by setContentView, so binding has to run after it, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaterailPictureListActivity_ViewBinding(MaterailPictureListActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", AppSwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressBar'", ProgressBar.class);
    target.tvResponseMessage = Utils.findRequiredViewAsType(source, R.id.tv_response_message, "field 'tvResponseMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterailPictureListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.refreshLayout = null;
    target.progressBar = null;
    target.tvResponseMessage = null;
  }
}
