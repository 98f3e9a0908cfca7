/*
 * Wraps a single error string so it can be passed in a Parcel. writeToParcel writes only that
 * string, and the Parcel constructor reads it back, so a null error survives the trip as null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * for:客户详情接口错误返回类
 */

public class CustomerDetailError implements Parcelable {
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    private String error;

    public static final Creator<CustomerDetailError> CREATOR = new Creator<CustomerDetailError>() {
        @Override
        public CustomerDetailError createFromParcel(Parcel in) {
            return new CustomerDetailError(in);
        }

        @Override
        public CustomerDetailError[] newArray(int size) {
            return new CustomerDetailError[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error);
    }

    /**
     * The no-arg constructor leaves error null until setError is called.
     */
    public CustomerDetailError() {
    }

    protected CustomerDetailError(Parcel in) {
        error = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
