/*
 * Holds a creation date kept as text, two float quantities and a remark, and moves them through an
 * Android Parcel. The only constructor reads from a Parcel and is protected, so code outside this
 * package and its subclasses gets instances through CREATOR and then edits them with the setters.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：关联申领单
 */
public class MMApplyBills implements Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes: string, float, float, string. Declaring the
     * fields below this constructor has no effect on the parcel layout, which these two methods
     * alone decide.
     */
    protected MMApplyBills(Parcel in) {
        CreateDate = in.readString();
        ApplyQuantity = in.readFloat();
        ActualQuantity = in.readFloat();
        Remark = in.readString();
    }

    private String CreateDate;
    private float ApplyQuantity; //申请量
    private float ActualQuantity;//实际申领量
    private String Remark;///备注

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public float getApplyQuantity() {
        return ApplyQuantity;
    }

    public void setApplyQuantity(float applyQuantity) {
        ApplyQuantity = applyQuantity;
    }

    public float getActualQuantity() {
        return ActualQuantity;
    }

    public void setActualQuantity(float actualQuantity) {
        ActualQuantity = actualQuantity;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CreateDate);
        dest.writeFloat(ApplyQuantity);
        dest.writeFloat(ActualQuantity);
        dest.writeString(Remark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MMApplyBills> CREATOR = new Creator<MMApplyBills>() {
        @Override
        public MMApplyBills createFromParcel(Parcel in) {
            return new MMApplyBills(in);
        }

        @Override
        public MMApplyBills[] newArray(int size) {
            return new MMApplyBills[size];
        }
    };
}
