/*
 * Holds a latitude, longitude and address text and lets them travel between Android components as
 * a Parcelable. writeToParcel writes the parcel, and the protected Parcel constructor, which
 * CREATOR calls, reads it back, so the two must keep the same field order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A map position with its address text.
 */
public class LatLngAddress implements Parcelable {
    private double latitude;
    private double longitude;
    private String address;

    /**
     * The no-argument constructor leaves both coordinates at 0.0 and the address null until the
     * setters fill them.
     */
    public LatLngAddress() {
    }

    public LatLngAddress(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is latitude, then longitude, then address; reading in any other order would
        // swap the two doubles or misread the string.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.address);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected LatLngAddress(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.address = in.readString();
    }

    public static final Creator<LatLngAddress> CREATOR = new Creator<LatLngAddress>() {
        @Override
        public LatLngAddress createFromParcel(Parcel source) {
            return new LatLngAddress(source);
        }

        @Override
        public LatLngAddress[] newArray(int size) {
            return new LatLngAddress[size];
        }
    };
}
