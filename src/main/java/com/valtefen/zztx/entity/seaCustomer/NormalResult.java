/*
 * Holds a status code, a payload of any type and a message, and carries them across Android
 * components as a Parcelable. The payload is written and read as a generic value, so this one
 * class serves every payload type. Status comes before the payload and the message after it.
 */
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
     * Data goes through Parcel.writeValue, so T must be a type writeValue supports, such as a
     * Parcelable, a String or a List of them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Status);
        dest.writeValue(Data);
        dest.writeString(Msg);
    }

    public NormalResult(){

    }

    protected NormalResult(Parcel in) {
        Status = in.readInt();
        // readValue returns Object, so the cast to T is unchecked, and a payload of another type
        // only fails later where it is used. Parcelable payloads are resolved through
        // NormalResult's class loader.
        Data = (T) in.readValue(NormalResult.class.getClassLoader());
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
