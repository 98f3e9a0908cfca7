/*
 * Declares typed references to the views of the activity_customer_input layout and the static
 * factories that build them. inflate creates the views from R.layout.activity_customer_input
 * through ViewDataBinding.inflateInternal, while bind wraps a view tree that already exists. Each
 * short overload forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). A
 * subclass fills the fields by passing views to the protected constructor in a fixed order, and
 * because the fields are final they stay fixed for the life of the binding.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;

/**
 * Abstract so that a subclass supplies the rebind hooks ViewDataBinding leaves open, such as
 * executeBindings and invalidateAll; callers work through this type.
 */
public abstract class ActivityCustomerInputBinding extends ViewDataBinding {
  /**
   * The btnDecoration fields are typed TextView, not Button, so only TextView members are
   * available on them.
   */
  @NonNull
  public final TextView btnDecorationArea;

  @NonNull
  public final TextView btnDecorationCity;

  @NonNull
  public final TextView btnDecorationEstate;

  @NonNull
  public final Button btnSourceProvideVerify;

  /**
   * Also a TextView despite the btn prefix.
   */
  @NonNull
  public final TextView btnStory;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final EditText etCoveredArea;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etDecorationAddress;

  @NonNull
  public final EditText etDecorationArea;

  @NonNull
  public final EditText etDecorationCity;

  @NonNull
  public final EditText etDecorationDemand;

  @NonNull
  public final EditText etDecorationEstate;

  @NonNull
  public final EditText etDecorationFloor;

  @NonNull
  public final EditText etHouseArea;

  @NonNull
  public final EditText etMobileTel;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSeaClassName;

  @NonNull
  public final EditText etSourceProvide;

  @NonNull
  public final TextView labelCustomerName;

  @NonNull
  public final TextView labelCustomerSex;

  @NonNull
  public final TextView labelCustomerSource;

  @NonNull
  public final TextView labelCustomerType;

  @NonNull
  public final TextView labelFutureDate;

  @NonNull
  public final TextView labelInterviewPeople;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView labelSourceProvide;

  /**
   * Root of the layout; ActivityCustomerInputBindingImpl fills it from bindings[0], the slot
   * mapBindings keeps for the root.
   */
  @NonNull
  public final ScrollView parent;

  /**
   * This type sets no adapter or layout manager on it; code using the binding must supply both.
   */
  @NonNull
  public final RecyclerView recyclerViewExtField;

  @NonNull
  public final SwitchCompat switchForwardHouseCustomer;

  @NonNull
  public final SwitchCompat switchHomeCustomer;

  @NonNull
  public final TextView tvApartment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCustomerSex;

  @NonNull
  public final TextView tvCustomerSource;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvExtensionLabel;

  @NonNull
  public final TextView tvFutureDate;

  @NonNull
  public final TextView tvInterviewPeople;

  @NonNull
  public final TextView tvMarketType;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRoomMeasureDate;

  @NonNull
  public final TextView tvRoomMeasureTitle;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvSeaClassName;

  @NonNull
  public final TextView tvSelectDoor;

  @NonNull
  public final TextView tvSelectDoorTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitFirstDate;

  @NonNull
  public final TextView tvVisitFirstLabel;

  /**
   * This is the androidx gridlayout GridLayout, not android.widget.GridLayout, so code that casts
   * or configures it must use the androidx class.
   */
  @NonNull
  public final GridLayout vContent;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. Parameters are
   * positional and mostly share a type, so any reordering here must be matched in every subclass
   * call; otherwise views land in the wrong fields with no compile error.
   */
  protected ActivityCustomerInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDecorationArea, TextView btnDecorationCity, TextView btnDecorationEstate,
      Button btnSourceProvideVerify, TextView btnStory, Button btnVerify, EditText etCoveredArea,
      EditText etCustomerName, EditText etDecorationAddress, EditText etDecorationArea,
      EditText etDecorationCity, EditText etDecorationDemand, EditText etDecorationEstate,
      EditText etDecorationFloor, EditText etHouseArea, EditText etMobileTel, EditText etRemark,
      EditText etSeaClassName, EditText etSourceProvide, TextView labelCustomerName,
      TextView labelCustomerSex, TextView labelCustomerSource, TextView labelCustomerType,
      TextView labelFutureDate, TextView labelInterviewPeople, TextView labelPhone,
      TextView labelSourceProvide, ScrollView parent, RecyclerView recyclerViewExtField,
      SwitchCompat switchForwardHouseCustomer, SwitchCompat switchHomeCustomer,
      TextView tvApartment, TextView tvContent, TextView tvCustomerSex, TextView tvCustomerSource,
      TextView tvCustomerType, TextView tvExtensionLabel, TextView tvFutureDate,
      TextView tvInterviewPeople, TextView tvMarketType, TextView tvPosition,
      TextView tvRoomMeasureDate, TextView tvRoomMeasureTitle, TextView tvRoomType,
      TextView tvSeaClassName, TextView tvSelectDoor, TextView tvSelectDoorTitle, TextView tvTitle,
      TextView tvVisitFirstDate, TextView tvVisitFirstLabel, GridLayout vContent) {
    // The base constructor runs first and takes the component and root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDecorationArea = btnDecorationArea;
    this.btnDecorationCity = btnDecorationCity;
    this.btnDecorationEstate = btnDecorationEstate;
    this.btnSourceProvideVerify = btnSourceProvideVerify;
    this.btnStory = btnStory;
    this.btnVerify = btnVerify;
    this.etCoveredArea = etCoveredArea;
    this.etCustomerName = etCustomerName;
    this.etDecorationAddress = etDecorationAddress;
    this.etDecorationArea = etDecorationArea;
    this.etDecorationCity = etDecorationCity;
    this.etDecorationDemand = etDecorationDemand;
    this.etDecorationEstate = etDecorationEstate;
    this.etDecorationFloor = etDecorationFloor;
    this.etHouseArea = etHouseArea;
    this.etMobileTel = etMobileTel;
    this.etRemark = etRemark;
    this.etSeaClassName = etSeaClassName;
    this.etSourceProvide = etSourceProvide;
    this.labelCustomerName = labelCustomerName;
    this.labelCustomerSex = labelCustomerSex;
    this.labelCustomerSource = labelCustomerSource;
    this.labelCustomerType = labelCustomerType;
    this.labelFutureDate = labelFutureDate;
    this.labelInterviewPeople = labelInterviewPeople;
    this.labelPhone = labelPhone;
    this.labelSourceProvide = labelSourceProvide;
    this.parent = parent;
    this.recyclerViewExtField = recyclerViewExtField;
    this.switchForwardHouseCustomer = switchForwardHouseCustomer;
    this.switchHomeCustomer = switchHomeCustomer;
    this.tvApartment = tvApartment;
    this.tvContent = tvContent;
    this.tvCustomerSex = tvCustomerSex;
    this.tvCustomerSource = tvCustomerSource;
    this.tvCustomerType = tvCustomerType;
    this.tvExtensionLabel = tvExtensionLabel;
    this.tvFutureDate = tvFutureDate;
    this.tvInterviewPeople = tvInterviewPeople;
    this.tvMarketType = tvMarketType;
    this.tvPosition = tvPosition;
    this.tvRoomMeasureDate = tvRoomMeasureDate;
    this.tvRoomMeasureTitle = tvRoomMeasureTitle;
    this.tvRoomType = tvRoomType;
    this.tvSeaClassName = tvSeaClassName;
    this.tvSelectDoor = tvSelectDoor;
    this.tvSelectDoorTitle = tvSelectDoorTitle;
    this.tvTitle = tvTitle;
    this.tvVisitFirstDate = tvVisitFirstDate;
    this.tvVisitFirstLabel = tvVisitFirstLabel;
    this.vContent = vContent;
  }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityCustomerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the cast holds
    // because that binding is a subclass of this type.
    return (ActivityCustomerInputBinding)ViewDataBinding.<ActivityCustomerInputBinding>inflateInternal(inflater, R.layout.activity_customer_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false are passed, so the views are inflated unattached.
    return (ActivityCustomerInputBinding)ViewDataBinding.<ActivityCustomerInputBinding>inflateInternal(inflater, R.layout.activity_customer_input, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from activity_customer_input.
   */
  @NonNull
  public static ActivityCustomerInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static bind with the layout id, which looks up the binding for that
    // layout.
    return (ActivityCustomerInputBinding)bind(component, view, R.layout.activity_customer_input);
  }
}
