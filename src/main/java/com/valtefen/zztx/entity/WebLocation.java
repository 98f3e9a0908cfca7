/*
 * Carries a latitude and longitude as floats through Intents as a Parcelable. Both are 0.0 until
 * set; the parcel holds the two floats with latitude first, and the Parcel constructor reads them
 * back in that order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The customer's stored position handed to LocationActivity as its starting point.
 */
public class WebLocation implements Parcelable {
    /**
     * These are stored as float, so a caller holding double coordinates must narrow them, and only
     * about seven significant digits survive.
     */
    private float latitude;
    private float longitude;

    public WebLocation() {
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.latitude);
        dest.writeFloat(this.longitude);
    }

    protected WebLocation(Parcel in) {
        this.latitude = in.readFloat();
        this.longitude = in.readFloat();
    }

    public static final Creator<WebLocation> CREATOR = new Creator<WebLocation>() {
        @Override
        public WebLocation createFromParcel(Parcel source) {
            return new WebLocation(source);
        }

        @Override
        public WebLocation[] newArray(int size) {
            return new WebLocation[size];
        }
    };
}
