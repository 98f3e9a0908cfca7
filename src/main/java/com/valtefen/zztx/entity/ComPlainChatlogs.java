/*
 * Holds one message in a complaint's chat history: its text, the author's name, the creation time
 * and the author's role code, passed between Android components as a Parcelable. The strings are
 * written as they are, and the nullable Date travels as epoch milliseconds with -1 standing for
 * null, all read back in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * 投诉详情的聊天详情
 */
public class ComPlainChatlogs implements Parcelable {

    private String Content;
    private String CreateUserName;
    private Date CreateDate;
    private String ComplainRole;//  1 系统用户 2 客户

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setComplainRole(String complainRole) {
        ComplainRole = complainRole;
    }

    public String getComplainRole() {
        return ComplainRole;
    }

    public ComPlainChatlogs() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Content);
        dest.writeString(this.CreateUserName);
        // CreateDate becomes its getTime() value, or -1 when it is null. The constructor turns -1
        // back into null and any other value into a new Date, so 5000 ms round-trips as new
        // Date(5000).
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeString(this.ComplainRole);
    }

    protected ComPlainChatlogs(Parcel in) {
        this.Content = in.readString();
        this.CreateUserName = in.readString();
        long tmpCreateDate = in.readLong();
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.ComplainRole = in.readString();
    }

    public static final Creator<ComPlainChatlogs> CREATOR = new Creator<ComPlainChatlogs>() {
        @Override
        public ComPlainChatlogs createFromParcel(Parcel source) {
            return new ComPlainChatlogs(source);
        }

        @Override
        public ComPlainChatlogs[] newArray(int size) {
            return new ComPlainChatlogs[size];
        }
    };
}
