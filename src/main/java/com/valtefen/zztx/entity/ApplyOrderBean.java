/*
 * Wraps a single Name string so it can be passed between Android components as a Parcelable; the
 * no-argument constructor builds an empty one, and the Parcel constructor restores the name that
 * writeToParcel wrote.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyOrderBean implements Parcelable {

    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
    }

    public ApplyOrderBean() {
    }

    protected ApplyOrderBean(Parcel in) {
        // A null name round-trips as null.
        this.Name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApplyOrderBean> CREATOR = new Creator<ApplyOrderBean>() {
        @Override
        public ApplyOrderBean createFromParcel(Parcel source) {
            return new ApplyOrderBean(source);
        }

        @Override
        public ApplyOrderBean[] newArray(int size) {
            return new ApplyOrderBean[size];
        }
    };
}
