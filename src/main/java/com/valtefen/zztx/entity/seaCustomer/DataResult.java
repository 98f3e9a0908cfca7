/*
 * Wraps one page of rows of any element type, together with a Pager describing the paging, and
 * carries both across Android components as a Parcelable. Rows are written with writeList, so each
 * element must be a type that Parcel.writeValue handles. The pager follows as a nested Parcelable.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DataResult<T> implements Parcelable {
    private List<T> Rows;
    private Pager Pager;

    public void setRows(List<T> Rows) {
        this.Rows = Rows;
    }

    public List<T> getRows() {
        return Rows;
    }

    public void setPager(Pager Pager) {
        this.Pager = Pager;
    }

    public Pager getPager() {
        return Pager;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(Rows);
        dest.writeParcelable(Pager, flags);
    }

    public DataResult(){
    }

    protected DataResult(Parcel in) {
        // readList adds into an existing list, so a fresh ArrayList is made first; a null Rows
        // list that was written comes back as this empty list.
        Rows = new ArrayList<>();
        // the list written first has to be consumed before the pager
        in.readList(Rows, DataResult.class.getClassLoader());
        Pager = in.readParcelable(Pager.class.getClassLoader());
    }

    public static final Parcelable.Creator<DataResult> CREATOR = new Parcelable.Creator<DataResult>() {
        @Override
        public DataResult createFromParcel(Parcel source) {
            return new DataResult(source);
        }

        @Override
        public DataResult[] newArray(int size) {
            return new DataResult[size];
        }
    };
}
