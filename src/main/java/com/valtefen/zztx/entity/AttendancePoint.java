/*
 * Describes a named location with longitude, latitude, radius and distance as doubles and carries
 * it through Android Parcels. The only constructor reads a Parcel, so code outside the package and
 * its subclasses gets instances from CREATOR and can adjust them afterwards with the setters.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AttendancePoint implements Parcelable {
    /**
     * Name :
     * Longitude : 0
     * Latitude : 0
     * Radius : 0
     * Distance : 0
     */

    private String Name;
    /**
     * Coordinates are plain doubles, and nothing here checks their range.
     */
    private double Longitude;
    private double Latitude;
    private double Radius;
    private double Distance;

    /**
     * Reads the name and then four doubles in the order writeToParcel writes them; swapping the
     * order on either side would mix up values, e.g. longitude would come back as latitude.
     */
    protected AttendancePoint(Parcel in) {
        Name = in.readString();
        Longitude = in.readDouble();
        Latitude = in.readDouble();
        Radius = in.readDouble();
        Distance = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Name);
        dest.writeDouble(Longitude);
        dest.writeDouble(Latitude);
        dest.writeDouble(Radius);
        dest.writeDouble(Distance);
    }

    public static final Creator<AttendancePoint> CREATOR = new Creator<AttendancePoint>() {
        @Override
        public AttendancePoint createFromParcel(Parcel in) {
            return new AttendancePoint(in);
        }

        @Override
        public AttendancePoint[] newArray(int size) {
            return new AttendancePoint[size];
        }
    };

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public double getRadius() {
        return Radius;
    }

    public void setRadius(double Radius) {
        this.Radius = Radius;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double Distance) {
        this.Distance = Distance;
    }

    /**
     * 0 means the parcel carries no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
