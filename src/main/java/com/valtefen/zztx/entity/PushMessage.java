/*
 * Stores a push message for each user in an ORMLite table and can also be passed as a Parcel. The
 * user id is the table key, so each user has at most one row, holding a message text and an unread
 * count.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

/**
 * 描述：推送消息表
 */

public class PushMessage implements Parcelable {

    /**
     * The column names are public so that queries can use the same names the DatabaseField
     * annotations declare.
     */
    public static final String COLUMN_USER_ID = "user_id";
    public static final String COLUMN_MESSAGE = "message";
    public static final String COLUMN_UN_READ_COUNT = "un_read_count";

    /**
     * id = true makes UserId the primary key, supplied by the caller rather than generated, so no
     * two rows can share a user id.
     */
    @DatabaseField(columnName = COLUMN_USER_ID, id = true)                private  int    UserId;
    @DatabaseField(columnName = COLUMN_MESSAGE)                           private  String Message;
    @DatabaseField(columnName = COLUMN_UN_READ_COUNT)                     private  int    UnRead;

    /**
     * ORMLite needs a no-argument constructor to build objects when reading rows from the table.
     */
    public PushMessage() {
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getUnRead() {
        return UnRead;
    }

    public void setUnRead(int unRead) {
        UnRead = unRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is user id, then message, then unread count, and the constructor reads
        // them in the same order.
        dest.writeInt(this.UserId);
        dest.writeString(this.Message);
        dest.writeInt(this.UnRead);
    }

    protected PushMessage(Parcel in) {
        this.UserId = in.readInt();
        this.Message = in.readString();
        this.UnRead = in.readInt();
    }

    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };
}
