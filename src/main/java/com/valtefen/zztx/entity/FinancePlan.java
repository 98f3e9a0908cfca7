/*
 * Holds a plan record: creator and editor details, organisation, content text, three plan dates,
 * template ids, reminder settings and a status. It moves between Android components in a Parcel.
 * The getters and setters only store and return values, with no checks. The three Date fields are
 * parcelled as epoch milliseconds with -1 meaning null, while CreateDate and EditDate are plain
 * strings and are parcelled as text. writeToParcel and the Parcel constructor walk all twenty-one
 * fields in declaration order, and CREATOR uses that constructor to rebuild instances.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class FinancePlan implements Parcelable {
    private int AdvanceRemiandDay;
    /**
     * CreateDate and EditDate are strings, unlike the three Plan dates; whatever text is set is
     * parcelled unchanged.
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
     * The three Date fields may be null. This class does not check any order between start, finish
     * and plan date.
     */
    private Date PlanDate;
    private Date PlanFinishDate;
    private Date PlanStartDate;
    private long PlanTemplateId;
    private long RemaindTemplateId;
    private String RemaindTemplateName;
    /**
     * Single strings; this class neither splits nor validates whatever they hold.
     */
    private String RemindPostIds;
    private String RemindPostNames;
    private int Status;

    public int getAdvanceRemiandDay() {
        return AdvanceRemiandDay;
    }

    public void setAdvanceRemiandDay(int value) {
        this.AdvanceRemiandDay = value;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String value) {
        this.CreateDate = value;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String value) {
        this.CreateUser = value;
    }

    public long getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(long value) {
        this.CreateUserId = value;
    }

    public String getEditDate() {
        return EditDate;
    }

    public void setEditDate(String value) {
        this.EditDate = value;
    }

    public String getEditUser() {
        return EditUser;
    }

    public void setEditUser(String value) {
        this.EditUser = value;
    }

    public long getEditUserId() {
        return EditUserId;
    }

    public void setEditUserId(long value) {
        this.EditUserId = value;
    }

    public long getId() {
        return Id;
    }

    public void setId(long value) {
        this.Id = value;
    }

    public int getOffSet() {
        return OffSet;
    }

    public void setOffSet(int value) {
        this.OffSet = value;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgCode(String value) {
        this.OrgCode = value;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String value) {
        this.OrgName = value;
    }

    public String getPlanContent() {
        return PlanContent;
    }

    public void setPlanContent(String value) {
        this.PlanContent = value;
    }

    public Date getPlanDate() {
        return PlanDate;
    }

    public void setPlanDate(Date value) {
        this.PlanDate = value;
    }

    public Date getPlanFinishDate() {
        return PlanFinishDate;
    }

    public void setPlanFinishDate(Date value) {
        this.PlanFinishDate = value;
    }

    public Date getPlanStartDate() {
        return PlanStartDate;
    }

    public void setPlanStartDate(Date value) {
        this.PlanStartDate = value;
    }

    public long getPlanTemplateId() {
        return PlanTemplateId;
    }

    public void setPlanTemplateId(long value) {
        this.PlanTemplateId = value;
    }

    public long getRemaindTemplateId() {
        return RemaindTemplateId;
    }

    public void setRemaindTemplateId(long value) {
        this.RemaindTemplateId = value;
    }

    public String getRemaindTemplateName() {
        return RemaindTemplateName;
    }

    public void setRemaindTemplateName(String value) {
        this.RemaindTemplateName = value;
    }

    public String getRemindPostIds() {
        return RemindPostIds;
    }

    public void setRemindPostIds(String value) {
        this.RemindPostIds = value;
    }

    public String getRemindPostNames() {
        return RemindPostNames;
    }

    public void setRemindPostNames(String value) {
        this.RemindPostNames = value;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int value) {
        this.Status = value;
    }

    /**
     * Leaves numeric fields at 0 and all strings and dates at null; a parcel of such an object
     * writes -1 for each of the three dates.
     */
    public FinancePlan() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel layout follows field declaration order exactly. Moving a field here without
        // the same move in the constructor misreads every later field, because ints, longs and
        // strings are read by position, not by name.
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
        // Each Date is written as getTime(), or -1 when null. For example, a PlanDate of new
        // Date(86400000L) is written as 86400000 and read back as an equal Date, while a null
        // PlanDate becomes -1 and returns as null.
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
     * Reads the twenty-one values in write order. Adding a field means inserting its read and its
     * write at the same position on both sides.
     */
    protected FinancePlan(Parcel in) {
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
        // A -1 read here becomes null, and any other value, including 0, becomes a Date that many
        // milliseconds from the epoch. Because -1 is reserved, a Date whose time is exactly -1 is
        // restored as null.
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
     * Lets the platform rebuild a FinancePlan from a Parcel through the protected constructor;
     * newArray returns an array of null slots.
     */
    public static final Creator<FinancePlan> CREATOR = new Creator<FinancePlan>() {
        @Override
        public FinancePlan createFromParcel(Parcel source) {
            return new FinancePlan(source);
        }

        @Override
        public FinancePlan[] newArray(int size) {
            return new FinancePlan[size];
        }
    };
}
