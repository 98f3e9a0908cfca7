/*
 * Holds a paged customer-list response (status code, a DataResult payload and a message) and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle Status, Data and Msg in the same order, because a Parcel is read back sequentially.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公海客户
 */
public class SeaCustomerPagerResult<T> implements Parcelable {

    /**
     * Status : 2000
     * Data : {"Index":1,"Total":4,"RecordNum":4,"PageSize":10,"List":[]}
     * Msg : 获取公海客户信息失败
     */

    private int Status;
    /**
     * The type argument T is not kept: setData and getData use the raw DataResult, and the Parcel
     * constructor rebuilds Data without it.
     */
    private DataResult<T> Data;
    private String Msg;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(DataResult Data) {
        this.Data = Data;
    }

    public DataResult getData() {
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
        dest.writeInt(this.Status);
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Msg);
    }

    public SeaCustomerPagerResult() {
    }

    protected SeaCustomerPagerResult(Parcel in) {
        this.Status = in.readInt();
        // DataResult's class loader is passed so readParcelable can resolve the nested Parcelable
        // class when reading.
        this.Data = in.readParcelable(DataResult.class.getClassLoader());
        this.Msg = in.readString();
    }

    public static final Creator<SeaCustomerPagerResult> CREATOR = new Creator<SeaCustomerPagerResult>() {
        @Override
        public SeaCustomerPagerResult createFromParcel(Parcel source) {
            return new SeaCustomerPagerResult(source);
        }

        @Override
        public SeaCustomerPagerResult[] newArray(int size) {
            return new SeaCustomerPagerResult[size];
        }
    };
}
