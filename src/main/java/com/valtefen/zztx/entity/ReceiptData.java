/*
 * Bundles a list of receipts with a list of ReceiptDetail records for passing through an Android
 * Parcel. writeToParcel writes receiptDetail first and receiptBill second, and the constructor
 * reads them in that same order, not in the order the fields are declared.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReceiptData implements Parcelable {
    private List<ReceiptBill> receiptBill; //收据
    private List<ReceiptDetail> receiptDetail; //收费记录

    public List<ReceiptBill> getReceiptBill() {
        return receiptBill;
    }

    public void setReceiptBill(List<ReceiptBill> receiptBill) {
        this.receiptBill = receiptBill;
    }

    public void setReceiptDetail(List<ReceiptDetail> receiptDetail) {
        this.receiptDetail = receiptDetail;
    }

    public List<ReceiptDetail> getReceiptDetail() {
        return receiptDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The detail list is written before the bill list. The constructor must keep this order or
        // each list would be rebuilt with the wrong CREATOR.
        dest.writeTypedList(this.receiptDetail);
        dest.writeTypedList(this.receiptBill);
    }

    public ReceiptData() {
    }

    protected ReceiptData(Parcel in) {
        // Each list is rebuilt through its element type's CREATOR. A list that was null when
        // written comes back as null.
        this.receiptDetail = in.createTypedArrayList(ReceiptDetail.CREATOR);
        this.receiptBill = in.createTypedArrayList(ReceiptBill.CREATOR);
    }

    public static final Parcelable.Creator<ReceiptData> CREATOR = new Parcelable.Creator<ReceiptData>() {
        @Override
        public ReceiptData createFromParcel(Parcel source) {
            return new ReceiptData(source);
        }

        @Override
        public ReceiptData[] newArray(int size) {
            return new ReceiptData[size];
        }
    };
}
