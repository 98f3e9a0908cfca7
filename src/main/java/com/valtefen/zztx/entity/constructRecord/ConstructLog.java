/*
 * Carries one construction log entry as a Parcelable: customer identity, who recorded it and in
 * which post, the address, stage, record and creation dates, today's and next day's construction
 * state with reasons, and a picture list. Setters and getters hold the state. writeToParcel
 * flattens the fields in a fixed sequence, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in exactly that sequence. The pictures are parceled by LogPic itself,
 * and null dates travel as the marker -1.
 */
package com.valtefen.zztx.entity.constructRecord;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

/**
 * 施工日志信息实体类
 */

public class ConstructLog implements Parcelable {
    private int Id;
    private int IntentCustomerId;
    private String CustomerNo;
    private String CustomerName;
    private String Discript;//描述
    private String RecordWorkPost;//记录员岗位
    private String DecorationFullAddress;//详细地址
    private String RecordName;
    /**
     * Either date may be null; writeToParcel sends a null date as -1, and the Parcel constructor
     * turns -1 back into null.
     */
    private Date RecordDate;
    private Date CreateDate;
    private String ConstructStage;
    /**
     * Elements are parceled by LogPic itself, so LogPic's write order and read order must stay
     * matched for this list to decode.
     */
    private List<LogPic> PicList;

    /**
     * 施工状态
     */
    private int ConstructState;
    /**
     * 未施工说明
     */
    private String StopReason;
    /**
     * The three NextDay fields are parceled right after StopReason, as int, string, string, in
     * that order.
     */
    private int NextDayConstructState;
    private String NextDayStopReason;
    private String NextDayDiscript;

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

    public String getNextDayDiscript() {
        return NextDayDiscript;
    }

    public void setNextDayDiscript(String nextDayDiscript) {
        NextDayDiscript = nextDayDiscript;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getId() {
        return Id;
    }

    public String getDecorationFullAddress() {
        return DecorationFullAddress;
    }

    public void setDecorationFullAddress(String decorationFullAddress) {
        DecorationFullAddress = decorationFullAddress;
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

    public void setDiscript(String Discript) {
        this.Discript = Discript;
    }

    public String getDiscript() {
        return Discript;
    }

    public void setRecordWorkPost(String recordWorkPost) {
        RecordWorkPost = recordWorkPost;
    }

    public String getRecordWorkPost() {
        return RecordWorkPost;
    }

    public void setRecordName(String RecordName) {
        this.RecordName = RecordName;
    }

    public String getRecordName() {
        return RecordName;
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

    public void setConstructStage(String ConstructStage) {
        this.ConstructStage = ConstructStage;
    }

    public String getConstructStage() {
        return ConstructStage;
    }

    public void setPicList(List<LogPic> PicList) {
        this.PicList = PicList;
    }

    public List<LogPic> getPicList() {
        return PicList;
    }

    /**
     * Empty constructor for filling fields through setters; the Parcel constructor below instead
     * fills every field from a stream.
     */
    public ConstructLog() {
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors, which fits since every field is
        // a primitive, String, date-as-long or LogPic.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written by position with no names or tags. Any field added, removed or
        // reordered here must be changed the same way in the Parcel constructor, or every later
        // read lands on the wrong value.
        dest.writeInt(this.Id);
        dest.writeInt(this.IntentCustomerId);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.CustomerName);
        dest.writeString(this.Discript);
        dest.writeString(this.RecordWorkPost);
        dest.writeString(this.DecorationFullAddress);
        dest.writeString(this.RecordName);
        // A date becomes its milliseconds since the epoch, e.g. 1000 for one second after it, and
        // a null date is written as -1. A real date at exactly -1 ms would therefore also read
        // back as null.
        dest.writeLong(this.RecordDate != null ? this.RecordDate.getTime() : -1);
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeString(this.ConstructStage);
        // writeTypedList records the size and then each LogPic without its class name, which is
        // why the reader must be given LogPic.CREATOR.
        dest.writeTypedList(this.PicList);
        dest.writeInt(this.ConstructState);
        dest.writeString(this.StopReason);
        dest.writeInt(this.NextDayConstructState);
        dest.writeString(this.NextDayStopReason);
        dest.writeString(this.NextDayDiscript);
    }

    /**
     * Reads in the same order writeToParcel wrote; it is protected, so callers normally go through
     * CREATOR.
     */
    protected ConstructLog(Parcel in) {
        this.Id = in.readInt();
        this.IntentCustomerId = in.readInt();
        this.CustomerNo = in.readString();
        this.CustomerName = in.readString();
        this.Discript = in.readString();
        this.RecordWorkPost = in.readString();
        this.DecorationFullAddress = in.readString();
        this.RecordName = in.readString();
        // The long is read into a temporary first so the -1 marker can be checked before a Date is
        // built.
        long tmpRecordDate = in.readLong();
        this.RecordDate = tmpRecordDate == -1 ? null : new Date(tmpRecordDate);
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.ConstructStage = in.readString();
        // A list written as null by writeTypedList comes back as null here, not as an empty list.
        this.PicList = in.createTypedArrayList(LogPic.CREATOR);
        this.ConstructState = in.readInt();
        this.StopReason = in.readString();
        this.NextDayConstructState = in.readInt();
        this.NextDayStopReason = in.readString();
        this.NextDayDiscript = in.readString();
    }

    /**
     * Android finds this static field by name when rebuilding instances, so it must stay public
     * static final and named CREATOR; newArray only allocates, leaving every slot null.
     */
    public static final Creator<ConstructLog> CREATOR = new Creator<ConstructLog>() {
        @Override
        public ConstructLog createFromParcel(Parcel source) {
            return new ConstructLog(source);
        }

        @Override
        public ConstructLog[] newArray(int size) {
            return new ConstructLog[size];
        }
    };
}
