/*
 * Carries two strings, Class and Name, and moves them through a Parcel. writeToParcel writes Class
 * before Name and the Parcel constructor reads them back in that order, so both must change
 * together; CREATOR builds single instances and arrays from that stream.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerFollewStatement implements Parcelable {

    private String Class;
    private String Name;

    /**
     * Spelled getClas so it does not collide with Object.getClass, which is final and cannot be
     * overridden.
     */
    public String getClas() {
        return Class;
    }

    public void setClass(String Class) {
        this.Class = Class;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public CustomerFollewStatement() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Class);
        dest.writeString(this.Name);
    }

    protected CustomerFollewStatement(Parcel in) {
        this.Class = in.readString();
        this.Name = in.readString();
    }

    public static final Creator<CustomerFollewStatement> CREATOR = new Creator<CustomerFollewStatement>() {
        @Override
        public CustomerFollewStatement createFromParcel(Parcel source) {
            return new CustomerFollewStatement(source);
        }

        @Override
        public CustomerFollewStatement[] newArray(int size) {
            return new CustomerFollewStatement[size];
        }
    };
}
