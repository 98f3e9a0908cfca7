/*
 * Holds a supplier's numeric id, code and name and passes them between Android components as a
 * Parcel. writeToParcel writes id, code and name in that order, and the Parcel constructor reads
 * them back the same way through CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 供应商信息
 */

public class Supply implements Parcelable
{
    private int SupplyId;
    private String SupplyCode;
    private String SupplyName;

    public void setSupplyId(int supplyId) {
        this.SupplyId = supplyId;
    }

    public int getSupplyId() {
        return SupplyId;
    }

    public void setSupplyCode(String supplyCode) {
        this.SupplyCode = supplyCode;
    }

    public String getSupplyCode() {
        return SupplyCode;
    }

    public void setSupplyName(String supplyName) {
        this.SupplyName = supplyName;
    }

    public String getSupplyName() {
        return SupplyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The int id is written first, then the two strings, which the constructor reads in the
        // same order. A null code or name is written as null and restored as null.
        dest.writeInt(this.SupplyId);
        dest.writeString(this.SupplyCode);
        dest.writeString(this.SupplyName);
    }

    public Supply()
    {
    }

    /**
     * Called through CREATOR. A field added to writeToParcel must be read here at the matching
     * position.
     */
    protected Supply(Parcel in)
    {
        this.SupplyId = in.readInt();
        this.SupplyCode = in.readString();
        this.SupplyName = in.readString();
    }

    public static final Creator<Supply> CREATOR = new Creator<Supply>()
    {
        @Override
        public Supply createFromParcel(Parcel source)
        {
            return new Supply(source);
        }

        @Override
        public Supply[] newArray(int size)
        {
            return new Supply[size];
        }
    };
}
