/*
 * Holds a customer-list response (status code, a list of Data records and a message) and parcels
 * it field by field as int, typed list and string. The Parcel constructor reads them back in that
 * exact order.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SeaCustomerRootBean implements Parcelable {

    /**
     * Status : 2000
     * Msg : 获取公海客户成功
     */

    private int Status;
    /**
     * The field has the same name as its element type Data, so the Parcel constructor spells out
     * the type's full package name to reach Data.CREATOR.
     */
    private List<Data> Data;
    private String Msg;

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setData(List<Data> dataList) {
        this.Data = dataList;
    }

    public List<Data> getData() {
        return Data;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public String getMsg() {
        return Msg;
    }

    public SeaCustomerRootBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Status);
        // A null list is written as a marker, and createTypedArrayList then gives back null rather
        // than an empty list.
        dest.writeTypedList(this.Data);
        dest.writeString(this.Msg);
    }

    protected SeaCustomerRootBean(Parcel in) {
        this.Status = in.readInt();
        this.Data = in.createTypedArrayList(com.valtefen.zztx.entity.seaCustomer.Data.CREATOR);
        this.Msg = in.readString();
    }

    public static final Creator<SeaCustomerRootBean> CREATOR = new Creator<SeaCustomerRootBean>() {
        @Override
        public SeaCustomerRootBean createFromParcel(Parcel source) {
            return new SeaCustomerRootBean(source);
        }

        @Override
        public SeaCustomerRootBean[] newArray(int size) {
            return new SeaCustomerRootBean[size];
        }
    };
}
