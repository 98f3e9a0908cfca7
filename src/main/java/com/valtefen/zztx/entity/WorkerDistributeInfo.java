/*
 * Pairs a worker name with a telephone string and moves them across Android components as a
 * Parcel. The only declared constructor reads from a Parcel, so there is no public no-argument
 * constructor. CREATOR and writeToParcel agree on a name-then-telephone order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkerDistributeInfo implements Parcelable {
    private String WorkerName;
    private String WorkerTelphone;

    /**
     * Reads WorkerName before WorkerTelphone, matching writeToParcel. Reordering only one side
     * would swap the two values.
     */
    protected WorkerDistributeInfo(Parcel in) {
        WorkerName = in.readString();
        WorkerTelphone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(WorkerName);
        dest.writeString(WorkerTelphone);
    }

    public static final Creator<WorkerDistributeInfo> CREATOR = new Creator<WorkerDistributeInfo>() {
        @Override
        public WorkerDistributeInfo createFromParcel(Parcel in) {
            return new WorkerDistributeInfo(in);
        }

        @Override
        public WorkerDistributeInfo[] newArray(int size) {
            return new WorkerDistributeInfo[size];
        }
    };

    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String workerName) {
        WorkerName = workerName;
    }

    public String getWorkerTelphone() {
        return WorkerTelphone;
    }

    public void setWorkerTelphone(String workerTelphone) {
        WorkerTelphone = workerTelphone;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
