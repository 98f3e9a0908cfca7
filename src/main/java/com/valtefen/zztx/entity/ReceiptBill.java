/*
 * Holds a receipt's business date, integer status, amount and list of ReceiptBillItem details, and
 * flattens them into an Android Parcel. The date travels as epoch milliseconds, with -1 marking a
 * null date. The detail list goes through the untyped writeList and readList calls, so reading it
 * needs a class loader that can find ReceiptBillItem.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 收据
 */
public class ReceiptBill implements Parcelable {
    /**
     * 业务日期
     */
    private Date BusinessDate;
    private int Status;
    /**
     * 金额
     */
    private double RealAmount;
    /**
     * 明细
     */
    private List<ReceiptBillItem> Detail;

    public void setBusinessDate(Date businessDate) {
        BusinessDate = businessDate;
    }

    public Date getBusinessDate() {
        return BusinessDate;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getStatus() {
        return Status;
    }

    public void setRealAmount(double realAmount) {
        RealAmount = realAmount;
    }

    public double getRealAmount() {
        return RealAmount;
    }

    public void setDetail(List<ReceiptBillItem> detail) {
        Detail = detail;
    }

    public List<ReceiptBillItem> getDetail() {
        return Detail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null date is written as -1 and the reader maps -1 back to null. For example, a Date
        // holding 1000 ms is written as 1000 and rebuilt as new Date(1000), while a date of
        // exactly -1 ms would come back as null.
        dest.writeLong(BusinessDate != null ? BusinessDate.getTime() : -1);
        dest.writeInt(this.Status);
        dest.writeDouble(this.RealAmount);
        // writeList tags each element with its type, which is why the reader must pass a class
        // loader.
        dest.writeList(this.Detail);
    }

    public ReceiptBill() {
    }

    /**
     * Reads date, status, amount and details in the same order that writeToParcel writes them.
     */
    protected ReceiptBill(Parcel in) {
        long tmpBusinessDate = in.readLong();
        this.BusinessDate = tmpBusinessDate == -1 ? null : new Date(tmpBusinessDate);
        this.Status = in.readInt();
        this.RealAmount = in.readDouble();
        // Detail is always a fresh list before readList fills it, so it is never null after
        // unparceling.
        this.Detail = new ArrayList<ReceiptBillItem>();
        in.readList(this.Detail, ReceiptBillItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<ReceiptBill> CREATOR = new Parcelable.Creator<ReceiptBill>() {
        @Override
        public ReceiptBill createFromParcel(Parcel source) {
            return new ReceiptBill(source);
        }

        @Override
        public ReceiptBill[] newArray(int size) {
            return new ReceiptBill[size];
        }
    };
}
