/*
 * Carries no fields, so it writes nothing to a Parcel and its Parcel constructor reads nothing; it
 * serves as the Data type of EmptyDataResult.
 */
package com.valtefen.zztx.entity.seaCustomer;

import android.os.Parcel;
import android.os.Parcelable;

public class Empty implements Parcelable {

    public Empty(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected Empty(Parcel in) {
    }

    public static final Parcelable.Creator<Empty> CREATOR = new Parcelable.Creator<Empty>() {
        @Override
        public Empty createFromParcel(Parcel source) {
            return new Empty(source);
        }

        @Override
        public Empty[] newArray(int size) {
            return new Empty[size];
        }
    };
}
