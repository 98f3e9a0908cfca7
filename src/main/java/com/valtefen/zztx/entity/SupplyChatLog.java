/*
 * A chat log entry with content, business and file references, a file count, creator id and name,
 * a creation date, a viewed flag and a list of SupplyChatLogReply replies, flattened to a Parcel.
 * Two fields need conversion. The Date travels as epoch milliseconds, with -1 standing for null.
 * The replies go through writeList/readList, which tag each element with its type, so the reader
 * needs a class loader. The reader mirrors the writer's field order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 采购协同聊天记录
 */

public class SupplyChatLog implements Parcelable
{

    private int ChatLogId;
    private String Content;
    private String BusinessId;
    private String FileRefererId;
    private int FileCount;
    /**
     * May be null. In the parcel encoding null is kept apart from real dates, except for a date of
     * exactly -1 ms, which reads back as null.
     */
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUserName;
    private boolean IsView;

    private List<SupplyChatLogReply> Replys; //回复列表

    public void setChatLogId(int ChatLogId) {
        this.ChatLogId = ChatLogId;
    }

    public int getChatLogId() {
        return ChatLogId;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContent() {
        return Content;
    }

    public void setBusinessId(String BusinessId) {
        this.BusinessId = BusinessId;
    }

    public String getBusinessId() {
        return BusinessId;
    }

    public void setFileRefererId(String FileRefererId) {
        this.FileRefererId = FileRefererId;
    }

    public String getFileRefererId() {
        return FileRefererId;
    }

    public void setFileCount(int FileCount) {
        this.FileCount = FileCount;
    }

    public int getFileCount() {
        return FileCount;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateUserId(int CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public int getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setIsView(boolean IsView) {
        this.IsView = IsView;
    }

    public boolean getIsView() {
        return IsView;
    }

    public void setReplys(List<SupplyChatLogReply> Replys) {
        this.Replys = Replys;
    }

    public List<SupplyChatLogReply> getReplys() {
        return Replys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.ChatLogId);
        dest.writeString(this.Content);
        dest.writeString(this.BusinessId);
        dest.writeString(this.FileRefererId);
        dest.writeInt(this.FileCount);
        // A date at 1000 ms writes 1000; null writes -1.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeInt(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        dest.writeByte(this.IsView ? (byte) 1 : (byte) 0);
        // writeList passes each element to Parcel.writeValue, so each reply must be a type that
        // Parcel can write, or the call throws. A null list is written as a length of -1.
        dest.writeList(this.Replys);
    }

    public SupplyChatLog()
    {
    }

    /**
     * The suppression covers assigning a raw ArrayList to the typed Replys field.
     */
    @SuppressWarnings("unchecked")
    protected SupplyChatLog(Parcel in)
    {
        this.ChatLogId = in.readInt();
        this.Content = in.readString();
        this.BusinessId = in.readString();
        this.FileRefererId = in.readString();
        this.FileCount = in.readInt();
        long tmpCreateDate = in.readLong();
        // -1 maps back to null, and any other value becomes a new Date with those milliseconds.
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.CreateUserId = in.readInt();
        this.CreateUserName = in.readString();
        this.IsView = in.readByte() != 0;
        // readList only fills an existing list, so one is created first. A list written as null
        // (length -1) adds nothing here, so Replys comes back as an empty list rather than null.
        this.Replys = new ArrayList();
        // The class loader lets Parcel resolve the class recorded for each reply while
        // unflattening it.
        in.readList(this.Replys, SupplyChatLogReply.class.getClassLoader());
    }

    public static final Creator<SupplyChatLog> CREATOR = new Creator<SupplyChatLog>()
    {
        @Override
        public SupplyChatLog createFromParcel(Parcel source)
        {
            return new SupplyChatLog(source);
        }

        @Override
        public SupplyChatLog[] newArray(int size)
        {
            return new SupplyChatLog[size];
        }
    };
}
