/*
 * Holds a key, value and title string triple that can travel between Android components as a
 * Parcel and be sorted by its key. The Parcel constructor reads the three strings in the same
 * order writeToParcel writes them, and CREATOR rebuilds instances and arrays from that stream.
 * Sorting groups entries by the key's fourth character, and ties fall back to plain string order
 * of the full key.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerExtInfo implements Parcelable, Comparable<CustomerExtInfo> {
    private String key;
    private String value;
    private String title;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CustomerExtInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.title);
    }

    protected CustomerExtInfo(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<CustomerExtInfo> CREATOR = new Parcelable.Creator<CustomerExtInfo>() {
        @Override
        public CustomerExtInfo createFromParcel(Parcel source) {
            return new CustomerExtInfo(source);
        }

        @Override
        public CustomerExtInfo[] newArray(int size) {
            return new CustomerExtInfo[size];
        }
    };

    // Orders by the key's fourth character (C < N < D < T), then by the whole key
    @Override
    public int compareTo(CustomerExtInfo other) {

        // Both keys must be non-null and at least four characters long, or charAt throws; e.g.
        // "ABCN1" vs "ABCC9" compares 'N' with 'C', reaches the N branch and returns 1, so the C
        // entry sorts first.
        char s1 = this.key.charAt(3);
        char s2 = other.key.charAt(3);

        if (s1 == s2) {
            return this.key.compareTo(other.key);
        }
        if (s1 == 'T') {
            return 1;
        }
        if (s1 == 'D') {
            if (s2 == 'T') {
                return -1;
            } else {
                return 1;
            }
        }
        if (s1 == 'N') {
            return s2 == 'C' ? 1 : -1;
        }
        return -1;
    }

}
