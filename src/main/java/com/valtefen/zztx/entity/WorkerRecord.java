/*
 * An envelope holding a String Status, a WorkerRecordDetail payload and a Msg string. Unlike the
 * int Status in WorkerDistributesInfo, Status here is a String. All three cross a Parcel in the
 * order Status, Data, Msg, with the payload handled by writeParcelable and readParcelable.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkerRecord implements Parcelable {
    private String Status;
    private WorkerRecordDetail Data;
    private String Msg;

    protected WorkerRecord(Parcel in) {
        Status = in.readString();
        // Data sits between the two strings, so the detail's whole Parcel image, including its
        // Worker list, is consumed before Msg is read.
        Data = in.readParcelable(WorkerRecordDetail.class.getClassLoader());
        Msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Status);
        dest.writeParcelable(Data, flags);
        dest.writeString(Msg);
    }

    public static final Creator<WorkerRecord> CREATOR = new Creator<WorkerRecord>() {
        @Override
        public WorkerRecord createFromParcel(Parcel in) {
            return new WorkerRecord(in);
        }

        @Override
        public WorkerRecord[] newArray(int size) {
            return new WorkerRecord[size];
        }
    };

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public WorkerRecordDetail getData() {
        return Data;
    }

    public void setData(WorkerRecordDetail data) {
        Data = data;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
