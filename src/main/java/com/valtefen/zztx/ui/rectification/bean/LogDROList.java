/*
 * Holds one log entry: a type string, a creator name and a creation Date, and parcels it. The Date
 * travels as its millisecond time in a long, with -1 standing for null. The Parcel constructor
 * reverses that mapping, reading fields in the same order.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class LogDROList implements Parcelable {

    private String LogType;
    private String CreateUserName;
    private Date CreateDate;

    public String getLogType() {
        return LogType;
    }

    public void setLogType(String logType) {
        LogType = logType;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.LogType);
        dest.writeString(this.CreateUserName);
        // For example, a Date with getTime() 1500 writes 1500, while a null Date writes -1.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
    }

    public LogDROList() {
    }

    protected LogDROList(Parcel in) {
        this.LogType = in.readString();
        this.CreateUserName = in.readString();
        long tmpCreateDate = in.readLong();
        // A stored -1 becomes null, so a Date whose own time was exactly -1 ms would also come
        // back as null.
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
    }

    public static final Creator<LogDROList> CREATOR = new Creator<LogDROList>() {
        @Override
        public LogDROList createFromParcel(Parcel source) {
            return new LogDROList(source);
        }

        @Override
        public LogDROList[] newArray(int size) {
            return new LogDROList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
