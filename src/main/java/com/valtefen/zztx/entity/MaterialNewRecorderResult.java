/*
 * Wraps one server reply for apply bills and electronic sign-off bills: an int status, a
 * MaterialNewRecord payload and a message. It parcels these as an int, a nested Parcelable and a
 * string, in that order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 申请单和电子签收单的结果
 */

public class MaterialNewRecorderResult implements Parcelable {

    private int Status;
    private MaterialNewRecord Data;
    private String Msg;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setData(MaterialNewRecord Data) {
        this.Data = Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getStatus() {
        return Status;
    }

    public MaterialNewRecord getData() {
        return Data;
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
        dest.writeInt(this.Status);
        // writeParcelable stores the class name before the data, so the reader can rebuild the
        // payload; a null Data is written as a marker and read back as null.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Msg);
    }

    protected MaterialNewRecorderResult(Parcel in) {
        this.Status = in.readInt();
        // The class loader lets readParcelable find MaterialNewRecord, whose CREATOR then reads
        // both lists.
        this.Data = in.readParcelable(MaterialNewRecord.class.getClassLoader());
        this.Msg = in.readString();
    }

    public static final Creator<MaterialNewRecorderResult> CREATOR = new Creator<MaterialNewRecorderResult>() {
        @Override
        public MaterialNewRecorderResult createFromParcel(Parcel source) {
            return new MaterialNewRecorderResult(source);
        }

        @Override
        public MaterialNewRecorderResult[] newArray(int size) {
            return new MaterialNewRecorderResult[size];
        }
    };
}
