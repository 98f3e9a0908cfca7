/*
 * Holds a construction contract summary: a contract number, descriptive and remark strings, seven
 * dates, the contract amount and the attached contract files. The dates cover signing and the
 * expected, real and planned start and finish. It moves between Android components through a
 * Parcel, where writeToParcel and the Parcel constructor share one order: five strings, seven
 * dates as longs, one double, then the file list. The file list is written by
 * ConstructionContractFile's own parcel code, so that class's order matters here too, and null
 * dates are carried as -1.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * One field shares the class's name, ConstructionInfo; inside this class, that simple name in an
 * expression means the String field, not the type.
 */
public class ConstructionInfo implements Parcelable {

    /**
     * 合同编号
     **/
    private String ConstructionContractNo;
    /**
     * 施工描述
     **/
    private String ConstructionInfo;
    /**
     * 合同工期
     **/
    private String ContractDuration;
    /**
     * 合同特殊条款说明
     **/
    private String ContractSpecialItem;
    /**
     * 备注说明
     **/
    private String ContractRemark;
    /**
     * 预计开始时间
     **/
    private Date ExpectedBeginProjectDate;
    /**
     * 预计完工时间
     **/
    private Date ExpectedFinishProjectDate;
    /**
     * 实际开工时间
     **/
    private Date RealBeginProjectDate;
    /**
     * 实际施工完成时间
     **/
    private Date RealFinishProjectDate;
    /**
     * 签合同时间
     **/
    private Date SignConstructionContractDate;
    /**
     * 计划完工时间
     **/
    private Date PlanFinishDate;
    /**
     * 计划开工时间
     **/
    private Date PlanStartDate;
    /**
     * 合同金额
     **/
    private double ContractMoney;
    /**
     * 文件系列
     **/
    private List<ConstructionContractFile> ConstructionContractFiles;

	/**
	 * Leaves every string, date and the file list null, and ContractMoney at 0.0, until the
	 * setters fill them.
	 */
	public ConstructionInfo() {
    }

    /**
     * Each read takes the next slot in the Parcel, so its position, not its name, decides which
     * field it fills; swapping two date reads here would swap those two dates without any error.
     */
    protected ConstructionInfo(Parcel in) {
        this.ConstructionContractNo = in.readString();
        this.ConstructionInfo = in.readString();
        this.ContractDuration = in.readString();
        this.ContractSpecialItem = in.readString();
        this.ContractRemark = in.readString();
        // Each date goes through a temporary long: -1 maps back to null, and any other value, such
        // as 86400000, becomes new Date(86400000).
        long tmpExpectedBeginProjectDate = in.readLong();
        this.ExpectedBeginProjectDate = tmpExpectedBeginProjectDate == -1 ? null : new Date(tmpExpectedBeginProjectDate);
        long tmpExpectedFinishProjectDate = in.readLong();
        this.ExpectedFinishProjectDate = tmpExpectedFinishProjectDate == -1 ? null : new Date(tmpExpectedFinishProjectDate);
        long tmpRealBeginProjectDate = in.readLong();
        this.RealBeginProjectDate = tmpRealBeginProjectDate == -1 ? null : new Date(tmpRealBeginProjectDate);
        long tmpRealFinishProjectDate = in.readLong();
        this.RealFinishProjectDate = tmpRealFinishProjectDate == -1 ? null : new Date(tmpRealFinishProjectDate);
        long tmpSignConstructionContractDate = in.readLong();
        this.SignConstructionContractDate = tmpSignConstructionContractDate == -1 ? null : new Date(tmpSignConstructionContractDate);
        long tmpPlanFinishDate = in.readLong();
        this.PlanFinishDate = tmpPlanFinishDate == -1 ? null : new Date(tmpPlanFinishDate);
        long tmpPlanStartDate = in.readLong();
        this.PlanStartDate = tmpPlanStartDate == -1 ? null : new Date(tmpPlanStartDate);
        // The amount was written with writeDouble, so it must be read with readDouble at exactly
        // this slot, between the last date and the file list.
        this.ContractMoney = in.readDouble();
        // Each entry is rebuilt through ConstructionContractFile.CREATOR, which reads only the
        // fields that class writes.
        this.ConstructionContractFiles = in.createTypedArrayList(ConstructionContractFile.CREATOR);
    }

    /**
     * Parcel calls createFromParcel to rebuild one instance and newArray to allocate a typed array
     * of nulls.
     */
    public static final Creator<ConstructionInfo> CREATOR = new Creator<ConstructionInfo>() {
        @Override
        public ConstructionInfo createFromParcel(Parcel in) {
            return new ConstructionInfo(in);
        }

        @Override
        public ConstructionInfo[] newArray(int size) {
            return new ConstructionInfo[size];
        }
    };

    public Date getPlanFinishDate() {
        return PlanFinishDate;
    }

    public void setPlanFinishDate(Date planFinishDate) {
        PlanFinishDate = planFinishDate;
    }

    public Date getPlanStartDate() {
        return PlanStartDate;
    }

    public void setPlanStartDate(Date planStartDate) {
        PlanStartDate = planStartDate;
    }

    public String getConstructionContractNo() {
        return ConstructionContractNo;
    }

    public void setConstructionContractNo(String constructionContractNo) {
        ConstructionContractNo = constructionContractNo;
    }

    public String getConstructionInfo() {
        return ConstructionInfo;
    }

    public void setConstructionInfo(String constructionInfo) {
        ConstructionInfo = constructionInfo;
    }

    public String getContractDuration() {
        return ContractDuration;
    }

    public void setContractDuration(String contractDuration) {
        ContractDuration = contractDuration;
    }

    public String getContractSpecialItem() {
        return ContractSpecialItem;
    }

    public void setContractSpecialItem(String contractSpecialItem) {
        ContractSpecialItem = contractSpecialItem;
    }

    public String getContractRemark() {
        return ContractRemark;
    }

    public void setContractRemark(String contractRemark) {
        ContractRemark = contractRemark;
    }

    public Date getExpectedBeginProjectDate() {
        return ExpectedBeginProjectDate;
    }

    public void setExpectedBeginProjectDate(Date expectedBeginProjectDate) {
        ExpectedBeginProjectDate = expectedBeginProjectDate;
    }

    public Date getExpectedFinishProjectDate() {
        return ExpectedFinishProjectDate;
    }

    public void setExpectedFinishProjectDate(Date expectedFinishProjectDate) {
        ExpectedFinishProjectDate = expectedFinishProjectDate;
    }

    public Date getRealBeginProjectDate() {
        return RealBeginProjectDate;
    }

    public void setRealBeginProjectDate(Date realBeginProjectDate) {
        RealBeginProjectDate = realBeginProjectDate;
    }

    public Date getRealFinishProjectDate() {
        return RealFinishProjectDate;
    }

    public void setRealFinishProjectDate(Date realFinishProjectDate) {
        RealFinishProjectDate = realFinishProjectDate;
    }

    public Date getSignConstructionContractDate() {
        return SignConstructionContractDate;
    }

    public void setSignConstructionContractDate(Date signConstructionContractDate) {
        SignConstructionContractDate = signConstructionContractDate;
    }

    public double getContractMoney() {
        return ContractMoney;
    }

    public void setContractMoney(double contractMoney) {
        ContractMoney = contractMoney;
    }

    /**
     * Returns the held list itself, so a caller's changes also change this object.
     */
    public List<ConstructionContractFile> getConstructionContractFiles() {
        return ConstructionContractFiles;
    }

    /**
     * Stores the given reference as is, without a copy.
     */
    public void setConstructionContractFiles(List<ConstructionContractFile> constructionContractFiles) {
        ConstructionContractFiles = constructionContractFiles;
    }

    /**
     * Returning 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * For example, a null RealFinishProjectDate is written as -1, and a PlanStartDate of new
     * Date(86400000) is written as 86400000.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ConstructionContractNo);
        dest.writeString(this.ConstructionInfo);
        dest.writeString(this.ContractDuration);
        dest.writeString(this.ContractSpecialItem);
        dest.writeString(this.ContractRemark);
        dest.writeLong(this.ExpectedBeginProjectDate != null ? this.ExpectedBeginProjectDate.getTime() : -1);
        dest.writeLong(this.ExpectedFinishProjectDate != null ? this.ExpectedFinishProjectDate.getTime() : -1);
        dest.writeLong(this.RealBeginProjectDate != null ? this.RealBeginProjectDate.getTime() : -1);
        dest.writeLong(this.RealFinishProjectDate != null ? this.RealFinishProjectDate.getTime() : -1);
        dest.writeLong(this.SignConstructionContractDate != null ? this.SignConstructionContractDate.getTime() : -1);
        dest.writeLong(this.PlanFinishDate != null ? this.PlanFinishDate.getTime() : -1);
        dest.writeLong(this.PlanStartDate != null ? this.PlanStartDate.getTime() : -1);
        dest.writeDouble(this.ContractMoney);
        // writeTypedList hands each entry to ConstructionContractFile.writeToParcel, which writes
        // one int and five strings per file.
        dest.writeTypedList(this.ConstructionContractFiles);
    }
}
