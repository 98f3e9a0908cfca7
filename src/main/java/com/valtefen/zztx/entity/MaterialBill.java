/*
 * Carries two string values, a creation date and a sale number, between Android components as a
 * Parcel. Both stay plain strings, with no date parsing.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MaterialBill implements Parcelable {
    private String CreateDate;
    private String SaleNum;

    public String getCreateDate() {
        return CreateDate;
    }

    public String getSaleNum() {
        return SaleNum;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setSaleNum(String saleNum) {
        SaleNum = saleNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads CreateDate and then SaleNum, matching this write order, and
        // either value may be null.
        dest.writeString(this.CreateDate);
        dest.writeString(this.SaleNum);
    }

    /**
     * The only constructor is protected, so code outside the package and its subclasses gets
     * instances through CREATOR or a reflective deserializer.
     */
    protected MaterialBill(Parcel in) {
        this.CreateDate = in.readString();
        this.SaleNum = in.readString();
    }

    public static final Creator<MaterialBill> CREATOR = new Creator<MaterialBill>() {
        @Override
        public MaterialBill createFromParcel(Parcel source) {
            return new MaterialBill(source);
        }

        @Override
        public MaterialBill[] newArray(int size) {
            return new MaterialBill[size];
        }
    };
}
