/*
 * Holds one customer's dispatch record and carries it through Android Parcels. The record is made
 * of customer identity, state, area, address, an IsApply flag, a worker type, one nested
 * WorkerApplyInfo and a list of WorkerDistributeInfo. writeToParcel and the Parcel constructor
 * handle the fields in the same order, because a Parcel is read by position. CREATOR is what
 * Parcel calls to rebuild instances.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 批量派工信息
 */
public class WorkerTypeDistributeDetail implements Parcelable {

    private long IntentCustomerId;
    private String CustomerNo;
    private String CustomerName;
    private int IntentCustomerState;
    private String Area;
    private String DecorationFullAddress;
    private boolean IsApply;
    private String WorkerType;
    private WorkerApplyInfo ApplyInfo;
    private ArrayList<WorkerDistributeInfo> DistributeInfos;

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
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

    public int getIntentCustomerState() {
        return IntentCustomerState;
    }

    public void setIntentCustomerState(int intentCustomerState) {
        IntentCustomerState = intentCustomerState;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getDecorationFullAddress() {
        return DecorationFullAddress;
    }

    public void setDecorationFullAddress(String decorationFullAddress) {
        DecorationFullAddress = decorationFullAddress;
    }

    public boolean isApply() {
        return IsApply;
    }

    public void setApply(boolean apply) {
        IsApply = apply;
    }

    public String getWorkerType() {
        return WorkerType;
    }

    public void setWorkerType(String workerType) {
        WorkerType = workerType;
    }

    public WorkerApplyInfo getApplyInfo() {
        return ApplyInfo;
    }

    public void setApplyInfo(WorkerApplyInfo applyInfo) {
        ApplyInfo = applyInfo;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object and what
     * writeToParcel later writes.
     */
    public ArrayList<WorkerDistributeInfo> getDistributeInfos() {
        return DistributeInfos;
    }

    public void setDistributeInfos(ArrayList<WorkerDistributeInfo> distributeInfos) {
        DistributeInfos = distributeInfos;
    }

    public WorkerTypeDistributeDetail() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the constructor below reads the same ten values in
        // the same sequence. Any field added, removed or moved must change in both places, or
        // every later read shifts.
        dest.writeLong(this.IntentCustomerId);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.CustomerName);
        dest.writeInt(this.IntentCustomerState);
        dest.writeString(this.Area);
        dest.writeString(this.DecorationFullAddress);
        // The flag is sent as one byte: 1 for true, 0 for false.
        dest.writeByte(this.IsApply ? (byte) 1 : (byte) 0);
        dest.writeString(this.WorkerType);
        // writeParcelable stores the class name before the data, and a null ApplyInfo is read back
        // as null.
        dest.writeParcelable(this.ApplyInfo, flags);
        // A null list is written as length -1 and is read back as null; otherwise each element
        // writes itself.
        dest.writeTypedList(this.DistributeInfos);
    }

    protected WorkerTypeDistributeDetail(Parcel in) {
        this.IntentCustomerId = in.readLong();
        this.CustomerNo = in.readString();
        this.CustomerName = in.readString();
        this.IntentCustomerState = in.readInt();
        this.Area = in.readString();
        this.DecorationFullAddress = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written above.
        this.IsApply = in.readByte() != 0;
        this.WorkerType = in.readString();
        // The class loader lets Parcel resolve the class name that writeParcelable stored.
        this.ApplyInfo = in.readParcelable(WorkerApplyInfo.class.getClassLoader());
        this.DistributeInfos = in.createTypedArrayList(WorkerDistributeInfo.CREATOR);
    }

    public static final Parcelable.Creator<WorkerTypeDistributeDetail> CREATOR = new Parcelable.Creator<WorkerTypeDistributeDetail>() {
        @Override
        public WorkerTypeDistributeDetail createFromParcel(Parcel source) {
            return new WorkerTypeDistributeDetail(source);
        }

        @Override
        public WorkerTypeDistributeDetail[] newArray(int size) {
            return new WorkerTypeDistributeDetail[size];
        }
    };
}
