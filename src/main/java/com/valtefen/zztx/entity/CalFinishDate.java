/*
 * Describes a plan node with an id, a start date, an offset, a period and a list of follow-on
 * plans of the same type, so instances can form a tree. The @Expose marks tell Gson, when it is
 * set to honour only exposed fields, to include all five fields in both directions. writeToParcel
 * flattens the tree recursively, and the Parcel constructor rebuilds it in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;
import java.util.List;

public class CalFinishDate implements Parcelable {
    /**
     * 计划ID
     */
    @Expose
    private long PlanId;
    /**
     * 计划开始时间
     */
    @Expose
    private Date PlanBeginDate;
    /**
     * 相对偏移量  也就是间隔
     */
    @Expose
    private int RelativelySkewValue;
    /**
     * 周期
     */

    @Expose
    private int Period;
    /**
     * 后续计划
     */

    @Expose
    private List<CalFinishDate> NextPlans;

    /**
     * Leaves NextPlans null; use the five-argument constructor or setNextPlans to attach follow-on
     * plans.
     */
    public CalFinishDate(long planId, Date planBeginDate, int relativelySkewValue, int period) {
        PlanId = planId;
        PlanBeginDate = planBeginDate;
        RelativelySkewValue = relativelySkewValue;
        Period = period;
    }

    public CalFinishDate(long planId, Date planBeginDate, int relativelySkewValue, int period, List<CalFinishDate> nextPlans) {
        PlanId = planId;
        PlanBeginDate = planBeginDate;
        RelativelySkewValue = relativelySkewValue;
        Period = period;
        NextPlans = nextPlans;
    }

    public long getPlanId() {
        return PlanId;
    }

    public void setPlanId(long planId) {
        PlanId = planId;
    }

    public Date getPlanBeginDate() {
        return PlanBeginDate;
    }

    public void setPlanBeginDate(Date planBeginDate) {
        PlanBeginDate = planBeginDate;
    }

    public int getRelativelySkewValue() {
        return RelativelySkewValue;
    }

    public void setRelativelySkewValue(int relativelySkewValue) {
        RelativelySkewValue = relativelySkewValue;
    }

    public int getPeriod() {
        return Period;
    }

    public void setPeriod(int period) {
        Period = period;
    }

    public List<CalFinishDate> getNextPlans() {
        return NextPlans;
    }

    public void setNextPlans(List<CalFinishDate> nextPlans) {
        NextPlans = nextPlans;
    }

    public CalFinishDate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.PlanId);
        // A Parcel has no Date type, so the date travels as epoch milliseconds, with -1 marking a
        // null date; the reader maps -1 back to null.
        dest.writeLong(this.PlanBeginDate != null ? this.PlanBeginDate.getTime() : -1);
        dest.writeInt(this.RelativelySkewValue);
        dest.writeInt(this.Period);
        // Each child is written by its own writeToParcel, so nested plans are written depth first.
        // A null list is written as a marker and reads back as null.
        dest.writeTypedList(this.NextPlans);
    }

    protected CalFinishDate(Parcel in) {
        this.PlanId = in.readLong();
        long tmpPlanBeginDate = in.readLong();
        this.PlanBeginDate = tmpPlanBeginDate == -1 ? null : new Date(tmpPlanBeginDate);
        this.RelativelySkewValue = in.readInt();
        this.Period = in.readInt();
        // Uses this class's own CREATOR for the children, which re-enters this constructor for
        // every nested plan.
        this.NextPlans = in.createTypedArrayList(CalFinishDate.CREATOR);
    }

    public static final Creator<CalFinishDate> CREATOR = new Creator<CalFinishDate>() {
        @Override
        public CalFinishDate createFromParcel(Parcel source) {
            return new CalFinishDate(source);
        }

        @Override
        public CalFinishDate[] newArray(int size) {
            return new CalFinishDate[size];
        }
    };
}
