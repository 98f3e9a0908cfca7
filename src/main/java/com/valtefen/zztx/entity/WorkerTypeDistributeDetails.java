/*
 * Wraps a single list of Worker objects so it can travel through an Android Parcel as one value.
 * The list is the only field written and read, and a null list comes back as null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 批量派工信息
 */
public class WorkerTypeDistributeDetails implements Parcelable {

    private ArrayList<Worker> DistributeInfos;

    public ArrayList<Worker> getDistributeInfos() {
        return DistributeInfos;
    }

    public void setDistributeInfos(ArrayList<Worker> distributeInfos) {
        DistributeInfos = distributeInfos;
    }

    public WorkerTypeDistributeDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.DistributeInfos);
    }

    protected WorkerTypeDistributeDetails(Parcel in) {
        // Worker.CREATOR rebuilds each element, so Worker's own parcel layout decides what each
        // entry holds.
        this.DistributeInfos = in.createTypedArrayList(Worker.CREATOR);
    }

    public static final Creator<WorkerTypeDistributeDetails> CREATOR = new Creator<WorkerTypeDistributeDetails>() {
        @Override
        public WorkerTypeDistributeDetails createFromParcel(Parcel source) {
            return new WorkerTypeDistributeDetails(source);
        }

        @Override
        public WorkerTypeDistributeDetails[] newArray(int size) {
            return new WorkerTypeDistributeDetails[size];
        }
    };
}
