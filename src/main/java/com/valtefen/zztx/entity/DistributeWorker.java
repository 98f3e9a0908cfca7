/*
 * Holds one worker-type label with the workers of that type and carries them as a Parcelable. The
 * label is written before the list and read back in that order, with each element rebuilt by
 * Worker.CREATOR. Worker therefore has to be Parcelable with a matching CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DistributeWorker implements Parcelable {

    /**
     * WorkerType : 漏贴/重贴
     */

    private String WorkerType;
    private ArrayList<Worker> Workers;

    public String getWorkerType() {
        return WorkerType;
    }

    public void setWorkerType(String WorkerType) {
        this.WorkerType = WorkerType;
    }

    public ArrayList<Worker> getWorkers() {
        return Workers;
    }

    public void setWorkers(ArrayList<Worker> Workers) {
        this.Workers = Workers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.WorkerType);
        // A null Workers list is sent as a -1 size marker and comes back as null rather than an
        // empty list.
        dest.writeTypedList(this.Workers);
    }

    public DistributeWorker() {
    }

    protected DistributeWorker(Parcel in) {
        this.WorkerType = in.readString();
        this.Workers = in.createTypedArrayList(Worker.CREATOR);
    }

    public static final Parcelable.Creator<DistributeWorker> CREATOR = new Parcelable.Creator<DistributeWorker>() {
        @Override
        public DistributeWorker createFromParcel(Parcel source) {
            return new DistributeWorker(source);
        }

        @Override
        public DistributeWorker[] newArray(int size) {
            return new DistributeWorker[size];
        }
    };
}
