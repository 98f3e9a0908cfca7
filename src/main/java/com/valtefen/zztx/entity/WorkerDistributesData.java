/*
 * Wraps a list of WorkerType entries together with an IntentCustomerId, and is itself nested
 * inside WorkerDistributesInfo's Parcel. In both directions the list is parcelled first, then the
 * id. Each list element is rebuilt through WorkerType.CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class WorkerDistributesData implements Parcelable {
    private ArrayList<WorkerType> WorkerTypes;
    private long IntentCustomerId;

    protected WorkerDistributesData(Parcel in) {
        // createTypedArrayList reads the size that writeTypedList wrote first. A null list,
        // written as -1, comes back as null rather than empty, so callers of getWorkerTypes must
        // handle null.
        WorkerTypes = in.createTypedArrayList(WorkerType.CREATOR);
        IntentCustomerId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(WorkerTypes);
        dest.writeLong(IntentCustomerId);
    }

    public static final Creator<WorkerDistributesData> CREATOR = new Creator<WorkerDistributesData>() {
        @Override
        public WorkerDistributesData createFromParcel(Parcel in) {
            return new WorkerDistributesData(in);
        }

        @Override
        public WorkerDistributesData[] newArray(int size) {
            return new WorkerDistributesData[size];
        }
    };

    public ArrayList<WorkerType> getWorkerTypes() {
        return WorkerTypes;
    }

    public void setWorkerTypes(ArrayList<WorkerType> workerTypes) {
        WorkerTypes = workerTypes;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
