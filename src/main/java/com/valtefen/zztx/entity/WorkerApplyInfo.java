/*
 * Holds four text values (ApplyDate, ApplyUser, WorkDay and Remark), all kept as Strings, and lets
 * them pass between Android components as a Parcel. writeToParcel and the Parcel constructor walk
 * the fields in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkerApplyInfo implements Parcelable {

    private String ApplyDate;

    public String getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(String applyDate) {
        ApplyDate = applyDate;
    }

    private String ApplyUser;

    public String getApplyUser() {
        return ApplyUser;
    }

    public void setApplyUser(String applyUser) {
        ApplyUser = applyUser;
    }

    private String WorkDay;

    public String getWorkDay() {
        return WorkDay;
    }

    public void setWorkDay(String workDay) {
        WorkDay = workDay;
    }

    private String Remark;

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The date and work day are written as raw Strings, so no conversion or null sentinel is
     * needed here, since writeString already carries null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ApplyDate);
        dest.writeString(this.ApplyUser);
        dest.writeString(this.WorkDay);
        dest.writeString(this.Remark);
    }

    public WorkerApplyInfo() {

    }

    /**
     * Must read in the write order above: ApplyDate, ApplyUser, WorkDay, then Remark.
     */
    protected WorkerApplyInfo(Parcel in) {
        this.ApplyDate = in.readString();
        this.ApplyUser = in.readString();
        this.WorkDay = in.readString();
        this.Remark = in.readString();
    }

    public static final Creator<WorkerApplyInfo> CREATOR = new Creator<WorkerApplyInfo>() {
        @Override
        public WorkerApplyInfo createFromParcel(Parcel source) {
            return new WorkerApplyInfo(source);
        }

        @Override
        public WorkerApplyInfo[] newArray(int size) {
            return new WorkerApplyInfo[size];
        }
    };
}
