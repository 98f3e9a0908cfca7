/*
 * Holds a status code, an Empty payload and a message, and carries them across Android components
 * as a Parcelable. Its Parcel constructor reads status, payload and message in the same order
 * writeToParcel writes them.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EmptyDataResult implements Parcelable {
    private int Status;
    /**
     * Names the JSON key Data for Gson explicitly instead of relying on the field name.
     */
    @SerializedName("Data")
    private Empty Data;
    private String Msg;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(Empty Data) {
        this.Data = Data;
    }

    public Empty getData() {
        return Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Status);
        // writeParcelable writes the class name before the object. A null Data is written as a
        // null marker, which readParcelable turns back into null.
        dest.writeParcelable(Data, flags);
        dest.writeString(Msg);
    }

    public EmptyDataResult(){

    }

    protected EmptyDataResult(Parcel in) {
        Status = in.readInt();
        Data = in.readParcelable(Empty.class.getClassLoader());
        Msg = in.readString();
    }

    public static final Parcelable.Creator<EmptyDataResult> CREATOR = new Parcelable.Creator<EmptyDataResult>() {
        @Override
        public EmptyDataResult createFromParcel(Parcel source) {
            return new EmptyDataResult(source);
        }

        @Override
        public EmptyDataResult[] newArray(int size) {
            return new EmptyDataResult[size];
        }
    };
}
