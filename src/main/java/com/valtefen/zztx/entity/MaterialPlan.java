/*
 * Carries a plan record made of ids, strings, ints and three java.util.Date values, and implements
 * Parcelable so it can be passed between Android components. writeToParcel writes the fields in
 * one fixed sequence, and the protected Parcel constructor reads them back in exactly that
 * sequence. The two sequences must change together, or every later field is read from the wrong
 * bytes. Dates are flattened to epoch milliseconds, with -1 standing for a null Date.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Class:  MaterialPlan
 */
public class MaterialPlan implements Parcelable {
    private int AdvanceRemiandDay;

    /**
     * The create and edit timestamps are plain strings, unlike the three plan dates, so they are
     * parcelled with writeString and keep whatever text format they arrived in.
     */
    private String CreateDate;

    private String CreateUser;

    private long CreateUserId;

    private String EditDate;

    private String EditUser;

    private long EditUserId;

    private long Id;

    private int OffSet;

    private String OrgCode;

    private String OrgName;

    private String PlanContent;

    /**
     * PlanDate, PlanFinishDate and PlanStartDate are the only Date fields, and they are parcelled
     * as long milliseconds rather than as objects.
     */
    private Date PlanDate;

    private Date PlanFinishDate;

    private Date PlanStartDate;

    private long PlanTemplateId;

    private long RemaindTemplateId;

    private String RemaindTemplateName;

    private String RemindPostIds;

    private String RemindPostNames;

    private int Status;

    /**
     * Leaves every object field null and every number at zero; callers fill the instance through
     * the setters.
     */
    public MaterialPlan(){}

    public int getAdvanceRemiandDay() {
        return AdvanceRemiandDay;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public long getCreateUserId() {
        return CreateUserId;
    }

    public String getEditDate() {
        return EditDate;
    }

    public String getEditUser() {
        return EditUser;
    }

    public long getEditUserId() {
        return EditUserId;
    }

    public long getId() {
        return Id;
    }

    public int getOffSet() {
        return OffSet;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public String getOrgName() {
        return OrgName;
    }

    public String getPlanContent() {
        return PlanContent;
    }

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this plan.
     */
    public Date getPlanDate() {
        return PlanDate;
    }

    public Date getPlanFinishDate() {
        return PlanFinishDate;
    }

    public Date getPlanStartDate() {
        return PlanStartDate;
    }

    public long getPlanTemplateId() {
        return PlanTemplateId;
    }

    public long getRemaindTemplateId() {
        return RemaindTemplateId;
    }

    public String getRemaindTemplateName() {
        return RemaindTemplateName;
    }

    public String getRemindPostIds() {
        return RemindPostIds;
    }

    public String getRemindPostNames() {
        return RemindPostNames;
    }

    public int getStatus() {
        return Status;
    }

    public void setAdvanceRemiandDay(int advanceRemiandDay) {
        AdvanceRemiandDay = advanceRemiandDay;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public void setCreateUserId(long createUserId) {
        CreateUserId = createUserId;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public void setEditUser(String editUser) {
        EditUser = editUser;
    }

    public void setEditUserId(long editUserId) {
        EditUserId = editUserId;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setOffSet(int offSet) {
        OffSet = offSet;
    }

    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public void setPlanContent(String planContent) {
        PlanContent = planContent;
    }

    public void setPlanDate(Date planDate) {
        PlanDate = planDate;
    }

    public void setPlanFinishDate(Date planFinishDate) {
        PlanFinishDate = planFinishDate;
    }

    public void setPlanStartDate(Date planStartDate) {
        PlanStartDate = planStartDate;
    }

    public void setPlanTemplateId(long planTemplateId) {
        PlanTemplateId = planTemplateId;
    }

    public void setRemaindTemplateId(long remaindTemplateId) {
        RemaindTemplateId = remaindTemplateId;
    }

    public void setRemaindTemplateName(String remaindTemplateName) {
        RemaindTemplateName = remaindTemplateName;
    }

    public void setRemindPostIds(String remindPostIds) {
        RemindPostIds = remindPostIds;
    }

    public void setRemindPostNames(String remindPostNames) {
        RemindPostNames = remindPostNames;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes each field in declaration order. Strings may be null because writeString accepts
     * null, and the ints and longs are written as raw values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.AdvanceRemiandDay);
        dest.writeString(this.CreateDate);
        dest.writeString(this.CreateUser);
        dest.writeLong(this.CreateUserId);
        dest.writeString(this.EditDate);
        dest.writeString(this.EditUser);
        dest.writeLong(this.EditUserId);
        dest.writeLong(this.Id);
        dest.writeInt(this.OffSet);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeString(this.PlanContent);
        // A null Date is written as -1 and any other Date as getTime(). For example, a PlanDate
        // 1000 ms after the epoch is written as 1000, while null is written as -1 and turned back
        // into null on reading.
        dest.writeLong(this.PlanDate != null ? this.PlanDate.getTime() : -1);
        dest.writeLong(this.PlanFinishDate != null ? this.PlanFinishDate.getTime() : -1);
        dest.writeLong(this.PlanStartDate != null ? this.PlanStartDate.getTime() : -1);
        dest.writeLong(this.PlanTemplateId);
        dest.writeLong(this.RemaindTemplateId);
        dest.writeString(this.RemaindTemplateName);
        dest.writeString(this.RemindPostIds);
        dest.writeString(this.RemindPostNames);
        dest.writeInt(this.Status);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; any mismatch in type or position
     * shifts every following read.
     */
    protected MaterialPlan(Parcel in) {
        this.AdvanceRemiandDay = in.readInt();
        this.CreateDate = in.readString();
        this.CreateUser = in.readString();
        this.CreateUserId = in.readLong();
        this.EditDate = in.readString();
        this.EditUser = in.readString();
        this.EditUserId = in.readLong();
        this.Id = in.readLong();
        this.OffSet = in.readInt();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.PlanContent = in.readString();
        // A stored -1 comes back as null, so -1 is reserved as the null marker. Every other value
        // becomes a new Date with that millisecond time.
        long tmpPlanDate = in.readLong();
        this.PlanDate = tmpPlanDate == -1 ? null : new Date(tmpPlanDate);
        long tmpPlanFinishDate = in.readLong();
        this.PlanFinishDate = tmpPlanFinishDate == -1 ? null : new Date(tmpPlanFinishDate);
        long tmpPlanStartDate = in.readLong();
        this.PlanStartDate = tmpPlanStartDate == -1 ? null : new Date(tmpPlanStartDate);
        this.PlanTemplateId = in.readLong();
        this.RemaindTemplateId = in.readLong();
        this.RemaindTemplateName = in.readString();
        this.RemindPostIds = in.readString();
        this.RemindPostNames = in.readString();
        this.Status = in.readInt();
    }

    /**
     * Lets Parcel rebuild MaterialPlan objects and arrays; newArray only allocates, leaving each
     * slot null.
     */
    public static final Creator<MaterialPlan> CREATOR = new Creator<MaterialPlan>() {
        @Override
        public MaterialPlan createFromParcel(Parcel source) {
            return new MaterialPlan(source);
        }

        @Override
        public MaterialPlan[] newArray(int size) {
            return new MaterialPlan[size];
        }
    };
}
