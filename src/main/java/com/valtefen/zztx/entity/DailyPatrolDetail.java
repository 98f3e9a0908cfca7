/*
 * Holds one detail entry of a patrol submission: its type, description, id, two picture lists, a
 * rectification flag, the head's id and name, and a required processing date. Fields marked
 * @Expose are the ones a Gson instance built to honour that annotation reads and writes, while
 * addPicList and isEdit travel only through the Parcel. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order, because a Parcel stores no field names.
 * CREATOR is the entry point Android uses to rebuild the object, and DailyPatrolSubmit calls it
 * for each nested entry.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.Date;

public class DailyPatrolDetail implements Parcelable {
    @Expose
    private String Type;//问题类型
    @Expose
    private String Description;//问题描述
    @Expose
    private long DetailId;//问题id
    @Expose
    private ArrayList<DailyPatrolUnqualifiedPicture> DailyInspectionPicList;
    private ArrayList<DailyPatrolUnqualifiedPicture> addPicList;
    @Expose
    private boolean IsRectification;
    @Expose
    private String HeaderId;
    @Expose
    private String HeaderName;
    @Expose
    private Date RequaireProcessDate;
    /**
     * Local editing flag; not exposed to JSON, kept only across Parcel round trips.
     */
    private boolean isEdit;

    public Date getRequaireProcessDate() {
        return RequaireProcessDate;
    }

    public void setRequaireProcessDate(Date requaireProcessDate) {
        RequaireProcessDate = requaireProcessDate;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public long getDetailId() {
        return DetailId;
    }

    public void setDetailId(long detailId) {
        this.DetailId = detailId;
    }

    public ArrayList<DailyPatrolUnqualifiedPicture> getDailyInspectionPicList() {
        return DailyInspectionPicList;
    }

    public void setDailyInspectionPicList(ArrayList<DailyPatrolUnqualifiedPicture> dailyInspectionPicList) {
        this.DailyInspectionPicList = dailyInspectionPicList;
    }

    public ArrayList<DailyPatrolUnqualifiedPicture> getAddPicList() {
        return addPicList;
    }

    public void setAddPicList(ArrayList<DailyPatrolUnqualifiedPicture> addPicList) {
        this.addPicList = addPicList;
    }

    public boolean isRectification() {
        return IsRectification;
    }

    public void setRectification(boolean rectification) {
        IsRectification = rectification;
    }

    public String getHeaderId() {
        return HeaderId;
    }

    public void setHeaderId(String headerId) {
        HeaderId = headerId;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }

    /**
     * Empty constructor used when building an entry in code, and by Gson when it instantiates the
     * class.
     */
    public DailyPatrolDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Type);
        dest.writeString(this.Description);
        dest.writeLong(this.DetailId);
        // A null list is written as a length of -1 and comes back as null from
        // createTypedArrayList, so null and empty lists stay distinct after the round trip.
        dest.writeTypedList(this.DailyInspectionPicList);
        dest.writeTypedList(this.addPicList);
        dest.writeByte(this.IsRectification ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeString(this.HeaderId);
        dest.writeString(this.HeaderName);
        // The Date is stored as epoch milliseconds, with -1 standing for null; the constructor
        // reverses this, so a Date whose getTime() is exactly -1 also reads back as null.
        dest.writeLong(this.RequaireProcessDate != null ? this.RequaireProcessDate.getTime() : -1);
    }

    /**
     * Reads in the exact order writeToParcel wrote; a new field must go at the same position in
     * both methods, or every later value is misread.
     */
    protected DailyPatrolDetail(Parcel in) {
        this.Type = in.readString();
        this.Description = in.readString();
        this.DetailId = in.readLong();
        this.DailyInspectionPicList = in.createTypedArrayList(DailyPatrolUnqualifiedPicture.CREATOR);
        this.addPicList = in.createTypedArrayList(DailyPatrolUnqualifiedPicture.CREATOR);
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        this.IsRectification = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.HeaderId = in.readString();
        this.HeaderName = in.readString();
        long tmpRequaireProcessDate = in.readLong();
        this.RequaireProcessDate = tmpRequaireProcessDate == -1 ? null : new Date(tmpRequaireProcessDate);
    }

    public static final Creator<DailyPatrolDetail> CREATOR = new Creator<DailyPatrolDetail>() {
        @Override
        public DailyPatrolDetail createFromParcel(Parcel source) {
            return new DailyPatrolDetail(source);
        }

        @Override
        public DailyPatrolDetail[] newArray(int size) {
            return new DailyPatrolDetail[size];
        }
    };
}
