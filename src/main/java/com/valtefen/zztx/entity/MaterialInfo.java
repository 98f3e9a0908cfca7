/*
 * Holds the money figures of one material bill (added, balance, billed, budget and reduced
 * amounts) plus a confirmed flag and a bill-exists flag, and passes them between Android
 * components as a Parcelable. Gson fills each field from the JSON key equal to its field name,
 * except addMoney, which has its own key. writeToParcel and the Parcel constructor must handle the
 * seven values in the same order, because a Parcel carries no field names.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 材料单详情实体类
 */

public class MaterialInfo implements Parcelable {
    /**
     * Gson matches this key exactly as spelled, so changing the annotation value stops addMoney
     * from being filled from the response.
     */
    @SerializedName("AddMoeny")
    private double addMoney;
    private double BalanceAmount;
    private double BillMoney;
    private double BudgetAmount;
    private boolean IsConfirm;
    private double ReduceMoney;
    private boolean IsExistBill;

    public double getAddMoney() {
        return addMoney;
    }

    public void setAddMoney(double addMoney) {
        this.addMoney = addMoney;
    }

    public double getBalanceAmount() {
        return BalanceAmount;
    }

    public void setBalanceAmount(double balanceAmount) {
        BalanceAmount = balanceAmount;
    }

    public double getBillMoney() {
        return BillMoney;
    }

    public void setBillMoney(double billMoney) {
        BillMoney = billMoney;
    }

    public double getBudgetAmount() {
        return BudgetAmount;
    }

    public void setBudgetAmount(double budgetAmount) {
        BudgetAmount = budgetAmount;
    }

    public boolean isConfirm() {
        return IsConfirm;
    }

    public void setIsConfirm(boolean confirm) {
        IsConfirm = confirm;
    }

    public double getReduceMoney() {
        return ReduceMoney;
    }

    public void setReduceMoney(double reduceMoney) {
        ReduceMoney = reduceMoney;
    }

    public boolean isExistBill() {
        return IsExistBill;
    }

    public void setIsExistBill(boolean existBill) {
        IsExistBill = existBill;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in MaterialInfo(Parcel): four doubles, a byte, a
        // double, a byte.
        dest.writeDouble(this.addMoney);
        dest.writeDouble(this.BalanceAmount);
        dest.writeDouble(this.BillMoney);
        dest.writeDouble(this.BudgetAmount);
        // A boolean goes out as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.IsConfirm ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.ReduceMoney);
        dest.writeByte(this.IsExistBill ? (byte) 1 : (byte) 0);
    }

    public MaterialInfo() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them; reading out of order
     * would put, say, the budget into the balance.
     */
    protected MaterialInfo(Parcel in) {
        this.addMoney = in.readDouble();
        this.BalanceAmount = in.readDouble();
        this.BillMoney = in.readDouble();
        this.BudgetAmount = in.readDouble();
        this.IsConfirm = in.readByte() != 0;
        this.ReduceMoney = in.readDouble();
        this.IsExistBill = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<MaterialInfo> CREATOR = new Creator<MaterialInfo>() {
        @Override
        public MaterialInfo createFromParcel(Parcel source) {
            return new MaterialInfo(source);
        }

        @Override
        public MaterialInfo[] newArray(int size) {
            return new MaterialInfo[size];
        }
    };
}
