/*
 * Holds three double quantities and a creation date string, and implements Parcelable so it can be
 * placed in a Parcel. The Parcel constructor reads the four fields in the order writeToParcel
 * writes them: ActualQuantity, ApplyQuantity, CreateDate, SaleNum.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Class:  MaterialRecord
 */
public class MaterialRecord implements Parcelable {
    private double ActualQuantity;

    private double ApplyQuantity;

    private String CreateDate;

    private double SaleNum;

    public MaterialRecord(){}

    /**
     * Keep this order in step with writeToParcel. Three of the fields are doubles, so swapping two
     * of them would raise no error but would silently exchange their values.
     */
    protected MaterialRecord(Parcel in) {
        this.ActualQuantity = in.readDouble();
        this.ApplyQuantity = in.readDouble();
        // CreateDate may come back null, since readString returns null for a null written by
        // writeString.
        this.CreateDate = in.readString();
        this.SaleNum = in.readDouble();
    }

    public static final Creator<MaterialRecord> CREATOR = new Creator<MaterialRecord>() {
        @Override
        public MaterialRecord createFromParcel(Parcel source) {
            return new MaterialRecord(source);
        }

        @Override
        public MaterialRecord[] newArray(int size) {
            return new MaterialRecord[size];
        }
    };

    public double getActualQuantity() {
        return ActualQuantity;
    }

    public void setActualQuantity(double actualQuantity) {
        ActualQuantity = actualQuantity;
    }

    public double getApplyQuantity() {
        return ApplyQuantity;
    }

    public void setApplyQuantity(double applyQuantity) {
        ApplyQuantity = applyQuantity;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public double getSaleNum() {
        return SaleNum;
    }

    public void setSaleNum(double saleNum) {
        SaleNum = saleNum;
    }

    /**
     * Returns 0 because none of the four fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.ActualQuantity);
        dest.writeDouble(this.ApplyQuantity);
        dest.writeString(this.CreateDate);
        dest.writeDouble(this.SaleNum);
    }
}
