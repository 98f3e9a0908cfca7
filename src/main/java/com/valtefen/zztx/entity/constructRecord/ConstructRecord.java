/*
 * Holds one construction record as a Parcelable: customer and recorder identity, dates, stage and
 * description, today's and next day's construction state with reasons, organisation, address,
 * worker principal and supervisor. It also holds a picture count, a list of FileAttachmentList
 * items, and the values __State and __IsCheck. Setters and getters hold the state, and
 * writeToParcel flattens it in a fixed sequence that the protected Parcel constructor, reached
 * through CREATOR, reads back in the same sequence. That sequence does not follow field
 * declaration order, so the two parcel methods, not the field list, define the layout.
 */
package com.valtefen.zztx.entity.constructRecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.zztx.entity.fine.FileAttachmentList;

import java.util.Date;
import java.util.List;

/**
 * 施工记录实体类
 */

public class ConstructRecord implements Parcelable {
    private int Id;
    private int IntentCustomerId;
    private String CustomerNo;
    private String CustomerName;
    /**
     * Null dates are parceled as -1 and restored as null; any other value is milliseconds since
     * the epoch.
     */
    private Date RecordDate;
    private Date CreateDate;
    private int RecordUserId;
    private String RecordName;
    private String RecordWorkPost;
    private String ConstructStage;
    /**
     * 施工状态
     */
    private int ConstructState;
    /**
     * 未施工说明
     */
    private String StopReason;
    /**
     * NextDayConstructState and NextDayStopReason are parceled right after StopReason, but
     * NextDayDiscript is written last of all, after Supervisor.
     */
    private int NextDayConstructState;
    private String NextDayStopReason;
    private String NextDayDiscript;
    private String Discript;
    private String FileRefererId;
    private String OrgCode;
    private String OrgName;
    private int RecordType;
    private String Address;
    private String WorkerPrincipal;
    private String Supervisor;
    /**
     * PicCount is a separately stored number; nothing in this class derives it from
     * FileAttachmentList, so the two agree only if callers set them together.
     */
    private int PicCount;
    /**
     * This field shares its name with its element type, FileAttachmentList, so code here that
     * needs that type's static members must spell out its package.
     */
    private List<FileAttachmentList> FileAttachmentList;
    /**
     * __State and __IsCheck are parceled like the other fields, __IsCheck as a single byte.
     */
    private int __State;
    private boolean __IsCheck;

    public String getNextDayDiscript() {
        return NextDayDiscript;
    }

    public void setNextDayDiscript(String nextDayDiscript) {
        NextDayDiscript = nextDayDiscript;
    }

    /**
     * Returns the same field as get__IsCheck; the two accessors differ only in name.
     */
    public boolean is__IsCheck() {
        return __IsCheck;
    }

    public int getConstructState() {
        return ConstructState;
    }

    public void setConstructState(int constructState) {
        ConstructState = constructState;
    }

    public String getStopReason() {
        return StopReason;
    }

    public void setStopReason(String stopReason) {
        StopReason = stopReason;
    }

    public int getNextDayConstructState() {
        return NextDayConstructState;
    }

    public void setNextDayConstructState(int nextDayConstructState) {
        NextDayConstructState = nextDayConstructState;
    }

    public String getNextDayStopReason() {
        return NextDayStopReason;
    }

    public void setNextDayStopReason(String nextDayStopReason) {
        NextDayStopReason = nextDayStopReason;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getWorkerPrincipal() {
        return WorkerPrincipal;
    }

    public void setWorkerPrincipal(String workerPrincipal) {
        WorkerPrincipal = workerPrincipal;
    }

    public String getSupervisor() {
        return Supervisor;
    }

    public void setSupervisor(String supervisor) {
        Supervisor = supervisor;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getId() {
        return Id;
    }

    public int getPicCount() {
        return PicCount;
    }

    public void setPicCount(int picCount) {
        PicCount = picCount;
    }

    public void setIntentCustomerId(int IntentCustomerId) {
        this.IntentCustomerId = IntentCustomerId;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setCustomerNo(String CustomerNo) {
        this.CustomerNo = CustomerNo;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setRecordDate(Date RecordDate) {
        this.RecordDate = RecordDate;
    }

    public Date getRecordDate() {
        return RecordDate;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setRecordUserId(int RecordUserId) {
        this.RecordUserId = RecordUserId;
    }

    public int getRecordUserId() {
        return RecordUserId;
    }

    public void setRecordName(String RecordName) {
        this.RecordName = RecordName;
    }

    public String getRecordName() {
        return RecordName;
    }

    public void setRecordWorkPost(String RecordWorkPost) {
        this.RecordWorkPost = RecordWorkPost;
    }

    public String getRecordWorkPost() {
        return RecordWorkPost;
    }

    public void setConstructStage(String ConstructStage) {
        this.ConstructStage = ConstructStage;
    }

    public String getConstructStage() {
        return ConstructStage;
    }

    public void setDiscript(String Discript) {
        this.Discript = Discript;
    }

    public String getDiscript() {
        return Discript;
    }

    public void setFileRefererId(String FileRefererId) {
        this.FileRefererId = FileRefererId;
    }

    public String getFileRefererId() {
        return FileRefererId;
    }

    public void setOrgCode(String OrgCode) {
        this.OrgCode = OrgCode;
    }

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgName(String OrgName) {
        this.OrgName = OrgName;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setRecordType(int RecordType) {
        this.RecordType = RecordType;
    }

    public int getRecordType() {
        return RecordType;
    }

    public void setFileAttachmentList(List<FileAttachmentList> FileAttachmentList) {
        this.FileAttachmentList = FileAttachmentList;
    }

    public List<FileAttachmentList> getFileAttachmentList() {
        return FileAttachmentList;
    }

    public void set__State(int __State) {
        this.__State = __State;
    }

    public int get__State() {
        return __State;
    }

    public void set__IsCheck(boolean __IsCheck) {
        this.__IsCheck = __IsCheck;
    }

    public boolean get__IsCheck() {
        return __IsCheck;
    }

    /**
     * Empty constructor for filling fields through setters rather than from a Parcel.
     */
    public ConstructRecord() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is positional: each write here must match the read at the same position in the
        // Parcel constructor. For example, Address is the 24th value written and the 24th read.
        dest.writeInt(this.Id);
        dest.writeInt(this.IntentCustomerId);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.CustomerName);
        // Dates go as milliseconds since the epoch, or -1 when null.
        dest.writeLong(this.RecordDate != null ? this.RecordDate.getTime() : -1);
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.RecordUserId);
        dest.writeString(this.RecordName);
        dest.writeString(this.RecordWorkPost);
        dest.writeString(this.ConstructStage);
        dest.writeString(this.Discript);
        dest.writeString(this.FileRefererId);
        dest.writeString(this.OrgCode);
        dest.writeString(this.OrgName);
        dest.writeInt(this.RecordType);
        dest.writeInt(this.PicCount);
        // writeTypedList omits class names, so the reader has to supply the element CREATOR
        // itself.
        dest.writeTypedList(this.FileAttachmentList);
        dest.writeInt(this.__State);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.__IsCheck ? (byte) 1 : (byte) 0);
        dest.writeInt(this.ConstructState);
        dest.writeString(this.StopReason);
        dest.writeInt(this.NextDayConstructState);
        dest.writeString(this.NextDayStopReason);
        dest.writeString(this.Address);
        dest.writeString(this.WorkerPrincipal);
        dest.writeString(this.Supervisor);
        // NextDayDiscript is the final value written; a new field appended at the end of both
        // parcel methods keeps all earlier positions aligned.
        dest.writeString(this.NextDayDiscript);
    }

    /**
     * Mirrors writeToParcel value for value; it is protected and reached through CREATOR.
     */
    protected ConstructRecord(Parcel in) {
        this.Id = in.readInt();
        this.IntentCustomerId = in.readInt();
        this.CustomerNo = in.readString();
        this.CustomerName = in.readString();
        // The long is held in a temporary so the -1 null marker can be checked before a Date is
        // built.
        long tmpRecordDate = in.readLong();
        this.RecordDate = tmpRecordDate == -1 ? null : new Date(tmpRecordDate);
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.RecordUserId = in.readInt();
        this.RecordName = in.readString();
        this.RecordWorkPost = in.readString();
        this.ConstructStage = in.readString();
        this.Discript = in.readString();
        this.FileRefererId = in.readString();
        this.OrgCode = in.readString();
        this.OrgName = in.readString();
        this.RecordType = in.readInt();
        this.PicCount = in.readInt();
        // the field of the same name hides the class, so the creator is reached through the full name
        this.FileAttachmentList = in.createTypedArrayList(com.valtefen.zztx.entity.fine.FileAttachmentList.CREATOR);
        this.__State = in.readInt();
        // Any nonzero byte restores true, matching the 1 written for true.
        this.__IsCheck = in.readByte() != 0;
        this.ConstructState = in.readInt();
        this.StopReason = in.readString();
        this.NextDayConstructState = in.readInt();
        this.NextDayStopReason = in.readString();
        this.Address = in.readString();
        this.WorkerPrincipal = in.readString();
        this.Supervisor = in.readString();
        // Must remain the final read, pairing with the final write of NextDayDiscript.
        this.NextDayDiscript = in.readString();
    }

    /**
     * Android locates this field by name to rebuild records, so it must stay public static final
     * and named CREATOR.
     */
    public static final Creator<ConstructRecord> CREATOR = new Creator<ConstructRecord>() {
        @Override
        public ConstructRecord createFromParcel(Parcel source) {
            return new ConstructRecord(source);
        }

        @Override
        public ConstructRecord[] newArray(int size) {
            return new ConstructRecord[size];
        }
    };
}
