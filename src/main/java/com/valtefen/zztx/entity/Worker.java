/*
 * Describes a worker that sorts by OwnerType and can pass between Android components as a Parcel.
 * Gson maps fields by name, and TelePhone also accepts a WorkerTelphone key. TelPhone is a
 * separate field holding its own value. writeToParcel and the Parcel constructor share one field
 * order. compareTo supplies the natural order used when Worker lists are sorted.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Worker implements Parcelable,Comparable<Worker> {

    public int getInProjectCount() {
        return InProjectCount;
    }

    public void setInProjectCount(int inProjectCount) {
        InProjectCount = inProjectCount;
    }

    private int InProjectCount;
    private String AttachmentRefererId;

    public String getAttachmentRefererId() {
        return AttachmentRefererId;
    }

    public void setAttachmentRefererId(String attachmentRefererId) {
        AttachmentRefererId = attachmentRefererId;
    }

    private int OwnerType;

    public int getOwnerType() {
        return OwnerType;
    }

    public void setOwnerType(int ownerType) {
        OwnerType = ownerType;
    }

    private long WorkerId;

    public long getWorkerId() {
        return WorkerId;
    }

    public void setWorkerId(long workerId) {
        WorkerId = workerId;
    }

    private String WorkerName;

    public String getWorkerName() {
        return WorkerName;
    }

    public void setWorkerName(String workerName) {
        WorkerName = workerName;
    }

    /**
     * Deserialization fills this from either a TelePhone or a WorkerTelphone key, while
     * serialization writes it under TelePhone.
     */
    @SerializedName(value = "TelePhone",alternate = "WorkerTelphone")
    private String TelePhone;

    public String getTelePhone() {
        return TelePhone;
    }

    public void setTelePhone(String telePhone) {
        TelePhone = telePhone;
    }

    private String TelPhone;

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    private String WorkerType;

    public String getWorkerType() {
        return WorkerType;
    }

    public void setWorkerType(String workerType) {
        WorkerType = workerType;
    }

    public Worker() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here differs from the declaration order. The Parcel constructor below
     * follows this order, not the field layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.WorkerId);
        dest.writeInt(this.OwnerType);
        dest.writeString(this.WorkerName);
        dest.writeString(this.TelePhone);
        dest.writeString(this.TelPhone);
        dest.writeString(this.WorkerType);
        dest.writeString(this.AttachmentRefererId);
        dest.writeInt(this.InProjectCount);
    }

    protected Worker(Parcel in) {
        this.WorkerId = in.readLong();
        this.OwnerType = in.readInt();
        this.WorkerName = in.readString();
        this.TelePhone = in.readString();
        this.TelPhone = in.readString();
        this.WorkerType = in.readString();
        this.AttachmentRefererId = in.readString();
        this.InProjectCount = in.readInt();
    }

    public static final Creator<Worker> CREATOR = new Creator<Worker>() {
        @Override
        public Worker createFromParcel(Parcel source) {
            return new Worker(source);
        }

        @Override
        public Worker[] newArray(int size) {
            return new Worker[size];
        }
    };

    /**
     * Orders ascending by OwnerType alone, so two workers with equal OwnerType compare as 0
     * whatever their ids or names. For example, OwnerType 1 against 2 gives -1. Explicit
     * comparisons instead of subtraction mean extreme values such as Integer.MIN_VALUE against 1
     * cannot overflow into the wrong sign.
     */
    @Override
    public int compareTo(Worker o) {
        if(this.OwnerType<o.getOwnerType())
            return -1;
        if(this.OwnerType>o.getOwnerType())
            return 1;
        return 0;
    }
}
