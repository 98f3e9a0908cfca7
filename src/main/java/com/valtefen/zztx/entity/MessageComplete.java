/*
 * Carries a status, a data string and a message, all as text, and moves them across a Parcel.
 * writeToParcel and the Parcel constructor handle the three strings in the same order: Status,
 * Data, Msg.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageComplete implements Parcelable {
    private String Status;
    private String Data;
    private String Msg;

    /**
     * This is the only constructor declared, so code outside this package and its subclasses gets
     * instances through CREATOR. Its reads must follow writeToParcel's order.
     */
    protected MessageComplete(Parcel in) {
        Status = in.readString();
        Data = in.readString();
        Msg = in.readString();
    }

    public static final Creator<MessageComplete> CREATOR = new Creator<MessageComplete>() {
        @Override
        public MessageComplete createFromParcel(Parcel in) {
            return new MessageComplete(in);
        }

        @Override
        public MessageComplete[] newArray(int size) {
            return new MessageComplete[size];
        }
    };

    public String getStatus() {
        return Status;
    }

    public String getData() {
        return Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setData(String data) {
        Data = data;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeString(Data);
        dest.writeString(Msg);
    }
}
