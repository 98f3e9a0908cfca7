/*
 * Pairs two bill lists, apply bills and material bills, that arrive together, and parcels them as
 * typed lists in that fixed order. Each element is rebuilt through its own class's CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 材料新签记录实体
 */

public class MaterialNewRecord implements Parcelable {

    private ArrayList<MMApplyBills> ApplyBills;
    private ArrayList<MaterialBill> MmBills;

    /**
     * A null list written by writeTypedList is read back as null rather than as an empty list, so
     * callers must check both lists for null.
     */
    protected MaterialNewRecord(Parcel in) {
        this.ApplyBills = in.createTypedArrayList(MMApplyBills.CREATOR);
        this.MmBills = in.createTypedArrayList(MaterialBill.CREATOR);
    }

    public ArrayList<MMApplyBills> getApplyBills() {
        return ApplyBills;
    }

    public void setApplyBills(ArrayList<MMApplyBills> applyBills) {
        ApplyBills = applyBills;
    }

    public ArrayList<MaterialBill> getMmBills() {
        return MmBills;
    }

    public void setMmBills(ArrayList<MaterialBill> mmBills) {
        MmBills = mmBills;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ApplyBills must be written before MmBills to match the constructor's read order.
        dest.writeTypedList(this.ApplyBills);
        dest.writeTypedList(this.MmBills);
    }

    public static final Creator<MaterialNewRecord> CREATOR = new Creator<MaterialNewRecord>() {
        @Override
        public MaterialNewRecord createFromParcel(Parcel source) {
            return new MaterialNewRecord(source);
        }

        @Override
        public MaterialNewRecord[] newArray(int size) {
            return new MaterialNewRecord[size];
        }
    };
}
