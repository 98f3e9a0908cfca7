/*
 * Wraps one page of ProjectDispatch records together with a total page count, so the whole page
 * can be passed as a single Parcelable.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 描述：项目派遣信息
 */

public class ProjectDispatchList implements Parcelable {
    private int TotalPage;
    /**
     * May be null. writeTypedList writes a null list as a -1 length, and it comes back as null
     * rather than as an empty list.
     */
    private ArrayList<ProjectDispatch> Data;

    public ProjectDispatchList() {}

    public int getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(int totalPage) {
        TotalPage = totalPage;
    }

    public ArrayList<ProjectDispatch> getData() {
        return Data;
    }

    public void setData(ArrayList<ProjectDispatch> data) {
        Data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.TotalPage);
        // Each element is flattened through its own writeToParcel, so the constructor rebuilds the
        // list with ProjectDispatch.CREATOR at the matching position.
        dest.writeTypedList(this.Data);
    }

    protected ProjectDispatchList(Parcel in) {
        this.TotalPage = in.readInt();
        this.Data = in.createTypedArrayList(ProjectDispatch.CREATOR);
    }

    public static final Creator<ProjectDispatchList> CREATOR = new Creator<ProjectDispatchList>() {
        @Override
        public ProjectDispatchList createFromParcel(Parcel source) {
            return new ProjectDispatchList(source);
        }

        @Override
        public ProjectDispatchList[] newArray(int size) {
            return new ProjectDispatchList[size];
        }
    };
}
