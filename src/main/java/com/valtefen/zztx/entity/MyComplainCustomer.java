/*
 * Extends Customer with the data of one complaint: an id, the customer's address, the complaint
 * type and problem, creation and finish times, and a customer state. getId, getCustomerState and
 * setCustomerState override the Customer versions and use this class's own fields, so calls
 * through a Customer reference reach these values. Parceling appends these fields after the
 * Customer data, and the Parcel constructor reads them back in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class MyComplainCustomer extends Customer {

    private long Id;
    private String IntentCustomerAddress; //客户地址
    private String ComplainType;    //投诉类型
    private String Problem;         //投诉问题
    private Date CreateTime;      //创建时间
    private int CustomerState;
    private Date FinishTime; //处理完成时间

    public MyComplainCustomer() {
        super();
    }

    /**
     * Returns the Id field declared here rather than whatever the superclass implementation
     * returns, so setId controls what every caller of getId sees.
     */
    @Override
    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getIntentCustomerAddress() {
        return IntentCustomerAddress;
    }

    public void setIntentCustomerAddress(String intentCustomerAddress) {
        IntentCustomerAddress = intentCustomerAddress;
    }

    public String getComplainType() {
        return ComplainType;
    }

    public void setComplainType(String complainType) {
        ComplainType = complainType;
    }

    public String getProblem() {
        return Problem;
    }

    public void setProblem(String problem) {
        Problem = problem;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
    }

    @Override
    public int getCustomerState() {
        return CustomerState;
    }

    @Override
    public void setCustomerState(int customerState) {
        CustomerState = customerState;
    }

    public Date getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(Date finishTime) {
        FinishTime = finishTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Customer's fields are written first, then Id, the three strings, CreateTime, FinishTime
        // and finally CustomerState. CustomerState comes after FinishTime in the stream even
        // though it is declared before it.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.Id);
        dest.writeString(this.IntentCustomerAddress);
        dest.writeString(this.ComplainType);
        dest.writeString(this.Problem);
        // Dates go out as epoch milliseconds, with -1 standing for null, as the constructor
        // expects.
        dest.writeLong(this.CreateTime != null ? this.CreateTime.getTime() : -1);
        dest.writeLong(this.FinishTime != null ? this.FinishTime.getTime() : -1);
        dest.writeInt(this.CustomerState);
    }

    protected MyComplainCustomer(Parcel in) {
        super(in);
        this.Id = in.readLong();
        this.IntentCustomerAddress = in.readString();
        this.ComplainType = in.readString();
        this.Problem = in.readString();
        long tmpCreateTime = in.readLong();
        this.CreateTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        long tmpFinishTime = in.readLong();
        this.FinishTime =  tmpFinishTime == -1 ? null : new Date(tmpFinishTime);
        // Reading CustomerState last keeps this in step with writeToParcel. Reading it before
        // FinishTime would pull the state's int into the date's long.
        this.CustomerState = in.readInt();
    }

    public static final Parcelable.Creator<MyComplainCustomer> CREATOR = new Parcelable.Creator<MyComplainCustomer>() {
        @Override
        public MyComplainCustomer createFromParcel(Parcel source) {
            return new MyComplainCustomer(source);
        }

        @Override
        public MyComplainCustomer[] newArray(int size) {
            return new MyComplainCustomer[size];
        }
    };
}
