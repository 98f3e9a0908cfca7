/*
 * Holds one report record that Gson parses from JSON and writes back, and that can be flattened
 * into a Parcel. The Id, UserId, UserName, DeptName, CreateDate and Status fields use
 * @Expose(serialize = false). Under a Gson that filters on Expose, they are filled from incoming
 * JSON but left out of outgoing JSON. The report class, report date, contents and remind fields
 * travel in both directions. writeToParcel and the protected Parcel constructor must visit all
 * thirteen fields in one shared order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;

public class WorkReport implements Parcelable {



    /**
     * serialize = false means an Expose-filtering Gson reads this from JSON but never writes it,
     * so a value set before sending does not appear in the produced JSON.
     */
    @Expose(serialize = false)
    private long Id;
    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }
    @Expose(serialize = false)
    private long UserId;

    public long getUserId() {
        return UserId;
    }

    public void setUserId(long userId) {
        UserId = userId;
    }
    @Expose(serialize = false)
    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }
    @Expose(serialize = false)
    private String DeptName;

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }
    @Expose(serialize = false)
    private Date CreateDate;

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }
    @Expose
    private int ReportClass;

    public int getReportClass() {
        return ReportClass;
    }

    public void setReportClass(int reportClass) {
        ReportClass = reportClass;
    }
    @Expose
    private Date ReportDate;

    public Date getReportDate() {
        return ReportDate;
    }

    public void setReportDate(Date reportDate) {
        ReportDate = reportDate;
    }
    @Expose
    private String Customers;

    public String getCustomers() {
        return Customers;
    }

    public void setCustomers(String customers) {
        Customers = customers;
    }
    @Expose
    private String SummaryContent;

    public String getSummaryContent() {
        return SummaryContent;
    }

    public void setSummaryContent(String summaryContent) {
        SummaryContent = summaryContent;
    }
    @Expose
    private String PlanContent;

    public String getPlanContent() {
        return PlanContent;
    }

    public void setPlanContent(String planContent) {
        PlanContent = planContent;
    }
    @Expose
    private String RemindUserIds;

    public String getRemindUserIds() {
        return RemindUserIds;
    }

    public void setRemindUserIds(String remindUserIds) {
        RemindUserIds = remindUserIds;
    }
    @Expose
    private String RemindUserNames;

    public String getRemindUserNames() {
        return RemindUserNames;
    }

    public void setRemindUserNames(String remindUserNames) {
        RemindUserNames = remindUserNames;
    }
    /**
     * Like the identity fields above, Status is only filled from JSON and never written to it.
     */
    @Expose(serialize = false)
    private int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public WorkReport() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.Id);
        dest.writeLong(this.UserId);
        dest.writeString(this.UserName);
        dest.writeString(this.DeptName);
        // A Date is written as its epoch milliseconds, with -1 standing for null. For example, a
        // CreateDate of 1000 ms writes 1000 and reads back as new Date(1000).
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.ReportClass);
        dest.writeLong(this.ReportDate != null ? this.ReportDate.getTime() : -1);
        dest.writeString(this.Customers);
        dest.writeString(this.SummaryContent);
        dest.writeString(this.PlanContent);
        dest.writeString(this.RemindUserIds);
        dest.writeString(this.RemindUserNames);
        dest.writeInt(this.Status);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A new field must go at the same
     * position on both sides, or every later value shifts into the wrong field.
     */
    protected WorkReport(Parcel in) {
        this.Id = in.readLong();
        this.UserId = in.readLong();
        this.UserName = in.readString();
        this.DeptName = in.readString();
        long tmpCreateDate = in.readLong();
        // Turns -1 back into null, undoing the sentinel that writeToParcel wrote for a missing
        // date.
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.ReportClass = in.readInt();
        long tmpReportDate = in.readLong();
        this.ReportDate = tmpReportDate == -1 ? null : new Date(tmpReportDate);
        this.Customers = in.readString();
        this.SummaryContent = in.readString();
        this.PlanContent = in.readString();
        this.RemindUserIds = in.readString();
        this.RemindUserNames = in.readString();
        this.Status = in.readInt();
    }

    public static final Creator<WorkReport> CREATOR = new Creator<WorkReport>() {
        @Override
        public WorkReport createFromParcel(Parcel source) {
            return new WorkReport(source);
        }

        @Override
        public WorkReport[] newArray(int size) {
            return new WorkReport[size];
        }
    };
}
