/*
 * Pairs a list of WorkerType entries with an int Status and carries both through an Android
 * Parcel. writeToParcel writes the list and then the status, and the Parcel constructor reads them
 * back in that order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkerTypes implements Parcelable {
    private ArrayList<WorkerType> Data;
    private int Status;

    public ArrayList<WorkerType> getData() {
        return Data;
    }

    public void setData(ArrayList<WorkerType> data) {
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
        dest.writeTypedList(this.Data);
        dest.writeInt(this.Status);
    }

    public WorkerTypes() {
    }

    protected WorkerTypes(Parcel in) {
        // The list must be read first because it was written first; swapping the two reads would
        // misalign Status.
        this.Data = in.createTypedArrayList(WorkerType.CREATOR);
        this.Status = in.readInt();
    }

    public static final Creator<WorkerTypes> CREATOR = new Creator<WorkerTypes>() {
        @Override
        public WorkerTypes createFromParcel(Parcel source) {
            return new WorkerTypes(source);
        }

        @Override
        public WorkerTypes[] newArray(int size) {
            return new WorkerTypes[size];
        }
    };
}
