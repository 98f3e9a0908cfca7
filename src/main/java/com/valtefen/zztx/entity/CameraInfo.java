/*
 * Plain holder for one camera's identifiers, device serial, verify code, picture URL and status,
 * parceled field by field so it can be passed between Android components.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CameraInfo implements Parcelable {

    /**
     * CameraId is an int and DeviceCameraId is a String. They are separate values, and neither is
     * derived from the other.
     */
    private int CameraId;
    private String DeviceCameraId;
    private String DeviceCameraName;
    private String DeviceCameraNo;
    private String DeviceSerial;
    private String DeviceVerifyCode;
    private String PicUrl;
    private int Status;

    /**
     * Leaves the ints at 0 and the strings null until the setters fill them.
     */
    public CameraInfo() {
    }

    public int getCameraId() {
        return CameraId;
    }

    public void setCameraId(int CameraId) {
        this.CameraId = CameraId;
    }

    public String getDeviceCameraId() {
        return DeviceCameraId;
    }

    public void setDeviceCameraId(String DeviceCameraId) {
        this.DeviceCameraId = DeviceCameraId;
    }

    public String getDeviceCameraName() {
        return DeviceCameraName;
    }

    public void setDeviceCameraName(String DeviceCameraName) {
        this.DeviceCameraName = DeviceCameraName;
    }

    public String getDeviceCameraNo() {
        return DeviceCameraNo;
    }

    public void setDeviceCameraNo(String DeviceCameraNo) {
        this.DeviceCameraNo = DeviceCameraNo;
    }

    public String getDeviceSerial() {
        return DeviceSerial;
    }

    public void setDeviceSerial(String DeviceSerial) {
        this.DeviceSerial = DeviceSerial;
    }

    public String getDeviceVerifyCode() {
        return DeviceVerifyCode;
    }

    public void setDeviceVerifyCode(String DeviceVerifyCode) {
        this.DeviceVerifyCode = DeviceVerifyCode;
    }

    public String getPicUrl() {
        return PicUrl;
    }

    public void setPicUrl(String PicUrl) {
        this.PicUrl = PicUrl;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes an int, six strings and a closing int. The Parcel constructor must read the same
     * sequence, because a Parcel keeps no field names and any mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.CameraId);
        // writeString tolerates null, so unset strings come back as null.
        dest.writeString(this.DeviceCameraId);
        dest.writeString(this.DeviceCameraName);
        dest.writeString(this.DeviceCameraNo);
        dest.writeString(this.DeviceSerial);
        dest.writeString(this.DeviceVerifyCode);
        dest.writeString(this.PicUrl);
        dest.writeInt(this.Status);
    }

    protected CameraInfo(Parcel in) {
        this.CameraId = in.readInt();
        this.DeviceCameraId = in.readString();
        this.DeviceCameraName = in.readString();
        this.DeviceCameraNo = in.readString();
        this.DeviceSerial = in.readString();
        this.DeviceVerifyCode = in.readString();
        this.PicUrl = in.readString();
        this.Status = in.readInt();
    }

    /**
     * The Parcelable contract requires this field under this exact name. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<CameraInfo> CREATOR = new Creator<CameraInfo>() {
        @Override
        public CameraInfo createFromParcel(Parcel source) {
            return new CameraInfo(source);
        }

        @Override
        public CameraInfo[] newArray(int size) {
            return new CameraInfo[size];
        }
    };
}
