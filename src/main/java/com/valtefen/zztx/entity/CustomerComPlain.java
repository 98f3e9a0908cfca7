/*
 * Holds a long Id and two text fields, DealSituation and FinishTime, and makes them Parcelable.
 * FinishTime stays a plain string and is never parsed as a date. writeToParcel writes Id,
 * DealSituation and FinishTime in that order, and the protected constructor, used by CREATOR,
 * reads them back in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * for:客户投诉
 */

public class CustomerComPlain implements Parcelable {

    /**
     * Id : 0
     * DealSituation : string
     * FinishTime : string
     */

    public CustomerComPlain() {
    }


    /**
     * Id must be read with readLong because it is written with writeLong. A narrower read would
     * misplace both strings that follow it.
     */
    protected CustomerComPlain(Parcel in) {
        Id = in.readLong();
        DealSituation = in.readString();
        FinishTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(Id);
        dest.writeString(DealSituation);
        dest.writeString(FinishTime);
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    private long Id;
    private String DealSituation;
    private String FinishTime;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomerComPlain> CREATOR = new Creator<CustomerComPlain>() {
        @Override
        public CustomerComPlain createFromParcel(Parcel in) {
            return new CustomerComPlain(in);
        }

        @Override
        public CustomerComPlain[] newArray(int size) {
            return new CustomerComPlain[size];
        }
    };
}
