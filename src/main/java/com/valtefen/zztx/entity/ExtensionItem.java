/*
 * Pairs a Date with an int and passes them through a Parcel. The Date is sent as epoch
 * milliseconds, with -1 standing for null, and the constructor reads the long and then the int
 * back in that order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 实体项
 */
public class ExtensionItem implements Parcelable {
    private Date m_Item1;
    private int m_Item2;

    // 属性
    public void setM_Item1(Date m_Item1) {
        this.m_Item1 = m_Item1;
    }

    public Date getM_Item1() {
        return m_Item1;
    }

    public void setM_Item2(int m_Item2) {
        this.m_Item2 = m_Item2;
    }

    public int getM_Item2() {
        return m_Item2;
    }


    public ExtensionItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null Date is written as -1. On reading, -1 becomes null and any other value becomes a
        // Date at that millisecond; for example 0 restores the epoch. A Date whose time is exactly
        // -1 therefore also comes back null.
        dest.writeLong(this.m_Item1 != null ? this.m_Item1.getTime() : -1);
        dest.writeInt(this.m_Item2);
    }

    protected ExtensionItem(Parcel in) {
        long tmpM_Item1 = in.readLong();
        this.m_Item1 = tmpM_Item1 == -1 ? null : new Date(tmpM_Item1);
        this.m_Item2 = in.readInt();
    }

    public static final Creator<ExtensionItem> CREATOR = new Creator<ExtensionItem>() {
        @Override
        public ExtensionItem createFromParcel(Parcel source) {
            return new ExtensionItem(source);
        }

        @Override
        public ExtensionItem[] newArray(int size) {
            return new ExtensionItem[size];
        }
    };
}
