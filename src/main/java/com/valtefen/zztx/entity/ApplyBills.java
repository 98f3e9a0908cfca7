/*
 * Carries one requisition line (a creation date string, requested and actual quantities and a
 * remark) and moves it across Android Parcels. The only constructor is the protected Parcel one,
 * so code outside the package and its subclasses gets instances through CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyBills implements Parcelable {


    //1.申领单明细
    /**
     * CreateDate : 申领时间
     * ApplyQuantity : 申领数量
     * ActualQuantity : 实际数量
     * Remark : 备注
     */
    private String CreateDate;
    /**
     * Quantities are floats, so fractional amounts such as 2.5 are kept.
     */
    private float ApplyQuantity;
    private float ActualQuantity;
    private String Remark;

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public float getApplyQuantity() {
        return ApplyQuantity;
    }

    public void setApplyQuantity(float ApplyQuantity) {
        this.ApplyQuantity = ApplyQuantity;
    }

    public float getActualQuantity() {
        return ActualQuantity;
    }

    public void setActualQuantity(float ActualQuantity) {
        this.ActualQuantity = ActualQuantity;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }


    /**
     * Writes a string, a float, a float and a string. The Parcel constructor reads them back in
     * exactly that order, so any new field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CreateDate);
        dest.writeFloat(this.ApplyQuantity);
        dest.writeFloat(this.ActualQuantity);
        dest.writeString(this.Remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ApplyBills(Parcel in) {
        this.CreateDate = in.readString();
        this.ApplyQuantity = in.readFloat();
        this.ActualQuantity = in.readFloat();
        this.Remark = in.readString();
    }

    public static final Creator<ApplyBills> CREATOR = new Creator<ApplyBills>() {
        @Override
        public ApplyBills createFromParcel(Parcel source) {
            return new ApplyBills(source);
        }

        @Override
        public ApplyBills[] newArray(int size) {
            return new ApplyBills[size];
        }
    };
}
