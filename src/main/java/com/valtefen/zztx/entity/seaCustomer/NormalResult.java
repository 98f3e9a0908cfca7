package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalResult<T> implements Parcelable {
    private int Status;
    private T Data;
    private String Msg;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(T Data) {
        this.Data = Data;
    }

    public T getData() {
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

    /**
     * Only Status and Msg are written. Data is not parcelled, so a result built by the Parcel
     * constructor always has Data null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Status);
        dest.writeString(Msg);
    }

    public NormalResult(){

    }

    protected NormalResult(Parcel in) {
        Status = in.readInt();
        Msg = in.readString();
    }

    public static final Parcelable.Creator<NormalResult> CREATOR = new Parcelable.Creator<NormalResult>() {
        @Override
        public NormalResult createFromParcel(Parcel source) {
            return new NormalResult(source);
        }

        @Override
        public NormalResult[] newArray(int size) {
            return new NormalResult[size];
        }
    };
}
