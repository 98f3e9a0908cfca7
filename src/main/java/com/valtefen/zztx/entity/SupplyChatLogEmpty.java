/*
 * A Parcelable with no state. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so any instance rebuilt through CREATOR is the same as a new one. There is no equals
 * override, so instances compare by identity.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SupplyChatLogEmpty implements Parcelable
{

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * An empty write keeps step with the empty Parcel constructor. A field added to the class must
     * be written here and read there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
    }

    public SupplyChatLogEmpty()
    {
    }

    protected SupplyChatLogEmpty(Parcel in)
    {
    }

    public static final Creator<SupplyChatLogEmpty> CREATOR = new Creator<SupplyChatLogEmpty>()
    {
        @Override
        public SupplyChatLogEmpty createFromParcel(Parcel source)
        {
            return new SupplyChatLogEmpty(source);
        }

        @Override
        public SupplyChatLogEmpty[] newArray(int size)
        {
            return new SupplyChatLogEmpty[size];
        }
    };
}
