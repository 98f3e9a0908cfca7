/*
 * Wraps a status code, a list of DistributeWorker groups and a message, and passes them between
 * components as a Parcelable. writeToParcel sends Status, Data and Msg in that order. The Parcel
 * constructor reads them back in the same order, with DistributeWorker.CREATOR rebuilding each
 * group, so the nested Worker lists travel too.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DistributeWorkerInfo implements Parcelable {

    /**
     * Status : 1
     * Msg : 操作成功
     */

    private int Status;
    private ArrayList<DistributeWorker> Data;
    private String Msg;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public ArrayList<DistributeWorker> getData() {
        return Data;
    }

    public void setData(ArrayList<DistributeWorker> Data) {
        this.Data = Data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Status);
        // Data sits between the two scalar fields, so reordering this method or the constructor
        // would put Msg onto the wrong bytes.
        dest.writeTypedList(this.Data);
        dest.writeString(this.Msg);
    }

    public DistributeWorkerInfo() {
    }

    protected DistributeWorkerInfo(Parcel in) {
        this.Status = in.readInt();
        this.Data = in.createTypedArrayList(DistributeWorker.CREATOR);
        this.Msg = in.readString();
    }

    public static final Parcelable.Creator<DistributeWorkerInfo> CREATOR = new Parcelable.Creator<DistributeWorkerInfo>() {
        @Override
        public DistributeWorkerInfo createFromParcel(Parcel source) {
            return new DistributeWorkerInfo(source);
        }

        @Override
        public DistributeWorkerInfo[] newArray(int size) {
            return new DistributeWorkerInfo[size];
        }
    };
}
