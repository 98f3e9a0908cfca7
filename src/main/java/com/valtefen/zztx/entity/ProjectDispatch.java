/*
 * Holds one dispatch record for an intended customer, with customer, address, form and house
 * details, and moves it between Android components as a Parcel. writeToParcel flattens the fields
 * in a fixed order, and the protected Parcel constructor reads them back in that same order.
 * CREATOR is the entry the framework calls to rebuild single instances or arrays. A null
 * CreateDate travels as the long -1 and is restored as null. Three address fields start as empty
 * strings; all other fields keep Java defaults until a setter or the parcel fills them.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 描述：项目派遣信息
 */

public class ProjectDispatch implements Parcelable {
    /**
     * Written and read with writeInt and readInt, so changing its type means changing both
     * writeToParcel and the Parcel constructor at the same position.
     */
    private int IntentCustomerId;
    private int IntentCustomerState;
    private int WorkflowFormId;
    private String PostName;
    private String UserName;
    private String EditDate;
    /**
     * Kept as a Date here but sent through the parcel as epoch milliseconds; see writeToParcel.
     */
    private Date CreateDate;
    private String CustomerNo;
    private String CustomerName;
    private String MobileTelephone;
    /**
     * These three start as "" only for objects made with the no-arg constructor. The Parcel
     * constructor replaces them with whatever string was written, which is null if a setter stored
     * null.
     */
    private String DecorationArea = "";
    private String Estate = "";
    private String DecorationAddress = "";
    private String DecorationFullAddress;
    private String FormName; //审批名称
    private String FormParam; //参数

    private String DecorationStyle;//装修类型
    /**
     * Parceled with writeDouble, so fractional areas come back unchanged.
     */
    private double CoveredArea;//面积
    private String HouseType;//户型
    private String Area;// 区块

    public ProjectDispatch() {

    }

    public String getDecorationFullAddress() {
        return DecorationFullAddress;
    }

    public void setDecorationFullAddress(String decorationFullAddress) {
        DecorationFullAddress = decorationFullAddress;
    }

    public int getIntentCustomerState() {
        return IntentCustomerState;
    }

    public void setIntentCustomerState(int intentCustomerState) {
        IntentCustomerState = intentCustomerState;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(int intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public int getWorkflowFormId() {
        return WorkflowFormId;
    }

    public void setWorkflowFormId(int workflowFormId) {
        WorkflowFormId = workflowFormId;
    }

    public String getPostName() {
        return PostName;
    }

    public void setPostName(String postName) {
        PostName = postName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        MobileTelephone = mobileTelephone;
    }

    public String getDecorationArea() {
        return DecorationArea;
    }

    public void setDecorationArea(String decorationArea) {
        DecorationArea = decorationArea;
    }

    public String getEstate() {
        return Estate;
    }

    public void setEstate(String estate) {
        Estate = estate;
    }

    public String getDecorationAddress() {
        return DecorationAddress;
    }

    public void setDecorationAddress(String decorationAddress) {
        DecorationAddress = decorationAddress;
    }

    public String getFormName() {
        return FormName;
    }

    public void setFormName(String formName) {
        FormName = formName;
    }

    public String getFormParam() {
        return FormParam;
    }

    public void setFormParam(String formParam) {
        FormParam = formParam;
    }

    public String getDecorationStyle() {
        return DecorationStyle;
    }

    public void setDecorationStyle(String decorationStyle) {
        DecorationStyle = decorationStyle;
    }

    public double getCoveredArea() {
        return CoveredArea;
    }

    public void setCoveredArea(double coveredArea) {
        CoveredArea = coveredArea;
    }

    public String getHouseType() {
        return HouseType;
    }

    public void setHouseType(String houseType) {
        HouseType = houseType;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields is a file descriptor, so no special
        // content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. Each write must meet a read of the same type at
        // the same position in the Parcel constructor, or every later field is read from the wrong
        // bytes. For example, the fourth write, writeString(PostName), pairs with the fourth read,
        // readString into PostName.
        dest.writeInt(this.IntentCustomerId);
        dest.writeInt(this.IntentCustomerState);
        dest.writeInt(this.WorkflowFormId);
        dest.writeString(this.PostName);
        dest.writeString(this.UserName);
        dest.writeString(this.EditDate);
        // A Date cannot be written to a Parcel as is, so it is sent as getTime() milliseconds,
        // with -1 standing for null. For example, null writes -1 and a date at 1000 ms writes
        // 1000.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.CustomerName);
        dest.writeString(this.MobileTelephone);
        dest.writeString(this.DecorationArea);
        dest.writeString(this.Estate);
        dest.writeString(this.DecorationAddress);
        dest.writeString(this.DecorationFullAddress);
        dest.writeString(this.FormName);
        dest.writeString(this.FormParam);
        dest.writeString(this.DecorationStyle);
        dest.writeDouble(this.CoveredArea);
        dest.writeString(this.HouseType);
        dest.writeString(this.Area);
    }

    /**
     * Rebuilds an instance from a Parcel. It is protected, so code outside this package and its
     * subclasses goes through CREATOR.
     */
    protected ProjectDispatch(Parcel in) {
        this.IntentCustomerId = in.readInt();
        this.IntentCustomerState = in.readInt();
        this.WorkflowFormId = in.readInt();
        this.PostName = in.readString();
        this.UserName = in.readString();
        this.EditDate = in.readString();
        // Reads the long written for CreateDate. The value -1 turns back into null; any other
        // value is wrapped in a new Date.
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CustomerNo = in.readString();
        this.CustomerName = in.readString();
        this.MobileTelephone = in.readString();
        this.DecorationArea = in.readString();
        this.Estate = in.readString();
        this.DecorationAddress = in.readString();
        this.DecorationFullAddress = in.readString();
        this.FormName = in.readString();
        this.FormParam = in.readString();
        this.DecorationStyle = in.readString();
        this.CoveredArea = in.readDouble();
        this.HouseType = in.readString();
        this.Area = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling.
     * createFromParcel delegates to the protected constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    public static final Creator<ProjectDispatch> CREATOR = new Creator<ProjectDispatch>() {
        @Override
        public ProjectDispatch createFromParcel(Parcel source) {
            return new ProjectDispatch(source);
        }

        @Override
        public ProjectDispatch[] newArray(int size) {
            return new ProjectDispatch[size];
        }
    };
}
