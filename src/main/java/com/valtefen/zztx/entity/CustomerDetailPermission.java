/*
 * Holds four yes/no flags and parcels them as four single bytes. writeToParcel writes
 * PaymentPermission, ReceiptPermission, ContractPermission and MaterialPermission in that order,
 * and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 * Reordering either method would swap flags silently. A new instance from the no-arg constructor
 * has all four flags false.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * for:客户详情权限
 */

public class CustomerDetailPermission implements Parcelable {

    /**
     * PaymentPermission : true
     * ReceiptPermission : true
     * ContractPermission: true
     * MaterialPermission: true
     */

    private boolean PaymentPermission;
    private boolean ReceiptPermission;
    private boolean ContractPermission;

    public boolean isContractPermission() {
        return ContractPermission;
    }

    public void setContractPermission(boolean contractPermission) {
        ContractPermission = contractPermission;
    }

    public boolean isMaterialPermission() {
        return MaterialPermission;
    }

    public void setMaterialPermission(boolean materialPermission) {
        MaterialPermission = materialPermission;
    }

    /**
     * Although MaterialPermission is declared after the accessors, it is still the fourth byte in
     * the Parcel.
     */
    private boolean MaterialPermission;

    public static final Creator<CustomerDetailPermission> CREATOR = new Creator<CustomerDetailPermission>() {
        @Override
        public CustomerDetailPermission createFromParcel(Parcel in) {
            return new CustomerDetailPermission(in);
        }

        @Override
        public CustomerDetailPermission[] newArray(int size) {
            return new CustomerDetailPermission[size];
        }
    };

    public CustomerDetailPermission() {
    }


    public boolean isPaymentPermission() {
        return PaymentPermission;
    }

    public void setPaymentPermission(boolean paymentPermission) {
        PaymentPermission = paymentPermission;
    }

    public boolean isReceiptPermission() {
        return ReceiptPermission;
    }

    public void setReceiptPermission(boolean receiptPermission) {
        ReceiptPermission = receiptPermission;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes byte 1 or 0. Example: PaymentPermission true with the rest false
        // writes the bytes 1, 0, 0, 0.
        dest.writeByte((byte) (PaymentPermission ? 1 : 0));
        dest.writeByte((byte) (ReceiptPermission ? 1 : 0));
        dest.writeByte((byte) (ContractPermission ? 1 : 0));
        dest.writeByte((byte) (MaterialPermission ? 1 : 0));
    }

    protected CustomerDetailPermission(Parcel in) {
        // Any nonzero byte reads as true, so the bytes 1, 0, 0, 0 give PaymentPermission true and
        // the other three false.
        PaymentPermission = in.readByte() != 0;
        ReceiptPermission = in.readByte() != 0;
        ContractPermission = in.readByte() != 0;
        MaterialPermission = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
