/*
 * Wraps a server reply: a status code, a message and a list of payload items of type T.
 * PatrolModifyListModel receives it as the parsed response and passes only the list on. It is also
 * Parcelable, writing status, list and message in that order and reading them back in the same
 * order.
 */
package com.valtefen.zztx.ui.patrol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * ZZTX
 */
public class JsonRootBean<T> implements Parcelable {
    private int Status;

    /**
     * Gson maps this field to the JSON key "Data".
     */
    @SerializedName("Data")
    private List<T> Data;
    private String Msg;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(List<T> Data) {
        this.Data = Data;
    }

    public List<T> getData() {
        return Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    public JsonRootBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Status);
        // writeList stores each element with its type, so every element must be a type Parcel can
        // write.
        dest.writeList(this.Data);
        dest.writeString(this.Msg);
    }

    protected JsonRootBean(Parcel in) {
        this.Status = in.readInt();
        // Starts with an empty ArrayList that readList then fills, rather than leaving the field
        // null.
        this.Data = new ArrayList<T>();
        // Elements are resolved with the class loader that loaded JsonRootBean.
        in.readList(this.Data, JsonRootBean.class.getClassLoader());
        this.Msg = in.readString();
    }

    public static final Parcelable.Creator<JsonRootBean> CREATOR = new Parcelable.Creator<JsonRootBean>() {
        @Override
        public JsonRootBean createFromParcel(Parcel source) {
            return new JsonRootBean(source);
        }

        @Override
        public JsonRootBean[] newArray(int size) {
            return new JsonRootBean[size];
        }
    };
}
