/*
 * Holds a contract record of seven fields (a contract number, a signing date, three float amounts,
 * discount text and a remark) with setters and getters, and lets Android parcel it. writeToParcel
 * and the Parcel constructor handle the seven fields in the same order. The signing date is the
 * only field converted on the way: it travels as a millisecond long, with -1 standing for a
 * missing date.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class MainMaterialContractBean implements Parcelable {

    private String FormContractNo;
    private Date ContractSignDate;
    private float ContractBudgetAmount;
    private float ContractDiscountAmount;
    private float ContractSignAmount;
    private String ContractDiscountContent;
    private String Remark;

    public void setFormContractNo(String FormContractNo) {
        this.FormContractNo = FormContractNo;
    }

    public String getFormContractNo() {
        return FormContractNo;
    }

    public void setContractSignDate(Date ContractSignDate) {
        this.ContractSignDate = ContractSignDate;
    }

    public Date getContractSignDate() {
        return ContractSignDate;
    }

    public float getContractBudgetAmount() {
        return ContractBudgetAmount;
    }

    public void setContractBudgetAmount(float contractBudgetAmount) {
        ContractBudgetAmount = contractBudgetAmount;
    }

    public float getContractDiscountAmount() {
        return ContractDiscountAmount;
    }

    public void setContractDiscountAmount(float contractDiscountAmount) {
        ContractDiscountAmount = contractDiscountAmount;
    }

    public float getContractSignAmount() {
        return ContractSignAmount;
    }

    public void setContractSignAmount(float contractSignAmount) {
        ContractSignAmount = contractSignAmount;
    }

    public void setContractDiscountContent(String ContractDiscountContent) {
        this.ContractDiscountContent = ContractDiscountContent;
    }

    public String getContractDiscountContent() {
        return ContractDiscountContent;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getRemark() {
        return Remark;
    }

    /**
     * Leaves ContractSignDate and the strings null and the three amounts at 0.0f until the setters
     * fill them.
     */
    public MainMaterialContractBean() {
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.FormContractNo);
        // A null date is written as -1, and any other date as its getTime() value. For example, a
        // Date of 86400000 ms goes out as 86400000.
        dest.writeLong(this.ContractSignDate != null ? this.ContractSignDate.getTime() : -1);
        dest.writeFloat(this.ContractBudgetAmount);
        dest.writeFloat(this.ContractDiscountAmount);
        dest.writeFloat(this.ContractSignAmount);
        dest.writeString(this.ContractDiscountContent);
        dest.writeString(this.Remark);
    }

    /**
     * Mirrors writeToParcel step for step. It is protected, so code outside this package and its
     * subclasses rebuilds instances through CREATOR.
     */
    protected MainMaterialContractBean(Parcel in) {
        this.FormContractNo = in.readString();
        long tmpContractSignDate = in.readLong();
        // Reading -1 yields null, and any other value yields a new Date with that millisecond
        // count. For example, 86400000 becomes new Date(86400000).
        this.ContractSignDate = tmpContractSignDate == -1 ? null : new Date(tmpContractSignDate);
        this.ContractBudgetAmount = in.readFloat();
        this.ContractDiscountAmount = in.readFloat();
        this.ContractSignAmount = in.readFloat();
        this.ContractDiscountContent = in.readString();
        this.Remark = in.readString();
    }

    /**
     * Android looks up this public static field when unparcelling the class. newArray returns a
     * typed array whose slots are all null.
     */
    public static final Creator<MainMaterialContractBean> CREATOR = new Creator<MainMaterialContractBean>() {
        @Override
        public MainMaterialContractBean createFromParcel(Parcel source) {
            return new MainMaterialContractBean(source);
        }

        @Override
        public MainMaterialContractBean[] newArray(int size) {
            return new MainMaterialContractBean[size];
        }
    };
}
