/*
 * Represents one patrol inspection record with its content, date, user, type name, failure count,
 * rectification flag and three child lists of details, unqualified pictures and file attachments,
 * and moves it whole through a Parcel. Each child list is written as a typed list and rebuilt with
 * that element type's CREATOR, so the child classes must themselves be Parcelable. The parcel
 * order differs from the field declaration order, and only the pairing of writeToParcel with the
 * Parcel constructor decides it.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DailyPatrol implements Parcelable {
    private long Id;
    private String InspectionContent;// 巡查内容
    private String InspectionDate;// 巡查时间
    private String InspectionUser;
    private String InspectionName;// 巡查类型名称
    /**
     * Stored separately from details, so nothing here keeps it equal to the size of that list.
     */
    private int Total;// 不合格数量
    private ArrayList<DailyPatrolDetail> details;// 不合格子项明细
    private ArrayList<DailyPatrolUnqualifiedPicture> PicList;// 不合格图片
    private boolean IsRectification;// 是否已整改
    private String HeaderName;//客户端使用 用于标题显示
    /**
     * Likewise independent of the PicList and FileAttachmentList sizes; it is whatever the setter
     * or the parcel supplied.
     */
    private int PicCount;
    private ArrayList<DailyPatrolPicture> FileAttachmentList;

    public DailyPatrol() {
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getInspectionContent() {
        return InspectionContent;
    }

    public void setInspectionContent(String inspectionContent) {
        InspectionContent = inspectionContent;
    }

    public String getInspectionDate() {
        return InspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        InspectionDate = inspectionDate;
    }

    public String getInspectionUser() {
        return InspectionUser;
    }

    public void setInspectionUser(String inspectionUser) {
        InspectionUser = inspectionUser;
    }

    public String getInspectionName() {
        return InspectionName;
    }

    public void setInspectionName(String inspectionName) {
        InspectionName = inspectionName;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public ArrayList<DailyPatrolDetail> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<DailyPatrolDetail> details) {
        this.details = details;
    }

    public ArrayList<DailyPatrolUnqualifiedPicture> getPicList() {
        return PicList;
    }

    public void setPicList(ArrayList<DailyPatrolUnqualifiedPicture> picList) {
        PicList = picList;
    }

    public boolean isRectification() {
        return IsRectification;
    }

    public void setRectification(boolean rectification) {
        IsRectification = rectification;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }

    public int getPicCount() {
        return PicCount;
    }

    public void setPicCount(int picCount) {
        PicCount = picCount;
    }

    public ArrayList<DailyPatrolPicture> getFileAttachmentList() {
        return FileAttachmentList;
    }

    public void setFileAttachmentList(ArrayList<DailyPatrolPicture> fileAttachmentList) {
        FileAttachmentList = fileAttachmentList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.Id);
        dest.writeString(this.InspectionContent);
        dest.writeString(this.InspectionDate);
        dest.writeString(this.InspectionUser);
        dest.writeString(this.InspectionName);
        dest.writeInt(this.Total);
        // The flag and HeaderName are written ahead of the lists even though they are declared
        // after them; the reader below uses the same order, so a new field must be added at the
        // same position on both sides.
        dest.writeByte(this.IsRectification ? (byte) 1 : (byte) 0);
        dest.writeString(this.HeaderName);
        // A null list is written as a marker and comes back as null rather than an empty list, so
        // callers must check for null after unparcelling.
        dest.writeTypedList(this.details);
        dest.writeTypedList(this.PicList);
        dest.writeInt(this.PicCount);
        dest.writeTypedList(this.FileAttachmentList);
    }

    protected DailyPatrol(Parcel in) {
        this.Id = in.readLong();
        this.InspectionContent = in.readString();
        this.InspectionDate = in.readString();
        this.InspectionUser = in.readString();
        this.InspectionName = in.readString();
        this.Total = in.readInt();
        this.IsRectification = in.readByte() != 0;
        this.HeaderName = in.readString();
        // Each list is rebuilt by the CREATOR of its own element type; e.g. a details list of two
        // items yields an ArrayList of two DailyPatrolDetail objects, each read by that class's
        // Parcel constructor.
        this.details = in.createTypedArrayList(DailyPatrolDetail.CREATOR);
        this.PicList = in.createTypedArrayList(DailyPatrolUnqualifiedPicture.CREATOR);
        this.PicCount = in.readInt();
        this.FileAttachmentList = in.createTypedArrayList(DailyPatrolPicture.CREATOR);
    }

    public static final Creator<DailyPatrol> CREATOR = new Creator<DailyPatrol>() {
        @Override
        public DailyPatrol createFromParcel(Parcel source) {
            return new DailyPatrol(source);
        }

        @Override
        public DailyPatrol[] newArray(int size) {
            return new DailyPatrol[size];
        }
    };
}
