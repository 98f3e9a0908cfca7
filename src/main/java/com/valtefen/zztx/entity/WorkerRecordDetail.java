/*
 * Describes one record: a customer id, number and name, a need date, a fractional WorkDay, a
 * worker type, a remark, creation details and a list of Worker objects. It is parcelled as the
 * Data of WorkerRecord. Its Workers list is rebuilt element by element through Worker.CREATOR.
 * writeToParcel and the Parcel constructor share a fixed ten-step order that ends with the list.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkerRecordDetail implements Parcelable {
    private long IntentCustomerId;
    private String CustomerNo;
    private String CustomerName;
    private String NeedDate;
    /**
     * A double, so fractional values such as 0.5 survive the Parcel round trip unchanged through
     * writeDouble and readDouble.
     */
    private double WorkDay;
    private String WorkerType;
    private String Remark;
    private String CreateDate;
    private String CreateUserName;
    /**
     * After unparcelling, this is null if it was null when written. Otherwise each Worker comes
     * back with all eight fields its own writeToParcel handles.
     */
    private ArrayList<Worker> Workers;

    /**
     * Reads in the same order writeToParcel writes. Because the Workers list comes last, a new
     * scalar field placed before it on both sides keeps the list read intact.
     */
    protected WorkerRecordDetail(Parcel in) {
        IntentCustomerId = in.readLong();
        CustomerNo = in.readString();
        CustomerName = in.readString();
        NeedDate = in.readString();
        WorkDay = in.readDouble();
        WorkerType = in.readString();
        Remark = in.readString();
        CreateDate = in.readString();
        CreateUserName = in.readString();
        Workers = in.createTypedArrayList(Worker.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(IntentCustomerId);
        dest.writeString(CustomerNo);
        dest.writeString(CustomerName);
        dest.writeString(NeedDate);
        dest.writeDouble(WorkDay);
        dest.writeString(WorkerType);
        dest.writeString(Remark);
        dest.writeString(CreateDate);
        dest.writeString(CreateUserName);
        // writeTypedList writes the count and then each Worker's fields inline, without class
        // names. That is why the reader must supply Worker.CREATOR.
        dest.writeTypedList(Workers);
    }

    public static final Creator<WorkerRecordDetail> CREATOR = new Creator<WorkerRecordDetail>() {
        @Override
        public WorkerRecordDetail createFromParcel(Parcel in) {
            return new WorkerRecordDetail(in);
        }

        @Override
        public WorkerRecordDetail[] newArray(int size) {
            return new WorkerRecordDetail[size];
        }
    };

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

    public String getNeedDate() {
        return NeedDate;
    }

    public void setNeedDate(String needDate) {
        NeedDate = needDate;
    }

    public double getWorkDay() {
        return WorkDay;
    }

    public void setWorkDay(double workDay) {
        WorkDay = workDay;
    }

    public String getWorkerType() {
        return WorkerType;
    }

    public void setWorkerType(String workerType) {
        WorkerType = workerType;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public ArrayList<Worker> getWorkers() {
        return Workers;
    }

    public void setWorkers(ArrayList<Worker> workers) {
        Workers = workers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
