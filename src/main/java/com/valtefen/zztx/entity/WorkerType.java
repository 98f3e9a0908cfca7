/*
 * Describes one worker type entry for a customer: the type, a plan id and name, a need date, a
 * float WorkDay, a Status, an applied flag, an apply date and a distributed-worker count.
 * Instances travel inside WorkerDistributesData's typed list. writeToParcel and the Parcel
 * constructor use their own fixed order, which is not the order in which the fields are declared.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class WorkerType implements Parcelable {
    private long IntentCustomerId;
    /**
     * A field may share its class's name in Java. Inside this class, this.WorkerType is the String
     * field, while WorkerType.CREATOR used from other classes refers to the class.
     */
    private String WorkerType;

    public long getPlanId() {
        return PlanId;
    }

    public void setPlanId(long planId) {
        PlanId = planId;
    }

    private long PlanId;

    public String getPlanName() {
        return PlanName;
    }

    public void setPlanName(String planName) {
        PlanName = planName;
    }

    private String PlanName;

    public Date getNeedDate() {
        return NeedDate;
    }

    public void setNeedDate(Date needDate) {
        NeedDate = needDate;
    }

    private Date NeedDate;

    public float getWorkDay() {
        return WorkDay;
    }

    public void setWorkDay(float workDay) {
        WorkDay = workDay;
    }

    private float WorkDay;

    private int Status;
    /**
     * Exposed as isApplyed and setApplyed. In the Parcel it is stored as a byte, 1 for true and 0
     * for false.
     */
    private boolean IsApplyed;

    public Date getApplyCreateDate() {
        return ApplyCreateDate;
    }

    public void setApplyCreateDate(Date applyCreateDate) {
        ApplyCreateDate = applyCreateDate;
    }

    private Date ApplyCreateDate;

    private int DistibutedWorkerCount;

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public String getWorkerType() {
        return WorkerType;
    }

    public void setWorkerType(String workerType) {
        WorkerType = workerType;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public boolean isApplyed() {
        return IsApplyed;
    }

    public void setApplyed(boolean applyed) {
        IsApplyed = applyed;
    }

    public int getDistibutedWorkerCount() {
        return DistibutedWorkerCount;
    }

    public void setDistibutedWorkerCount(int distibutedWorkerCount) {
        DistibutedWorkerCount = distibutedWorkerCount;
    }

    public WorkerType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.IntentCustomerId);
        dest.writeString(this.WorkerType);
        dest.writeInt(this.Status);
        // The reader turns the byte back with readByte() != 0, so any nonzero byte reads as true.
        dest.writeByte(this.IsApplyed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.DistibutedWorkerCount);
        // Dates are written as epoch milliseconds, with -1 for null. ApplyCreateDate goes before
        // NeedDate and must be read in that same order.
        dest.writeLong(this.ApplyCreateDate != null ? this.ApplyCreateDate.getTime() : -1);
        dest.writeLong(this.NeedDate != null ? this.NeedDate.getTime() : -1);
        dest.writeFloat(this.WorkDay);
        dest.writeLong(this.PlanId);
        dest.writeString(this.PlanName);
    }

    /**
     * Mirrors writeToParcel exactly: id, type, status, flag, count, both dates, WorkDay, PlanId,
     * then PlanName. A field inserted on one side only would misread every value after it.
     */
    protected WorkerType(Parcel in) {
        this.IntentCustomerId = in.readLong();
        this.WorkerType = in.readString();
        this.Status = in.readInt();
        this.IsApplyed = in.readByte() != 0;
        this.DistibutedWorkerCount = in.readInt();
        long tmpApplyCreateDate = in.readLong();
        this.ApplyCreateDate = tmpApplyCreateDate == -1 ? null : new Date(tmpApplyCreateDate);
        long tmpNeedDate = in.readLong();
        this.NeedDate = tmpNeedDate == -1 ? null : new Date(tmpNeedDate);
        // WorkDay is a float here, read with readFloat to match writeFloat, while
        // WorkerRecordDetail keeps its WorkDay as a double.
        this.WorkDay = in.readFloat();
        this.PlanId = in.readLong();
        this.PlanName = in.readString();
    }

    public static final Creator<WorkerType> CREATOR = new Creator<WorkerType>() {
        @Override
        public WorkerType createFromParcel(Parcel source) {
            return new WorkerType(source);
        }

        @Override
        public WorkerType[] newArray(int size) {
            return new WorkerType[size];
        }
    };
}
