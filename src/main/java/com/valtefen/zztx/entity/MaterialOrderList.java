/*
 * Carries one page of material bill headers together with the total page count. The list is
 * parcelled as a typed list of MaterialOrderMaster, then the page count as an int, and read back
 * in that order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MaterialOrderList implements Parcelable {

    private ArrayList<MaterialOrderMaster> BillData;

    /**
     * Total number of pages reported with this page, so a caller can tell whether to ask for more.
     */
    private int TotalPage;

    public int getTotalPage() {
        return TotalPage;
    }

    public void setTotalPage(int TotalPage) {
        this.TotalPage = TotalPage;
    }

    public ArrayList<MaterialOrderMaster> getBillData() {
        return BillData;
    }

    public void setBillData(ArrayList<MaterialOrderMaster> billData) {
        BillData = billData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null BillData is written as a null list and comes back as null, not empty.
        dest.writeTypedList(this.BillData);
        dest.writeInt(this.TotalPage);
    }

    public MaterialOrderList() {
    }

    protected MaterialOrderList(Parcel in) {
        // Each element is rebuilt by MaterialOrderMaster.CREATOR; the list must be read before
        // TotalPage because it was written first.
        this.BillData = in.createTypedArrayList(MaterialOrderMaster.CREATOR);
        this.TotalPage = in.readInt();
    }

    public static final Parcelable.Creator<MaterialOrderList> CREATOR = new Parcelable.Creator<MaterialOrderList>() {
        @Override
        public MaterialOrderList createFromParcel(Parcel source) {
            return new MaterialOrderList(source);
        }

        @Override
        public MaterialOrderList[] newArray(int size) {
            return new MaterialOrderList[size];
        }
    };
}
