/*
 * Gives code typed, non-null access to the views of the activity_rectivication_detail layout: a
 * toolbar, buttons, a progress bar and many LinearLayout rows and TextViews. Instances are not
 * built directly. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view already inflated from it;
 * each returns a concrete subclass that supplies the views through the protected constructor. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones, so both paths end in the same library call. The view fields are final and
 * assigned once, so a caller can read them as soon as inflation returns.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;

/**
 * Abstract, so every instance is a subclass that passes each view in through the constructor. The
 * base ViewDataBinding keeps the root view, the binding component and the count of observed
 * fields.
 */
public abstract class ActivityRectivicationDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar actionBar;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final Button btnAudit;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnDo;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llAuditInfo;

  @NonNull
  public final LinearLayout llAuditLayout;

  @NonNull
  public final LinearLayout llAuditPeople;

  @NonNull
  public final LinearLayout llAuditState;

  @NonNull
  public final LinearLayout llDisqualificationPic;

  @NonNull
  public final LinearLayout llDo;

  @NonNull
  public final LinearLayout llFailedContent;

  @NonNull
  public final LinearLayout llFeedbackInfo;

  @NonNull
  public final LinearLayout llFeedbackPeople;

  @NonNull
  public final LinearLayout llFeedbackPic;

  @NonNull
  public final LinearLayout llFinishDate;

  @NonNull
  public final LinearLayout llNotRectification;

  @NonNull
  public final LinearLayout llRectification;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final LinearLayout llStateHeader;

  @NonNull
  public final ProgressBar progressView;

  /**
   * textView14, textView3 and textView8 keep the layout's own ids and are plain TextView
   * references like the rest.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuditDate;

  @NonNull
  public final TextView tvAuditInfo;

  @NonNull
  public final TextView tvAuditNameHeader;

  @NonNull
  public final TextView tvAuditPic;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisqualificationPic;

  @NonNull
  public final TextView tvFailedContent;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackDate;

  @NonNull
  public final TextView tvFeedbackPeople;

  @NonNull
  public final TextView tvFeedbackPic;

  @NonNull
  public final TextView tvFinishDate;

  @NonNull
  public final TextView tvOperateRecord;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRectificationDate;

  @NonNull
  public final TextView tvRectificationPeople;

  @NonNull
  public final TextView tvRejectPic;

  @NonNull
  public final TextView tvRejectPicTitle;

  @NonNull
  public final TextView tvResponsiblePeople;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateHeader;

  @NonNull
  public final TextView tvWaitRectificationItem;

  /**
   * Takes the views in the same fixed order as the fields are declared, so a subclass must pass
   * its arguments positionally in that order. Swapping two views of the same type would still
   * compile and bind the wrong view to the field.
   */
  protected ActivityRectivicationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar actionBar, TextView actionBarTitle, Button btnAudit,
      LinearLayout btnBack, Button btnDo, Button btnReject, LinearLayout llAudit,
      LinearLayout llAuditInfo, LinearLayout llAuditLayout, LinearLayout llAuditPeople,
      LinearLayout llAuditState, LinearLayout llDisqualificationPic, LinearLayout llDo,
      LinearLayout llFailedContent, LinearLayout llFeedbackInfo, LinearLayout llFeedbackPeople,
      LinearLayout llFeedbackPic, LinearLayout llFinishDate, LinearLayout llNotRectification,
      LinearLayout llRectification, LinearLayout llReject, LinearLayout llStateHeader,
      ProgressBar progressView, TextView textView14, TextView textView3, TextView textView8,
      TextView tvAddress, TextView tvAuditDate, TextView tvAuditInfo, TextView tvAuditNameHeader,
      TextView tvAuditPic, TextView tvCustomerName, TextView tvDate, TextView tvDisqualificationPic,
      TextView tvFailedContent, TextView tvFeedbackContent, TextView tvFeedbackDate,
      TextView tvFeedbackPeople, TextView tvFeedbackPic, TextView tvFinishDate,
      TextView tvOperateRecord, TextView tvPhone, TextView tvRectificationDate,
      TextView tvRectificationPeople, TextView tvRejectPic, TextView tvRejectPicTitle,
      TextView tvResponsiblePeople, TextView tvState, TextView tvStateHeader,
      TextView tvWaitRectificationItem) {
    // The base class is set up first with the component, the root view and the number of
    // observable fields the subclass watches, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.actionBarTitle = actionBarTitle;
    this.btnAudit = btnAudit;
    this.btnBack = btnBack;
    this.btnDo = btnDo;
    this.btnReject = btnReject;
    this.llAudit = llAudit;
    this.llAuditInfo = llAuditInfo;
    this.llAuditLayout = llAuditLayout;
    this.llAuditPeople = llAuditPeople;
    this.llAuditState = llAuditState;
    this.llDisqualificationPic = llDisqualificationPic;
    this.llDo = llDo;
    this.llFailedContent = llFailedContent;
    this.llFeedbackInfo = llFeedbackInfo;
    this.llFeedbackPeople = llFeedbackPeople;
    this.llFeedbackPic = llFeedbackPic;
    this.llFinishDate = llFinishDate;
    this.llNotRectification = llNotRectification;
    this.llRectification = llRectification;
    this.llReject = llReject;
    this.llStateHeader = llStateHeader;
    this.progressView = progressView;
    this.textView14 = textView14;
    this.textView3 = textView3;
    this.textView8 = textView8;
    this.tvAddress = tvAddress;
    this.tvAuditDate = tvAuditDate;
    this.tvAuditInfo = tvAuditInfo;
    this.tvAuditNameHeader = tvAuditNameHeader;
    this.tvAuditPic = tvAuditPic;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvDisqualificationPic = tvDisqualificationPic;
    this.tvFailedContent = tvFailedContent;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackDate = tvFeedbackDate;
    this.tvFeedbackPeople = tvFeedbackPeople;
    this.tvFeedbackPic = tvFeedbackPic;
    this.tvFinishDate = tvFinishDate;
    this.tvOperateRecord = tvOperateRecord;
    this.tvPhone = tvPhone;
    this.tvRectificationDate = tvRectificationDate;
    this.tvRectificationPeople = tvRectificationPeople;
    this.tvRejectPic = tvRejectPic;
    this.tvRejectPicTitle = tvRejectPicTitle;
    this.tvResponsiblePeople = tvResponsiblePeople;
    this.tvState = tvState;
    this.tvStateHeader = tvStateHeader;
    this.tvWaitRectificationItem = tvWaitRectificationItem;
  }

  /**
   * Inflates the layout under the given parent, attaching it only when attachToRoot is true, and
   * uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static ActivityRectivicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation: ViewDataBinding.inflateInternal inflates
   * R.layout.activity_rectivication_detail and returns the binding created for it. The component
   * may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityRectivicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRectivicationDetailBinding>inflateInternal(inflater, R.layout.activity_rectivication_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, forwarding the default component. The caller
   * must add the returned root to a view hierarchy itself, for example by passing getRoot() to
   * setContentView.
   */
  @NonNull
  public static ActivityRectivicationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as parent and false for attachToRoot, so the root's layout parameters are not
   * resolved against any parent.
   */
  @Deprecated
  @NonNull
  public static ActivityRectivicationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRectivicationDetailBinding>inflateInternal(inflater, R.layout.activity_rectivication_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityRectivicationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the static ViewDataBinding.bind with the layout id and casts the result. The cast
   * assumes the view came from activity_rectivication_detail.
   */
  @Deprecated
  public static ActivityRectivicationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRectivicationDetailBinding)bind(component, view, R.layout.activity_rectivication_detail);
  }
}
