/*
 * Holds one construction schedule entry: customer and record ids, an image address, an interval in
 * days, planned and actual start and end dates, and a status code. Every field carries Gson's
 * @Expose, so a Gson instance set to skip unmarked fields still reads and writes all nine. The
 * same fields also pass through an Android Parcel, where writeToParcel and the Parcel constructor
 * share one fixed order and each null Date is carried as -1.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * The setters and getters come before the field declarations, and the comments above the setters
 * give each field's meaning.
 */
public class Cons_msg implements Parcelable {
    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    /**
     * 图片地址
     */
    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public String getCover_img() {
        return cover_img;
    }

    /**
     * 间隔日期
     */
    public void setInterval_days(int interval_days) {
        this.interval_days = interval_days;
    }

    public int getInterval_days() {
        return interval_days;
    }

    /**
     * 计划开始日期
     */
    public void setPlan_start_date(Date plan_start_date) {
        this.plan_start_date = plan_start_date;
    }

    public Date getPlan_start_date() {
        return plan_start_date;
    }

    /**
     * 计划结束日期
     */
    public void setPlan_end_date(Date plan_end_date) {
        this.plan_end_date = plan_end_date;
    }

    public Date getPlan_end_date() {
        return plan_end_date;
    }

    /**
     * 实际开始日期
     */
    public void setStart_date(Date start_date) {
        this.start_date = start_date;
    }

    public Date getStart_date() {
        return start_date;
    }

    /**
     * 实际结束日期
     */
    public void setEnd_date(Date end_date) {
        this.end_date = end_date;
    }

    public Date getEnd_date() {
        return end_date;
    }

    /**
     * 状态
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * id
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * Leaves the ints at 0, and the image address and all four dates null, until set.
     */
    public Cons_msg(){
    }

    @Expose
    private int customer_id;

    @Expose
    private String cover_img;

    @Expose
    private int interval_days;

    @Expose
    private Date plan_start_date;

    @Expose
    private Date plan_end_date;

    @Expose
    private Date start_date;

    @Expose
    private Date end_date;

    @Expose
    private int status;

    @Expose
    private int id;



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two ints, the image string, a third int, four dates as longs, then status and id, in
     * the order the Parcel constructor reads them; for example a plan_start_date of new
     * Date(86400000) is written as 86400000, and a null end_date as -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.customer_id);
        dest.writeString(this.cover_img);
        dest.writeInt(this.interval_days);
        dest.writeLong(this.plan_start_date != null ? this.plan_start_date.getTime() : -1);
        dest.writeLong(this.plan_end_date != null ? this.plan_end_date.getTime() : -1);
        dest.writeLong(this.start_date != null ? this.start_date.getTime() : -1);
        dest.writeLong(this.end_date != null ? this.end_date.getTime() : -1);
        dest.writeInt(this.status);
        dest.writeInt(this.id);
    }

    protected Cons_msg(Parcel in) {
        this.customer_id = in.readInt();
        this.cover_img = in.readString();
        this.interval_days = in.readInt();
        // Each date is read into a temporary long first, so the -1 marker can be checked before a
        // Date is made from it.
        long tmpPlan_start_date = in.readLong();
        this.plan_start_date = tmpPlan_start_date == -1 ? null : new Date(tmpPlan_start_date);
        long tmpPlan_end_date = in.readLong();
        this.plan_end_date = tmpPlan_end_date == -1 ? null : new Date(tmpPlan_end_date);
        long tmpStart_date = in.readLong();
        this.start_date = tmpStart_date == -1 ? null : new Date(tmpStart_date);
        long tmpEnd_date = in.readLong();
        this.end_date = tmpEnd_date == -1 ? null : new Date(tmpEnd_date);
        this.status = in.readInt();
        this.id = in.readInt();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray gives an array of
     * nulls of the requested size.
     */
    public static final Creator<Cons_msg> CREATOR = new Creator<Cons_msg>() {
        @Override
        public Cons_msg createFromParcel(Parcel source) {
            return new Cons_msg(source);
        }

        @Override
        public Cons_msg[] newArray(int size) {
            return new Cons_msg[size];
        }
    };
}
