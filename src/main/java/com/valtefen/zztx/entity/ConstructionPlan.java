/*
 * Holds one construction plan record (identity, customer, workflow state, planned and contracted
 * dates, durations and a list of ConstructionPlanDetail rows) and moves it between Android
 * components through Parcel. Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order. CREATOR is how the framework
 * rebuilds instances. equals and hashCode rest on ConstructionId alone, so two plans with the same
 * id match in hash-based collections even when their other fields differ. clone gives a shallow
 * copy that shares the detail list and Date objects with the source.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class ConstructionPlan implements Parcelable, Cloneable {
    private String ConstructionCode;//工程编号
    private long ConstructionId; //工程Id
    private String ConstructionName;
    private long ConstructionTemplateId;//施工模板Id:使用的模板Id
    private String ConstructionType;//工程类型
    private String CustomerName;
    private String CustomerNo;//客户编号
    /**
     * May be null; writeTypedList then writes a null marker, and createTypedArrayList gives null
     * back rather than an empty list.
     */
    private ArrayList<ConstructionPlanDetail> FormConstructionPlanList;
    private long IntentCustomerId; //客户Id
    private String Remark;

    /**
     * Travels through Parcel as one byte and plays no part in equals or hashCode.
     */
    private boolean __IsCheck; //本地添加数据
    private int __State; //数据状态
    private boolean IsCanOperate;
    private boolean IsExtend;
    private String State; //工作流状态标识
    private String RowVersion;

    private Date PlanStartDate; //计划开工日期
    private Date PlanFinishDate; //计划完工日期

    private int Period; //工期
    private float ContractPeriod; //合同工期

    /**
     * Held as an int here, while ConstructionPlanExtension keeps its day count as a float and
     * ConstructionProject as a long, so moving values between them needs an explicit conversion.
     */
    private int ExtensionDate; //工程顺延天数
    private boolean IsSkipHoliday;//是否跳过节假日
    private int Holiday;//节假日天数
    private Date ContractPlanBeginDate;//合同计划开工日期
    private Date ContractPlanEndDate;//合同计划完工日期
    /**
     * Leaves every field at its Java default: references null, numbers 0, flags false.
     */
    public ConstructionPlan() {

    }

    /**
     * Two ConstructionPlan instances compare equal when they have the same runtime class and the
     * same ConstructionId.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference matches before any cast is tried.
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // ConstructionPlan, even with the same id, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return ConstructionId == ((ConstructionPlan) obj).ConstructionId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, the same as
        // Long.hashCode. For example, id 5 gives 5, and id 4294967296 (high half 1, low half 0)
        // gives 1. Only ConstructionId feeds the hash, in line with equals, so changing the id of
        // a plan already stored in a HashSet or used as a HashMap key makes it unreachable there.
        return (int) (ConstructionId ^ (ConstructionId >>> 32));
    }

    @Override
    public ConstructionPlan clone() {
        // Object.clone copies field values only, so the copy shares FormConstructionPlanList and
        // every Date with this plan, and changes to a shared list or date show in both.
        try {
            return (ConstructionPlan) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here; the null return
            // after the catch only satisfies the compiler.
            e.printStackTrace();
        }
        return null;
    }

    public Date getContractPlanBeginDate() {
        return ContractPlanBeginDate;
    }

    public void setContractPlanBeginDate(Date contractPlanBeginDate) {
        ContractPlanBeginDate = contractPlanBeginDate;
    }

    public Date getContractPlanEndDate() {
        return ContractPlanEndDate;
    }

    public void setContractPlanEndDate(Date contractPlanEndDate) {
        ContractPlanEndDate = contractPlanEndDate;
    }

    public String getConstructionCode() {
        return ConstructionCode;
    }

    public void setConstructionCode(String constructionCode) {
        ConstructionCode = constructionCode;
    }

    public long getConstructionId() {
        return ConstructionId;
    }

    public void setConstructionId(long constructionId) {
        ConstructionId = constructionId;
    }

    public String getConstructionName() {
        return ConstructionName;
    }

    public void setConstructionName(String constructionName) {
        ConstructionName = constructionName;
    }

    public long getConstructionTemplateId() {
        return ConstructionTemplateId;
    }

    public void setConstructionTemplateId(long constructionTemplateId) {
        ConstructionTemplateId = constructionTemplateId;
    }

    public String getConstructionType() {
        return ConstructionType;
    }

    public void setConstructionType(String constructionType) {
        ConstructionType = constructionType;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it change this plan.
     */
    public ArrayList<ConstructionPlanDetail> getFormConstructionPlanList() {
        return FormConstructionPlanList;
    }

    public void setFormConstructionPlanList(ArrayList<ConstructionPlanDetail> formConstructionPlanList) {
        FormConstructionPlanList = formConstructionPlanList;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public boolean isCanOperate() {
        return IsCanOperate;
    }

    public void setCanOperate(boolean canOperate) {
        IsCanOperate = canOperate;
    }

    public boolean isExtend() {
        return IsExtend;
    }

    public void setExtend(boolean extend) {
        IsExtend = extend;
    }

    public boolean is__IsCheck() {
        return __IsCheck;
    }

    public void set__IsCheck(boolean __IsCheck) {
        this.__IsCheck = __IsCheck;
    }

    public int get__State() {
        return __State;
    }

    public void set__State(int __State) {
        this.__State = __State;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getRowVersion() {
        return RowVersion;
    }

    public void setRowVersion(String rowVersion) {
        RowVersion = rowVersion;
    }

    public Date getPlanStartDate() {
        return PlanStartDate;
    }

    public void setPlanStartDate(Date planStartDate) {
        PlanStartDate = planStartDate;
    }

    public Date getPlanFinishDate() {
        return PlanFinishDate;
    }

    public void setPlanFinishDate(Date planFinishDate) {
        PlanFinishDate = planFinishDate;
    }

    public int getPeriod() {
        return Period;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public float getContractPeriod() {
        return ContractPeriod;
    }

    public void setContractPeriod(float contractPeriod) {
        ContractPeriod = contractPeriod;
    }

    public int getExtensionDate() {
        return ExtensionDate;
    }

    public void setExtensionDate(int extensionDate) {
        ExtensionDate = extensionDate;
    }

    public boolean isSkipHoliday() {
        return IsSkipHoliday;
    }

    public void setSkipHoliday(boolean skipHoliday) {
        IsSkipHoliday = skipHoliday;
    }

    public int getHoliday() {
        return Holiday;
    }

    public void setHoliday(int holiday) {
        Holiday = holiday;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. Adding, removing or reordering a write without the
        // matching read in the Parcel constructor shifts every later value.
        dest.writeString(this.ConstructionCode);
        dest.writeLong(this.ConstructionId);
        dest.writeString(this.ConstructionName);
        dest.writeLong(this.ConstructionTemplateId);
        dest.writeString(this.ConstructionType);
        dest.writeString(this.CustomerName);
        dest.writeString(this.CustomerNo);
        dest.writeTypedList(this.FormConstructionPlanList);
        dest.writeLong(this.IntentCustomerId);
        dest.writeString(this.Remark);
        // Each boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.IsCanOperate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsExtend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.__State);
        dest.writeString(this.State);
        dest.writeString(this.RowVersion);
        // Each date is sent as epoch milliseconds, with -1 standing for null. A Date whose time is
        // exactly -1 ms would therefore come back as null.
        dest.writeLong(this.PlanStartDate != null ? this.PlanStartDate.getTime() : -1);
        dest.writeLong(this.PlanFinishDate != null ? this.PlanFinishDate.getTime() : -1);
        dest.writeInt(this.Period);
        dest.writeFloat(this.ContractPeriod);
        dest.writeInt(this.ExtensionDate);
        dest.writeByte(this.IsSkipHoliday ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Holiday);
        dest.writeLong(this.ContractPlanBeginDate != null ? this.ContractPlanBeginDate.getTime() : -1);
        dest.writeLong(this.ContractPlanEndDate != null ? this.ContractPlanEndDate.getTime() : -1);
    }

    /**
     * Reads mirror writeToParcel one for one, in the same order and with the same types.
     */
    protected ConstructionPlan(Parcel in) {
        this.ConstructionCode = in.readString();
        this.ConstructionId = in.readLong();
        this.ConstructionName = in.readString();
        this.ConstructionTemplateId = in.readLong();
        this.ConstructionType = in.readString();
        this.CustomerName = in.readString();
        this.CustomerNo = in.readString();
        // Each row is rebuilt through ConstructionPlanDetail.CREATOR.
        this.FormConstructionPlanList = in.createTypedArrayList(ConstructionPlanDetail.CREATOR);
        this.IntentCustomerId = in.readLong();
        this.Remark = in.readString();
        this.IsCanOperate = in.readByte() != 0;
        this.IsExtend = in.readByte() != 0;
        this.__IsCheck = in.readByte() != 0;
        this.__State = in.readInt();
        this.State = in.readString();
        this.RowVersion = in.readString();
        // A stored 1000 becomes new Date(1000), while -1 becomes null.
        long tmpPlanStartDate = in.readLong();
        this.PlanStartDate = tmpPlanStartDate == -1 ? null : new Date(tmpPlanStartDate);
        long tmpPlanFinishDate = in.readLong();
        this.PlanFinishDate = tmpPlanFinishDate == -1 ? null : new Date(tmpPlanFinishDate);
        this.Period = in.readInt();
        this.ContractPeriod = in.readFloat();
        this.ExtensionDate = in.readInt();
        this.IsSkipHoliday = in.readByte() != 0;
        this.Holiday = in.readInt();
        long tmpContractPlanBeginDate = in.readLong();
        this.ContractPlanBeginDate = tmpContractPlanBeginDate == -1 ? null : new Date(tmpContractPlanBeginDate);
        long tmpContractPlanEndDate = in.readLong();
        this.ContractPlanEndDate = tmpContractPlanEndDate == -1 ? null : new Date(tmpContractPlanEndDate);
    }

    /**
     * Android looks up this static field by name to rebuild plans from a Parcel, and calls
     * newArray for typed arrays.
     */
    public static final Creator<ConstructionPlan> CREATOR = new Creator<ConstructionPlan>() {
        @Override
        public ConstructionPlan createFromParcel(Parcel source) {
            return new ConstructionPlan(source);
        }

        @Override
        public ConstructionPlan[] newArray(int size) {
            return new ConstructionPlan[size];
        }
    };
}
