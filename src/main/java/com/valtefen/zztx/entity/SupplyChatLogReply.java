/*
 * Holds one reply record with its content, attachment reference and count, creator details and
 * viewed flag, and passes it between Android components as a Parcelable. writeToParcel flattens
 * the nine fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two lists must change together. A null CreateDate travels
 * as the long -1 rather than as an object.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SupplyChatLogReply implements Parcelable {
    private int ChatLogIdReplyId;
    private int ChatLogId;
    private String Content;
    private String FileRefererId;
    private int FileCount;
    private Date CreateDate;
    private int CreateUserId;
    private String CreateUserName;
    private boolean IsView;

    public void setChatLogIdReplyId(int ChatLogIdReplyId) {
        this.ChatLogIdReplyId = ChatLogIdReplyId;
    }

    public int getChatLogIdReplyId() {
        return ChatLogIdReplyId;
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ChatLogIdReplyId);
        dest.writeInt(ChatLogId);
        dest.writeString(Content);
        dest.writeString(FileRefererId);
        dest.writeInt(FileCount);
        // Parcel has no null long, so a missing date is sent as -1 milliseconds. A reply with no
        // date writes -1, and the constructor turns that -1 back into null. A Date whose getTime()
        // is exactly -1 also comes back as null.
        dest.writeLong(CreateDate != null ? CreateDate.getTime() : -1);
        dest.writeInt(CreateUserId);
        dest.writeString(CreateUserName);
        // The boolean travels as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(IsView ? (byte) 1 : (byte) 0);
    }

    public SupplyChatLogReply() {
    }

    /**
     * Reads in the exact write order of writeToParcel: int, int, string, string, int, long, int,
     * string, byte. Reading any value out of turn would shift every value after it.
     */
    protected SupplyChatLogReply(Parcel in) {
        ChatLogIdReplyId = in.readInt();
        ChatLogId = in.readInt();
        Content = in.readString();
        FileRefererId = in.readString();
        FileCount = in.readInt();
        long tmpCreateDate = in.readLong();
        CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        CreateUserId = in.readInt();
        CreateUserName = in.readString();
        IsView = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild the object. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<SupplyChatLogReply> CREATOR = new Creator<SupplyChatLogReply>() {
        @Override
        public SupplyChatLogReply createFromParcel(Parcel source) {
            return new SupplyChatLogReply(source);
        }

        @Override
        public SupplyChatLogReply[] newArray(int size) {
            return new SupplyChatLogReply[size];
        }
    };
}
