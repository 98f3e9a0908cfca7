/*
 * Holds a record made of an id, a name, two double amounts and a list of BudgetDetail rows, and
 * lets Android pass it between components as a Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, because a Parcel carries no field names. CREATOR is
 * what Android calls to rebuild an instance. clone gives a shallow copy.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Master implements Parcelable,Cloneable {
    private long BudgetMasterId;
    private String MasterName;
    private double JSCompreMoney;
    private double YSCompreMoney;
    /**
     * May be null: writeTypedList records a null list with a marker, and createTypedArrayList
     * reads that marker back as null.
     */
    private ArrayList<BudgetDetail> Details;

    public void setBudgetMasterId(long budgetMasterId) {
        BudgetMasterId = budgetMasterId;
    }

    public long getBudgetMasterId() {
        return BudgetMasterId;
    }

    public void setMasterName(String masterName) {
        MasterName = masterName;
    }

    public String getMasterName() {
        return MasterName;
    }

    public void setJSCompreMoney(double JSCompreMoney) {
        this.JSCompreMoney = JSCompreMoney;
    }

    public double getJSCompreMoney() {
        return JSCompreMoney;
    }

    public void setYSCompreMoney(double YSCompreMoney) {
        this.YSCompreMoney = YSCompreMoney;
    }

    public double getYSCompreMoney() {
        return YSCompreMoney;
    }

    public void setDetails(ArrayList<BudgetDetail> details) {
        Details = details;
    }

    public ArrayList<BudgetDetail> getDetails() {
        return Details;
    }

    public Master(){}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, String, double, double, list, and the Parcel constructor must read in
        // exactly this sequence.
        dest.writeLong(this.BudgetMasterId);
        dest.writeString(this.MasterName);
        dest.writeDouble(this.JSCompreMoney);
        dest.writeDouble(this.YSCompreMoney);
        dest.writeTypedList(this.Details);
    }

    protected Master(Parcel in) {
        this.BudgetMasterId = in.readLong();
        this.MasterName = in.readString();
        this.JSCompreMoney = in.readDouble();
        this.YSCompreMoney = in.readDouble();
        // Each element is rebuilt by BudgetDetail.CREATOR, so BudgetDetail's own write and read
        // order must agree as well.
        this.Details = in.createTypedArrayList(BudgetDetail.CREATOR);
    }

    public static final Parcelable.Creator<Master> CREATOR = new Parcelable.Creator<Master>() {
        @Override
        public Master createFromParcel(Parcel source) {
            return new Master(source);
        }

        @Override
        public Master[] newArray(int size) {
            return new Master[size];
        }
    };

    /**
     * Object.clone copies fields one for one, so the clone shares the same Details list object.
     * The class implements Cloneable, so Object.clone does not throw here.
     */
    @Override
    protected Object clone() {
        Object o = null;
        try{
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
