/*
 * Declares the data-binding type for the activity_customer_data layout. It exposes 57 views with
 * ids as public final fields. The fields cover text inputs, labels, buttons, section containers,
 * the ScrollView named parent, and the GridLayout vContent from the androidx gridlayout library.
 * The protected constructor receives the views already looked up, and the static inflate and bind
 * methods create instances from the fixed layout id through ViewDataBinding. Fields are never
 * reassigned after construction, so a binding keeps pointing at the views of the hierarchy it was
 * made from.
 */
package com.valtefen.zztx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.valtefen.zztx.R;

public abstract class ActivityCustomerDataBinding extends ViewDataBinding {
  /**
   * Typed as TextView even though the name begins with btn. Code that needs Button methods cannot
   * call them through this field.
   */
  @NonNull
  public final TextView btnDecorationArea;

  @NonNull
  public final TextView btnDecorationCity;

  @NonNull
  public final TextView btnDecorationEstate;

  @NonNull
  public final Button btnDistribution;

  @NonNull
  public final Button btnPublicSea;

  @NonNull
  public final Button btnReceive;

  /**
   * Another btn-prefixed field whose view type in the layout is TextView.
   */
  @NonNull
  public final TextView btnStory;

  /**
   * This one and the remaining btn fields are real Button instances.
   */
  @NonNull
  public final Button btnTrunBill;

  @NonNull
  public final Button btnTrunIntent;

  @NonNull
  public final Button btnTurnEntrust;

  @NonNull
  public final Button btnTurnSaleman;

  @NonNull
  public final EditText etCoveredArea;

  @NonNull
  public final EditText etCustomerName;

  @NonNull
  public final EditText etDecorationAddress;

  /**
   * This input and btnDecorationArea are separate views. The same holds for the city and estate
   * pairs, and for etSeaClassName and tvSeaClassName further on.
   */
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
  public final EditText etPosition;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etSeaClassName;

  /**
   * The label fields hold the caption views placed beside their values, such as labelCustomerSex
   * beside tvCustomerSex, and are distinct from the value views.
   */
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
  public final TextView labelPhone;

  /**
   * The four LinearLayout fields are containers whose visibility or contents the using activity
   * can change as a group.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llIntentCustomer;

  @NonNull
  public final LinearLayout llResourceCustomer;

  @NonNull
  public final LinearLayout llSeaCustomer;

  /**
   * This ScrollView's field name shadows nothing in ViewDataBinding. It is the view with id parent
   * in the layout.
   */
  @NonNull
  public final ScrollView parent;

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
  public final TextView tvForwardHouseCustomer;

  @NonNull
  public final TextView tvFutureDate;

  @NonNull
  public final TextView tvHomeCustomer;

  @NonNull
  public final TextView tvIntroducer;

  @NonNull
  public final TextView tvMarketType;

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
  public final TextView tvSourceProvider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitFirstDate;

  @NonNull
  public final TextView tvVisitFirstLabel;

  /**
   * The spelling follows the layout id and must not be changed unless the layout id changes with
   * it.
   */
  @NonNull
  public final TextView tvWatchFullPhoneBumber;

  /**
   * A GridLayout from androidx.gridlayout rather than the platform widget, so the layout must use
   * the same class for the cast in the generated implementation to succeed.
   */
  @NonNull
  public final GridLayout vContent;

  /**
   * Parameters come in alphabetical field order, and the implementation must pass the views in
   * this exact order. Many neighbors share a type, such as the 13 EditText inputs, so a misordered
   * argument would compile and silently bind the wrong view.
   */
  protected ActivityCustomerDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDecorationArea, TextView btnDecorationCity,
      TextView btnDecorationEstate, Button btnDistribution, Button btnPublicSea, Button btnReceive,
      TextView btnStory, Button btnTrunBill, Button btnTrunIntent, Button btnTurnEntrust,
      Button btnTurnSaleman, EditText etCoveredArea, EditText etCustomerName,
      EditText etDecorationAddress, EditText etDecorationArea, EditText etDecorationCity,
      EditText etDecorationDemand, EditText etDecorationEstate, EditText etDecorationFloor,
      EditText etHouseArea, EditText etMobileTel, EditText etPosition, EditText etRemark,
      EditText etSeaClassName, TextView labelCustomerName, TextView labelCustomerSex,
      TextView labelCustomerSource, TextView labelCustomerType, TextView labelFutureDate,
      TextView labelPhone, LinearLayout llBottom, LinearLayout llIntentCustomer,
      LinearLayout llResourceCustomer, LinearLayout llSeaCustomer, ScrollView parent,
      TextView tvApartment, TextView tvContent, TextView tvCustomerSex, TextView tvCustomerSource,
      TextView tvCustomerType, TextView tvForwardHouseCustomer, TextView tvFutureDate,
      TextView tvHomeCustomer, TextView tvIntroducer, TextView tvMarketType,
      TextView tvRoomMeasureDate, TextView tvRoomMeasureTitle, TextView tvRoomType,
      TextView tvSeaClassName, TextView tvSelectDoor, TextView tvSelectDoorTitle,
      TextView tvSourceProvider, TextView tvTitle, TextView tvVisitFirstDate,
      TextView tvVisitFirstLabel, TextView tvWatchFullPhoneBumber, GridLayout vContent) {
    // Registers the root and the count of observable fields with ViewDataBinding before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDecorationArea = btnDecorationArea;
    this.btnDecorationCity = btnDecorationCity;
    this.btnDecorationEstate = btnDecorationEstate;
    this.btnDistribution = btnDistribution;
    this.btnPublicSea = btnPublicSea;
    this.btnReceive = btnReceive;
    this.btnStory = btnStory;
    this.btnTrunBill = btnTrunBill;
    this.btnTrunIntent = btnTrunIntent;
    this.btnTurnEntrust = btnTurnEntrust;
    this.btnTurnSaleman = btnTurnSaleman;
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
    this.etPosition = etPosition;
    this.etRemark = etRemark;
    this.etSeaClassName = etSeaClassName;
    this.labelCustomerName = labelCustomerName;
    this.labelCustomerSex = labelCustomerSex;
    this.labelCustomerSource = labelCustomerSource;
    this.labelCustomerType = labelCustomerType;
    this.labelFutureDate = labelFutureDate;
    this.labelPhone = labelPhone;
    this.llBottom = llBottom;
    this.llIntentCustomer = llIntentCustomer;
    this.llResourceCustomer = llResourceCustomer;
    this.llSeaCustomer = llSeaCustomer;
    this.parent = parent;
    this.tvApartment = tvApartment;
    this.tvContent = tvContent;
    this.tvCustomerSex = tvCustomerSex;
    this.tvCustomerSource = tvCustomerSource;
    this.tvCustomerType = tvCustomerType;
    this.tvForwardHouseCustomer = tvForwardHouseCustomer;
    this.tvFutureDate = tvFutureDate;
    this.tvHomeCustomer = tvHomeCustomer;
    this.tvIntroducer = tvIntroducer;
    this.tvMarketType = tvMarketType;
    this.tvRoomMeasureDate = tvRoomMeasureDate;
    this.tvRoomMeasureTitle = tvRoomMeasureTitle;
    this.tvRoomType = tvRoomType;
    this.tvSeaClassName = tvSeaClassName;
    this.tvSelectDoor = tvSelectDoor;
    this.tvSelectDoorTitle = tvSelectDoorTitle;
    this.tvSourceProvider = tvSourceProvider;
    this.tvTitle = tvTitle;
    this.tvVisitFirstDate = tvVisitFirstDate;
    this.tvVisitFirstLabel = tvVisitFirstLabel;
    this.tvWatchFullPhoneBumber = tvWatchFullPhoneBumber;
    this.vContent = vContent;
  }

  @NonNull
  public static ActivityCustomerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is true, root becomes the
    // parent of the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_customer_data and returns the binding created for it.
    return ViewDataBinding.<ActivityCustomerDataBinding>inflateInternal(inflater, R.layout.activity_customer_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout params are applied to the root view.
    return ViewDataBinding.<ActivityCustomerDataBinding>inflateInternal(inflater, R.layout.activity_customer_data, null, false, component);
  }

  public static ActivityCustomerDataBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated activity_customer_data layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding by layout id, then casts it to this type.
    return (ActivityCustomerDataBinding)bind(component, view, R.layout.activity_customer_data);
  }
}
