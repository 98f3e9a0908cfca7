/*
 * Holds one message record: three long ids, the text content, two dates kept as strings, a remind
 * class and parameter, and an organisation code, each reachable through a getter and setter. The
 * object can travel between Android components as a Parcelable. writeToParcel writes the three
 * longs and then the six strings, and the Parcel constructor, invoked by CREATOR, reads them back
 * in that same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageNewEntity implements Parcelable {
    /**
     * The ids are longs, so the parcel uses writeLong and readLong for them. Changing one to int
     * would need both sides changed together.
     */
    private long MsgId;
    private long ReceiverUserId;
    private long RemindId;
    private String Content ;
    private String DoDate ;
    private String SendDate ;
    private String RemindClass ;
    private String RemindParam ;
    private String OrgCode ;

    public String getOrgCode() {
        return OrgCode;
    }

    public void setOrgCode(String orgCode) {
        OrgCode = orgCode;
    }

    public long getRemindId() {
        return RemindId;
    }

    public void setRemindId(long remindId) {
        RemindId = remindId;
    }

    public long getMsgId() {
        return MsgId;
    }

    public void setMsgId(long msgId) {
        MsgId = msgId;
    }

    public long getReceiverUserId() {
        return ReceiverUserId;
    }

    public void setReceiverUserId(long receiverUserId) {
        ReceiverUserId = receiverUserId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getDoDate() {
        return DoDate;
    }

    public void setDoDate(String doDate) {
        DoDate = doDate;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    public String getRemindClass() {
        return RemindClass;
    }

    public void setRemindClass(String remindClass) {
        RemindClass = remindClass;
    }

    public String getRemindParam() {
        return RemindParam;
    }

    public void setRemindParam(String remindParam) {
        RemindParam = remindParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is MsgId, ReceiverUserId, RemindId, then Content through OrgCode. It differs
     * from the order of the getters above, and only this sequence matters to the constructor
     * below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.MsgId);
        dest.writeLong(this.ReceiverUserId);
        dest.writeLong(this.RemindId);
        dest.writeString(this.Content);
        // The dates are plain strings, so writeString carries them as they are, null included,
        // with no -1 marker like the one used for Date fields in the bill detail.
        dest.writeString(this.DoDate);
        dest.writeString(this.SendDate);
        dest.writeString(this.RemindClass);
        dest.writeString(this.RemindParam);
        dest.writeString(this.OrgCode);
    }

    /**
     * No-argument constructor for creating an empty message and filling it through the setters.
     */
    public MessageNewEntity() {
    }

    /**
     * Reads the three longs and six strings in exactly the order writeToParcel wrote them.
     */
    protected MessageNewEntity(Parcel in) {
        this.MsgId = in.readLong();
        this.ReceiverUserId = in.readLong();
        this.RemindId = in.readLong();
        this.Content = in.readString();
        this.DoDate = in.readString();
        this.SendDate = in.readString();
        this.RemindClass = in.readString();
        this.RemindParam = in.readString();
        this.OrgCode = in.readString();
    }

    public static final Parcelable.Creator<MessageNewEntity> CREATOR = new Parcelable.Creator<MessageNewEntity>() {
        @Override
        public MessageNewEntity createFromParcel(Parcel source) {
            return new MessageNewEntity(source);
        }

        @Override
        public MessageNewEntity[] newArray(int size) {
            return new MessageNewEntity[size];
        }
    };
}
