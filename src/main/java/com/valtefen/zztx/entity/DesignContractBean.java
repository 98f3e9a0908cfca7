/*
 * Holds the fields of a design-stage contract and carries them between Android components as a
 * Parcelable. Callers fill the fields through plain setters. writeToParcel then flattens them in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Dates travel as epoch milliseconds with -1 standing for null, and the two flags travel as
 * single bytes. No field is checked or derived from another, so each float and string comes back
 * exactly as it was set.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 合同扩展对象 用于设计模块合同存储
 */

public class DesignContractBean implements Parcelable {

    /**
     * 合同编号
     */
    private String DesignContractNo;
    /**
     * 合同创建日期
     */
    private Date MakePriceDate;
    /**
     * 　装修方式
     */
    private String DecorateType;
    /**
     * 　是否免费设计
     */
    private boolean IsFreeDesign;
    /**
     *  是否深化效果图
     */
    private boolean IsForward;
    /**
     * 订金金额
     */
    private float EarnestPrice;
    /**
     * 定金
     */
    private float EarnestAmount;
    /**
     *  设计费 每平米
     */
    private float DesignChargePrice;
    /**
     * 设计费 总金额
     */
    private float DesignCharge;
    /**
     *  合同签约日期
     */
    private Date ContractDate;
    /**
     * 现场测量日期
     */
    private Date PlanMeasureDate;
    /**
     * 出平面图日期
     */
    private Date PlanSignDate;
    /**
     *  特别约定
     */
    private String Activityis;
    /**
     *  附加项
     */
    private String SpecialItem;
    /**
     *  备注 变更原因
     */
    private String Remark;
    /**
     *  zztx_file中合同附属的
     */
    private String FileRefererId;

    public void setDesignContractNo(String designContractNo) {
        DesignContractNo = designContractNo;
    }

    public String getDesignContractNo() {
        return DesignContractNo;
    }

    public void setMakePriceDate(Date makePriceDate) {
        MakePriceDate = makePriceDate;
    }

    public Date getMakePriceDate() {
        return MakePriceDate;
    }

    public void setDecorateType(String decorateType) {
        DecorateType = decorateType;
    }

    public String getDecorateType() {
        return DecorateType;
    }

    public void setIsFreeDesign(boolean isFreeDesign) {
        IsFreeDesign = isFreeDesign;
    }

    public boolean getIsFreeDesign() {
        return IsFreeDesign;
    }

    public void setIsForward(boolean isForward) {
        IsForward = isForward;
    }

    public boolean getIsForward() {
        return IsForward;
    }

    public void setEarnestPrice(float earnestPrice) {
        EarnestPrice = earnestPrice;
    }

    public float getEarnestPrice() {
        return EarnestPrice;
    }

    public void setEarnestAmount(float earnestAmount) {
        EarnestAmount = earnestAmount;
    }

    public float getEarnestAmount() {
        return EarnestAmount;
    }

    public void setDesignChargePrice(float designChargePrice) {
        DesignChargePrice = designChargePrice;
    }

    public float getDesignChargePrice() {
        return DesignChargePrice;
    }

    public void setDesignCharge(float designCharge) {
        DesignCharge = designCharge;
    }

    public float getDesignCharge() {
        return DesignCharge;
    }

    public void setContractDate(Date contractDate) {
        ContractDate = contractDate;
    }

    public Date getContractDate() {
        return ContractDate;
    }

    public void setPlanMeasureDate(Date planMeasureDate) {
        PlanMeasureDate = planMeasureDate;
    }

    public Date getPlanMeasureDate() {
        return PlanMeasureDate;
    }

    public void setPlanSignDate(Date planSignDate) {
        PlanSignDate = planSignDate;
    }

    public Date getPlanSignDate() {
        return PlanSignDate;
    }

    public void setActivityis(String activityis) {
        Activityis = activityis;
    }

    public String getActivityis() {
        return Activityis;
    }

    public void setSpecialItem(String specialItem) {
        SpecialItem = specialItem;
    }

    public String getSpecialItem() {
        return SpecialItem;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getRemark() {
        return Remark;
    }

    public void setFileRefererId(String fileRefererId) {
        FileRefererId = fileRefererId;
    }

    public String getFileRefererId() {
        return FileRefererId;
    }

    /**
     * Returns 0 because no field holds a file descriptor that the Parcel would need to flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen fields in declaration order. The Parcel constructor must read the same
     * types in the same sequence, because a Parcel stores no field names and a single mismatch
     * shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DesignContractNo);
        // A null date is written as -1 so the slot still takes one long. For example, a null
        // MakePriceDate writes -1 and reads back as null, while any other date writes its
        // getTime() value.
        dest.writeLong(this.MakePriceDate != null ? this.MakePriceDate.getTime() : -1);
        dest.writeString(this.DecorateType);
        // Booleans go out as one byte, 1 for true and 0 for false, which matches the != 0 test on
        // the reading side.
        dest.writeByte(this.IsFreeDesign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsForward ? (byte) 1 : (byte) 0);
        // The four money fields are written as raw floats, so a value such as 12.5 comes back
        // unchanged; nothing links the per-square-metre fee to the total.
        dest.writeFloat(this.EarnestPrice);
        dest.writeFloat(this.EarnestAmount);
        dest.writeFloat(this.DesignChargePrice);
        dest.writeFloat(this.DesignCharge);
        // The three remaining dates use the same -1 null marker as MakePriceDate, each taking
        // exactly one long.
        dest.writeLong(this.ContractDate != null ? this.ContractDate.getTime() : -1);
        dest.writeLong(this.PlanMeasureDate != null ? this.PlanMeasureDate.getTime() : -1);
        dest.writeLong(this.PlanSignDate != null ? this.PlanSignDate.getTime() : -1);
        dest.writeString(this.Activityis);
        dest.writeString(this.SpecialItem);
        dest.writeString(this.Remark);
        dest.writeString(this.FileRefererId);
    }

    /**
     * Used by code that builds the bean through setters; every field starts as null, false or 0.
     */
    public DesignContractBean() {
    }

    /**
     * Rebuilds a bean from a Parcel written by writeToParcel, taking each value in the order it
     * was written.
     */
    protected DesignContractBean(Parcel in) {
        this.DesignContractNo = in.readString();
        long tmpMakePriceDate = in.readLong();
        // -1 becomes null, and any other long becomes a Date holding that many epoch milliseconds.
        this.MakePriceDate = tmpMakePriceDate == -1 ? null : new Date(tmpMakePriceDate);
        this.DecorateType = in.readString();
        // Any nonzero byte counts as true, so 1 written for true reads back as true.
        this.IsFreeDesign = in.readByte() != 0;
        this.IsForward = in.readByte() != 0;
        this.EarnestPrice = in.readFloat();
        this.EarnestAmount = in.readFloat();
        this.DesignChargePrice = in.readFloat();
        this.DesignCharge = in.readFloat();
        long tmpContractDate = in.readLong();
        this.ContractDate = tmpContractDate == -1 ? null : new Date(tmpContractDate);
        long tmpPlanMeasureDate = in.readLong();
        this.PlanMeasureDate = tmpPlanMeasureDate == -1 ? null : new Date(tmpPlanMeasureDate);
        long tmpPlanSignDate = in.readLong();
        this.PlanSignDate = tmpPlanSignDate == -1 ? null : new Date(tmpPlanSignDate);
        this.Activityis = in.readString();
        this.SpecialItem = in.readString();
        this.Remark = in.readString();
        this.FileRefererId = in.readString();
    }

    /**
     * Lets Parcel and Bundle code recreate instances. createFromParcel hands off to the protected
     * constructor, and newArray returns an array of the given size filled with nulls.
     */
    public static final Creator<DesignContractBean> CREATOR = new Creator<DesignContractBean>() {
        @Override
        public DesignContractBean createFromParcel(Parcel source) {
            return new DesignContractBean(source);
        }

        @Override
        public DesignContractBean[] newArray(int size) {
            return new DesignContractBean[size];
        }
    };
}
