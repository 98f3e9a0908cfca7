// Stand-in for the Baidu location SDK's BDLocation: one fix as LocationClient reports it.
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    int locType;
    private double latitude, longitude;
    double altitude;
    float radius, direction, speed;
    int satelliteNumber, operators;
    String time, addrStr, province, city, district, street, streetNumber;

    public BDLocation() {
    }

    public int getLocType() { return locType; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public void setLatitude(double latitude) { this.latitude = latitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }

    public double getAltitude() { return altitude; }

    public float getRadius() { return radius; }

    public float getDirection() { return direction; }

    /** km/h */
    public float getSpeed() { return speed; }

    public int getSatelliteNumber() { return satelliteNumber; }

    public int getOperators() { return operators; }

    public String getTime() { return time; }

    public String getAddrStr() { return addrStr; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getStreet() { return street; }

    public String getStreetNumber() { return streetNumber; }

    /** The device gives no place description. */
    public String getLocationDescribe() { return null; }

    /** The device gives no nearby POIs. */
    public List<Poi> getPoiList() { return null; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locType);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(radius);
        dest.writeFloat(direction);
        dest.writeFloat(speed);
        dest.writeInt(satelliteNumber);
        dest.writeInt(operators);
        dest.writeStringArray(new String[]{time, addrStr, province, city, district, street, streetNumber});
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            BDLocation l = new BDLocation();
            l.locType = in.readInt();
            l.latitude = in.readDouble();
            l.longitude = in.readDouble();
            l.altitude = in.readDouble();
            l.radius = in.readFloat();
            l.direction = in.readFloat();
            l.speed = in.readFloat();
            l.satelliteNumber = in.readInt();
            l.operators = in.readInt();
            String[] s = in.createStringArray();
            l.time = s[0];
            l.addrStr = s[1];
            l.province = s[2];
            l.city = s[3];
            l.district = s[4];
            l.street = s[5];
            l.streetNumber = s[6];
            return l;
        }

        @Override
        public BDLocation[] newArray(int size) { return new BDLocation[size]; }
    };
}
