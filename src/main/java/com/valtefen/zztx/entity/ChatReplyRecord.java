/*
 * Holds one reply to a chat entry; ChatRecord parcels a list of these through this class's
 * CREATOR. Only ContentId and Reply are marked for Gson in both directions. ReplyId, CreateDate
 * and CreateUserName are read from JSON but left out when Gson writes only exposed fields.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ChatReplyRecord implements Parcelable {
    /**
     * ReplyId : 6,
     * ContentId : 3,
     * Reply : 我回复了哈哈哈哈
     */
    @Expose(deserialize = true, serialize = false)
    private int ReplyId;
    @Expose
    private int ContentId;
    @Expose
    private String Reply;
    @Expose(deserialize = true, serialize = false)
    private String CreateDate;
    @Expose(deserialize = true, serialize = false)
    private String CreateUserName;

    /**
     * Leaves the ids at 0 and the strings null; the setters fill the rest.
     */
    public ChatReplyRecord() {
    }

    public int getReplyId() {
        return ReplyId;
    }

    public void setReplyId(int replyId) {
        ReplyId = replyId;
    }

    public int getContentId() {
        return ContentId;
    }

    public void setContentId(int contentId) {
        ContentId = contentId;
    }

    public String getReply() {
        return Reply;
    }

    public void setReply(String reply) {
        Reply = reply;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes two ints and then three strings, which may be null; the Parcel constructor reads them
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ReplyId);
        dest.writeInt(this.ContentId);
        dest.writeString(this.Reply);
        dest.writeString(this.CreateDate);
        dest.writeString(this.CreateUserName);
    }

    protected ChatReplyRecord(Parcel in) {
        this.ReplyId = in.readInt();
        this.ContentId = in.readInt();
        this.Reply = in.readString();
        this.CreateDate = in.readString();
        this.CreateUserName = in.readString();
    }

    /**
     * ChatRecord's constructor passes this CREATOR to createTypedArrayList to rebuild its reply
     * list, so its name and type must stay as they are.
     */
    public static final Creator<ChatReplyRecord> CREATOR = new Creator<ChatReplyRecord>() {
        @Override
        public ChatReplyRecord createFromParcel(Parcel source) {
            return new ChatReplyRecord(source);
        }

        @Override
        public ChatReplyRecord[] newArray(int size) {
            return new ChatReplyRecord[size];
        }
    };
}
