/*
 * An envelope pairing a WorkerDistributesData payload with an int Status, parcelled payload first
 * and Status second. The payload goes through writeParcelable and readParcelable, which record its
 * class name so the nested CREATOR can be found.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkerDistributesInfo implements Parcelable {
    private WorkerDistributesData Data;
    private int Status;

    protected WorkerDistributesInfo(Parcel in) {
        // The class loader of WorkerDistributesData lets the Parcel locate that class's CREATOR. A
        // null Data written by writeParcelable reads back as null.
        Data = in.readParcelable(WorkerDistributesData.class.getClassLoader());
        Status = in.readInt();
    }

    public static final Creator<WorkerDistributesInfo> CREATOR = new Creator<WorkerDistributesInfo>() {
        @Override
        public WorkerDistributesInfo createFromParcel(Parcel in) {
            return new WorkerDistributesInfo(in);
        }

        @Override
        public WorkerDistributesInfo[] newArray(int size) {
            return new WorkerDistributesInfo[size];
        }
    };

    public WorkerDistributesData getData() {
        return Data;
    }

    public void setData(WorkerDistributesData data) {
        Data = data;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(Data, flags);
        dest.writeInt(Status);
    }
}
