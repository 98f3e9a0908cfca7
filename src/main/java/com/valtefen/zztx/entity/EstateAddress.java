/*
 * Holds an estate name and its decoration address as two strings and carries them as a Parcelable.
 * writeToParcel writes Estate and then DecorationAddress, and the Parcel constructor reads them in
 * that order; null strings pass through as null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 小区地址对象
 */

public class EstateAddress implements Parcelable {
    /**
     *  小区名称
     */
    private String Estate;
    /**
     * 小区地址
     */
    private String DecorationAddress;

    public void setEstate(String estate) {
        Estate = estate;
    }

    public String getEstate() {
        return Estate;
    }

    public void setDecorationAddress(String decorationAddress) {
        DecorationAddress = decorationAddress;
    }

    public String getDecorationAddress() {
        return DecorationAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Estate);
        dest.writeString(this.DecorationAddress);
    }

    public EstateAddress() {
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; swapping either side would swap
     * the name and the address.
     */
    protected EstateAddress(Parcel in) {
        this.Estate = in.readString();
        this.DecorationAddress = in.readString();
    }

    public static final Creator<EstateAddress> CREATOR = new Creator<EstateAddress>() {
        @Override
        public EstateAddress createFromParcel(Parcel source) {
            return new EstateAddress(source);
        }

        @Override
        public EstateAddress[] newArray(int size) {
            return new EstateAddress[size];
        }
    };
}
