/*
 * Holds a customer id together with a longitude, a latitude and a position text, for passing
 * between Android components as a Parcelable. The three-argument constructor sets the coordinates
 * and text but leaves IntentCustomerId at 0 until setIntentCustomerId is called. Each coordinate
 * has both a double and a float setter, and both store a double. writeToParcel and the Parcel
 * constructor move the four fields in matching order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GpsEditBean implements Parcelable {
    private long IntentCustomerId;
    private double Longitude;
    private double Latitude;
    private String Position;

    public GpsEditBean(double longitude, double latitude, String position) {
        Longitude = longitude;
        Latitude = latitude;
        Position = position;
    }

    public GpsEditBean() {
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    /**
     * Java picks this overload whenever the argument is a float. The value widens to double, so
     * 0.1f is stored as 0.10000000149011612 rather than 0.1.
     */
    public void setLongitude(float longitude) {
        Longitude = longitude;
    }

    public void setLatitude(float latitude) {
        Latitude = latitude;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getPosition() {
        return Position;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.IntentCustomerId);
        dest.writeDouble(this.Longitude);
        dest.writeDouble(this.Latitude);
        dest.writeString(this.Position);
    }

    protected GpsEditBean(Parcel in) {
        this.IntentCustomerId = in.readLong();
        this.Longitude = in.readDouble();
        this.Latitude = in.readDouble();
        this.Position = in.readString();
    }

    public static final Parcelable.Creator<GpsEditBean> CREATOR = new Parcelable.Creator<GpsEditBean>() {
        @Override
        public GpsEditBean createFromParcel(Parcel source) {
            return new GpsEditBean(source);
        }

        @Override
        public GpsEditBean[] newArray(int size) {
            return new GpsEditBean[size];
        }
    };
}
