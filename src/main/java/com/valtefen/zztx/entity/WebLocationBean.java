/*
 * Holds a picked position, with latitude and longitude as doubles plus address text, so it can be
 * returned from one Activity to another as a Parcelable. writeToParcel writes latitude, longitude,
 * then address, and the Parcel constructor used by CREATOR reads them in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The position picked in LocationActivity, returned as its result.
 */
public class WebLocationBean implements Parcelable {
    /**
     * These are doubles, unlike the floats in WebLocation, so parceling this value loses no
     * precision.
     */
    private double mLatitude;
    private double mLongitude;
    private String mAddrStr;

    /**
     * Leaves both coordinates at 0.0 and the address null until the setters run.
     */
    public WebLocationBean() {
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public double getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public String getmAddrStr() {
        return mAddrStr;
    }

    public void setmAddrStr(String mAddrStr) {
        this.mAddrStr = mAddrStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.mLatitude);
        dest.writeDouble(this.mLongitude);
        // A null address is written and read back as null.
        dest.writeString(this.mAddrStr);
    }

    protected WebLocationBean(Parcel in) {
        this.mLatitude = in.readDouble();
        this.mLongitude = in.readDouble();
        this.mAddrStr = in.readString();
    }

    public static final Creator<WebLocationBean> CREATOR = new Creator<WebLocationBean>() {
        @Override
        public WebLocationBean createFromParcel(Parcel source) {
            return new WebLocationBean(source);
        }

        @Override
        public WebLocationBean[] newArray(int size) {
            return new WebLocationBean[size];
        }
    };
}
