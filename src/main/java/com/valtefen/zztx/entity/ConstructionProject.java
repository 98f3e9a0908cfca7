/*
 * Holds a construction project summary and its ConstructionProjectDetail rows, and moves them
 * between Android components through Parcel. The Parcel constructor and writeToParcel handle the
 * same fields in the same order, and CREATOR lets the framework rebuild single objects and arrays.
 * Its field types differ in places from ConstructionPlan's, so values copied across need
 * conversion.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class ConstructionProject implements Parcelable {
    private long ConstructionId;//工程Id
    private long IntentCustomerId;//	客户Id
    /**
     * A long day count here, unlike the int in ConstructionPlan.
     */
    private long ExtensionDate;//		顺延天数
    /**
     * Kept as a String, whereas ConstructionPlan holds its template id as a long.
     */
    private String ConstructionTemplateId;//		工程模板编号
    private String ConstructionName;//		工程名称
    private String ConstructionCode;//		工程编号
    private String CustomerNo;//		客户编号
    private String CustomerName;//	客户名称
    private String RowVersion;//		行版本
    private String State;//		工作流状态标识
    private boolean IsCanOperate;
    private boolean IsExtend;// 是否可以顺延
    private boolean __IsCheck;
    private int Period;//工期
    private float ContractPeriod;//合同工期
    private int __State;//数据状态

    private Date PlanStartDate; //计划开工日期
    private Date PlanFinishDate; //计划完工日期
    private ArrayList<ConstructionProjectDetail> FormConstructionPlanList;

    /**
     * Reads follow writeToParcel field for field: three longs, seven strings, three flag bytes, an
     * int, a float, an int, then the detail list.
     */
    protected ConstructionProject(Parcel in) {
        ConstructionId = in.readLong();
        IntentCustomerId = in.readLong();
        ExtensionDate = in.readLong();
        ConstructionTemplateId = in.readString();
        ConstructionName = in.readString();
        ConstructionCode = in.readString();
        CustomerNo = in.readString();
        CustomerName = in.readString();
        RowVersion = in.readString();
        State = in.readString();
        // Any non-zero byte reads as true; writeToParcel only emits 0 or 1.
        IsCanOperate = in.readByte() != 0;
        IsExtend = in.readByte() != 0;
        __IsCheck = in.readByte() != 0;
        Period = in.readInt();
        ContractPeriod = in.readFloat();
        __State = in.readInt();
        // Rebuilt through ConstructionProjectDetail.CREATOR; a list written as null comes back
        // null rather than empty.
        FormConstructionPlanList = in.createTypedArrayList(ConstructionProjectDetail.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order, or a type such as writeLong to writeInt, without the same change in
        // the constructor makes every later read take the wrong bytes.
        dest.writeLong(ConstructionId);
        dest.writeLong(IntentCustomerId);
        dest.writeLong(ExtensionDate);
        dest.writeString(ConstructionTemplateId);
        dest.writeString(ConstructionName);
        dest.writeString(ConstructionCode);
        dest.writeString(CustomerNo);
        dest.writeString(CustomerName);
        dest.writeString(RowVersion);
        dest.writeString(State);
        // Booleans go out as single bytes, 1 for true and 0 for false.
        dest.writeByte((byte) (IsCanOperate ? 1 : 0));
        dest.writeByte((byte) (IsExtend ? 1 : 0));
        dest.writeByte((byte) (__IsCheck ? 1 : 0));
        dest.writeInt(Period);
        dest.writeFloat(ContractPeriod);
        dest.writeInt(__State);
        dest.writeTypedList(FormConstructionPlanList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this static field by name to unparcel projects, including arrays through
     * newArray.
     */
    public static final Creator<ConstructionProject> CREATOR = new Creator<ConstructionProject>() {
        @Override
        public ConstructionProject createFromParcel(Parcel in) {
            return new ConstructionProject(in);
        }

        @Override
        public ConstructionProject[] newArray(int size) {
            return new ConstructionProject[size];
        }
    };

    public long getConstructionId() {
        return ConstructionId;
    }

    public void setConstructionId(long constructionId) {
        ConstructionId = constructionId;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public long getExtensionDate() {
        return ExtensionDate;
    }

    public void setExtensionDate(long extensionDate) {
        ExtensionDate = extensionDate;
    }

    public String getConstructionTemplateId() {
        return ConstructionTemplateId;
    }

    public void setConstructionTemplateId(String constructionTemplateId) {
        ConstructionTemplateId = constructionTemplateId;
    }

    public String getConstructionName() {
        return ConstructionName;
    }

    public void setConstructionName(String constructionName) {
        ConstructionName = constructionName;
    }

    public String getConstructionCode() {
        return ConstructionCode;
    }

    public void setConstructionCode(String constructionCode) {
        ConstructionCode = constructionCode;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getRowVersion() {
        return RowVersion;
    }

    public void setRowVersion(String rowVersion) {
        RowVersion = rowVersion;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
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

    public int get__State() {
        return __State;
    }

    public void set__State(int __State) {
        this.__State = __State;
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

    /**
     * Returns the stored list itself, so changes a caller makes to it change this project.
     */
    public ArrayList<ConstructionProjectDetail> getFormConstructionPlanList() {
        return FormConstructionPlanList;
    }

    public void setFormConstructionPlanList(ArrayList<ConstructionProjectDetail> formConstructionPlanList) {
        FormConstructionPlanList = formConstructionPlanList;
    }
}
