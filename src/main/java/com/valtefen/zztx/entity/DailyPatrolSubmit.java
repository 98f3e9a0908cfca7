/*
 * Models one patrol inspection record that is exchanged with a server through Gson and passed
 * between Android components as a Parcelable. It holds header data about the inspection, customer,
 * inspector and location, plus nested lists of DailyPatrolDetail entries and DailyPatrolPicture
 * attachments. Most fields carry @Expose, so a Gson instance that honours that annotation maps
 * them, while isEdit and addPictures have no annotation and exist only locally and in the Parcel.
 * Parceling recurses: writeToParcel writes the scalar fields, then each typed list, which invokes
 * the nested classes' own writeToParcel. The Parcel constructor reads everything back through each
 * nested CREATOR in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DailyPatrolSubmit implements Parcelable {
    /**
     * serialize = false: the id is filled when JSON is parsed but left out when this object is
     * turned into JSON, so outgoing payloads carry no Id.
     */
    @Expose(serialize = false)
    private long Id;//主键id
    @Expose
    //检查类型
    private String InspectionName;
    @Expose
    private String InspectionContent;
    @Expose
    private boolean IsQualified;//是否合格
    @Expose
    private long IntentCustomerId;//客户id
    @Expose
    private String CustomerNo;//客户编号
    @Expose
    private String CustomerName;//客户名称
    @Expose
    private String InspectionDate;//检查日期
    /**
     * Held as an int, while IntentCustomerId and the other ids here are long; the Parcel writes it
     * with writeInt to match.
     */
    @Expose
    //检查人id
    private int InspectionUserId;
    @Expose
    private String InspectionUser;//检查人
    @Expose
    private String Position;
    /**
     * Coordinates are kept as strings here, unlike the double fields in
     * DailyPatrolUnqualifiedPicture.
     */
    @Expose
    private String Longitude;
    @Expose
    private String Latitude;
    @Expose
    private boolean IsCanSee;
    private boolean isEdit;//是否可编辑
    @Expose
    private long ConstructionRecordMainId;
    /**
     * The alternate name lets parsing accept either key, so JSON with "details" fills this list
     * too; when writing JSON, the key is always DailyInspectionDetailList.
     */
    @Expose
    @SerializedName(value = "DailyInspectionDetailList", alternate = {"details"})
    private ArrayList<DailyPatrolDetail> DailyInspectionDetailList;
    @Expose
    private ArrayList<DailyPatrolPicture> FileAttachmentList;
    /**
     * Not exposed to JSON; kept separate from FileAttachmentList and carried only through the
     * Parcel.
     */
    private ArrayList<DailyPatrolPicture> addPictures;

    public long getConstructionRecordMainId() {
        return ConstructionRecordMainId;
    }

    public void setConstructionRecordMainId(long constructionRecordMainId) {
        ConstructionRecordMainId = constructionRecordMainId;
    }

    public boolean isCanSee() {
        return IsCanSee;
    }

    public void setCanSee(boolean canSee) {
        IsCanSee = canSee;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getInspectionName() {
        return InspectionName;
    }

    public void setInspectionName(String inspectionName) {
        InspectionName = inspectionName;
    }

    public String getInspectionContent() {
        return InspectionContent;
    }

    public void setInspectionContent(String inspectionContent) {
        InspectionContent = inspectionContent;
    }

    public boolean isQualified() {
        return IsQualified;
    }

    public void setQualified(boolean qualified) {
        IsQualified = qualified;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getInspectionDate() {
        return InspectionDate;
    }

    public void setInspectionDate(String inspectionDate) {
        InspectionDate = inspectionDate;
    }

    public int getInspectionUserId() {
        return InspectionUserId;
    }

    public void setInspectionUserId(int inspectionUserId) {
        InspectionUserId = inspectionUserId;
    }

    public String getInspectionUser() {
        return InspectionUser;
    }

    public void setInspectionUser(String inspectionUser) {
        InspectionUser = inspectionUser;
    }

    public ArrayList<DailyPatrolDetail> getDailyInspectionDetailList() {
        return DailyInspectionDetailList;
    }

    public void setDailyInspectionDetailList(ArrayList<DailyPatrolDetail> dailyInspectionDetailList) {
        DailyInspectionDetailList = dailyInspectionDetailList;
    }

    public ArrayList<DailyPatrolPicture> getFileAttachmentList() {
        return FileAttachmentList;
    }

    public void setFileAttachmentList(ArrayList<DailyPatrolPicture> fileAttachmentList) {
        FileAttachmentList = fileAttachmentList;
    }

    public ArrayList<DailyPatrolPicture> getAddPictures() {
        return addPictures;
    }

    public void setAddPictures(ArrayList<DailyPatrolPicture> addPictures) {
        this.addPictures = addPictures;
    }

    public DailyPatrolSubmit() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id is parceled even though it is never serialized to JSON, so it survives passing the
        // object between components.
        dest.writeLong(this.Id);
        dest.writeString(this.InspectionName);
        dest.writeString(this.InspectionContent);
        dest.writeByte(this.IsQualified ? (byte) 1 : (byte) 0);
        dest.writeLong(this.IntentCustomerId);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.CustomerName);
        dest.writeString(this.InspectionDate);
        dest.writeInt(this.InspectionUserId);
        dest.writeString(this.InspectionUser);
        dest.writeString(this.Position);
        dest.writeString(this.Longitude);
        dest.writeString(this.Latitude);
        dest.writeByte(this.IsCanSee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEdit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.ConstructionRecordMainId);
        // Each list is written as its length followed by each element's own writeToParcel; a null
        // list is written as -1 and reads back as null.
        dest.writeTypedList(this.DailyInspectionDetailList);
        dest.writeTypedList(this.FileAttachmentList);
        dest.writeTypedList(this.addPictures);
    }

    /**
     * Must mirror writeToParcel field by field; the three list reads rely on the CREATOR of
     * DailyPatrolDetail and DailyPatrolPicture, which read their own nested fields in turn.
     */
    protected DailyPatrolSubmit(Parcel in) {
        this.Id = in.readLong();
        this.InspectionName = in.readString();
        this.InspectionContent = in.readString();
        this.IsQualified = in.readByte() != 0;
        this.IntentCustomerId = in.readLong();
        this.CustomerNo = in.readString();
        this.CustomerName = in.readString();
        this.InspectionDate = in.readString();
        this.InspectionUserId = in.readInt();
        this.InspectionUser = in.readString();
        this.Position = in.readString();
        this.Longitude = in.readString();
        this.Latitude = in.readString();
        this.IsCanSee = in.readByte() != 0;
        this.isEdit = in.readByte() != 0;
        this.ConstructionRecordMainId = in.readLong();
        this.DailyInspectionDetailList = in.createTypedArrayList(DailyPatrolDetail.CREATOR);
        this.FileAttachmentList = in.createTypedArrayList(DailyPatrolPicture.CREATOR);
        this.addPictures = in.createTypedArrayList(DailyPatrolPicture.CREATOR);
    }

    public static final Creator<DailyPatrolSubmit> CREATOR = new Creator<DailyPatrolSubmit>() {
        @Override
        public DailyPatrolSubmit createFromParcel(Parcel source) {
            return new DailyPatrolSubmit(source);
        }

        @Override
        public DailyPatrolSubmit[] newArray(int size) {
            return new DailyPatrolSubmit[size];
        }
    };

}
