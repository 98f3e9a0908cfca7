/*
 * One receipt line made of a summary string, a double amount and a remark string. It is flattened
 * to a Parcel in that order and rebuilt in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收据明细
 */
public class ReceiptBillItem implements Parcelable {
    /**
     * 摘要
     */
    private String Summary;
    /**
     * 金额
     */
    private double Amount;
    /**
     * 备注
     */
    private String Remark;

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getSummary() {
        return Summary;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getAmount() {
        return Amount;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRemark() {
        return Remark;
    }

    public ReceiptBillItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Summary);
        // The amount goes in as a full double between the two strings, so the reader must use
        // readDouble at the same position.
        dest.writeDouble(this.Amount);
        dest.writeString(this.Remark);
    }

    /**
     * Reads Summary, Amount and Remark in writeToParcel's order. Each string may come back as null
     * if null was written.
     */
    protected ReceiptBillItem(Parcel in) {
        this.Summary = in.readString();
        this.Amount = in.readDouble();
        this.Remark = in.readString();
    }

    /**
     * ReceiptBill's readList uses this class's loader to locate this CREATOR when it rebuilds the
     * details.
     */
    public static final Parcelable.Creator<ReceiptBillItem> CREATOR = new Parcelable.Creator<ReceiptBillItem>() {
        @Override
        public ReceiptBillItem createFromParcel(Parcel source) {
            return new ReceiptBillItem(source);
        }

        @Override
        public ReceiptBillItem[] newArray(int size) {
            return new ReceiptBillItem[size];
        }
    };
}
