/*
 * Holds one survey entry's creator details, a completion flag, two free-text strings and two child
 * lists (QuestionOptions and QuestionPic), and flattens all of them into an Android Parcel. The
 * Parcel constructor reads back exactly what writeToParcel writes, in the same order, and it
 * rebuilds each child list through that child type's CREATOR. The getters and setters store and
 * return the list references themselves, so a caller that changes a returned list also changes
 * this object.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 类描述：调查项目
 */

public class QuestionList implements Parcelable {
    private String CreateDate;
    private long CreateUserId;
    private String CreateUserName;
    private boolean IsComplete;
    private String QuesRemark;
    private String NoQualifiedItems;
    private ArrayList<QuestionOptions> QuesOptionsList;
    private ArrayList<QuestionPic> QuestionPicList;

    public String getNoQualifiedItems() {
        return NoQualifiedItems;
    }

    public void setNoQualifiedItems(String noQualifiedItems) {
        NoQualifiedItems = noQualifiedItems;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public long getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(long CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public boolean isComplete() {
        return IsComplete;
    }

    public void setComplete(boolean complete) {
        IsComplete = complete;
    }

    public String getQuesRemark() {
        return QuesRemark;
    }

    public void setQuesRemark(String QuesRemark) {
        this.QuesRemark = QuesRemark;
    }

    public ArrayList<QuestionOptions> getQuesOptionsList() {
        return QuesOptionsList;
    }

    public void setQuesOptionsList(ArrayList<QuestionOptions> QuesOptionsList) {
        this.QuesOptionsList = QuesOptionsList;
    }

    public ArrayList<QuestionPic> getQuestionPicList() {
        return QuestionPicList;
    }

    public void setQuestionPicList(ArrayList<QuestionPic> QuestionPicList) {
        this.QuestionPicList = QuestionPicList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CreateDate);
        dest.writeLong(this.CreateUserId);
        dest.writeString(this.CreateUserName);
        // The boolean travels as one byte, 1 or 0. The reader tests for a nonzero byte, so any
        // nonzero value comes back as true.
        dest.writeByte(this.IsComplete ? (byte) 1 : (byte) 0);
        dest.writeString(this.QuesRemark);
        dest.writeString(this.NoQualifiedItems);
        // writeTypedList writes a count followed by each element's own writeToParcel output. A
        // null list is written as a marker that createTypedArrayList turns back into null, so null
        // and empty stay distinct.
        dest.writeTypedList(this.QuesOptionsList);
        dest.writeTypedList(this.QuestionPicList);
    }

    public QuestionList() {
    }

    /**
     * Must read in the same sequence that writeToParcel writes: string, long, string, byte,
     * string, string, list, list. A field added to one method and not the other shifts every later
     * read onto the wrong bytes.
     */
    protected QuestionList(Parcel in) {
        this.CreateDate = in.readString();
        this.CreateUserId = in.readLong();
        this.CreateUserName = in.readString();
        this.IsComplete = in.readByte() != 0;
        this.QuesRemark = in.readString();
        this.NoQualifiedItems = in.readString();
        // Builds a new ArrayList by calling QuestionOptions.CREATOR once per element. This only
        // works while that class's own write order and read order match.
        this.QuesOptionsList = in.createTypedArrayList(QuestionOptions.CREATOR);
        this.QuestionPicList = in.createTypedArrayList(QuestionPic.CREATOR);
    }

    /**
     * Parcel uses this static CREATOR to rebuild a QuestionList, including when it sits inside
     * another object's typed list.
     */
    public static final Parcelable.Creator<QuestionList> CREATOR = new Parcelable.Creator<QuestionList>() {
        @Override
        public QuestionList createFromParcel(Parcel source) {
            return new QuestionList(source);
        }

        @Override
        public QuestionList[] newArray(int size) {
            return new QuestionList[size];
        }
    };
}
