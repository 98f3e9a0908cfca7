/*
 * Holds one payment bill line: an item name with its payable, paid and unpaid amounts, passed
 * between components as a Parcelable. Each amount is set on its own, and nothing here checks or
 * derives one amount from the others. The parcel order is PayableAmount, ItemName, PaidAmount,
 * UnpaidAmount, and the fields are read back in that order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:付款单
 */

public class PaymentBillInfo implements Parcelable {

    /**
     * The amounts are doubles, so sums such as 0.1 + 0.2 are not exact; round or format them
     * before display or comparison.
     */
    private double PayableAmount;
    private String ItemName;
    //已付金额
    private double PaidAmount;
    //未付
    private double UnpaidAmount;

    public PaymentBillInfo() {
    }

    public double getPayableAmount() {
        return PayableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        PayableAmount = payableAmount;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public double getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        PaidAmount = paidAmount;
    }

    public double getUnpaidAmount() {
        return UnpaidAmount;
    }

    public void setUnpaidAmount(double unpaidAmount) {
        UnpaidAmount = unpaidAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.PayableAmount);
        dest.writeString(this.ItemName);
        dest.writeDouble(this.PaidAmount);
        dest.writeDouble(this.UnpaidAmount);
    }

    /**
     * Must read the fields in exactly the order writeToParcel writes them. Swapping a double slot
     * with a string slot would misread every field that follows.
     */
    protected PaymentBillInfo(Parcel in) {
        this.PayableAmount = in.readDouble();
        this.ItemName = in.readString();
        this.PaidAmount = in.readDouble();
        this.UnpaidAmount = in.readDouble();
    }

    public static final Creator<PaymentBillInfo> CREATOR = new Creator<PaymentBillInfo>() {
        @Override
        public PaymentBillInfo createFromParcel(Parcel source) {
            return new PaymentBillInfo(source);
        }

        @Override
        public PaymentBillInfo[] newArray(int size) {
            return new PaymentBillInfo[size];
        }
    };
}
