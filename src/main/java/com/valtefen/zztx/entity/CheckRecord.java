/*
 * Describes one questionnaire within a visit: a template id, a name, an explanation, a file
 * reference, four boolean flags and a list of QuestionList entries, carried between Android
 * components as a Parcelable. Unlike CheckQuestion, it has no ORMLite or Gson annotations. Fields
 * are written and read in one fixed order, the booleans as single bytes, and the nested list is
 * rebuilt through QuestionList.CREATOR.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CheckRecord implements Parcelable {

    //问卷Id
    private long QuesTempID;

    public long getQuesTempID() {
        return QuesTempID;
    }

    public void setQuesTempID(long quesTempID) {
        QuesTempID = quesTempID;
    }

    //问卷类型名字
    private String QuesName;

    public String getQuesName() {
        return QuesName;
    }

    public void setQuesName(String quesName) {
        QuesName = quesName;
    }

    //是否已完成
    private boolean IsComplete;

    public boolean isComplete() {
        return IsComplete;
    }

    public void setComplete(boolean complete) {
        IsComplete = complete;
    }

    //是否为执行/查看
    private boolean isCanDo;

    public boolean isCanDo() {
        return isCanDo;
    }

    public void setCanDo(boolean canDo) {
        isCanDo = canDo;
    }

    //是否存在可发送给客户的明细
    private boolean IsExistSendCustomer;
    public boolean isExistSendCustomer() {
        return IsExistSendCustomer;
    }

    public void setExistSendCustomer(boolean existSendCustomer) {
        IsExistSendCustomer = existSendCustomer;
    }

    //是否可发送给客户
    private boolean EnableSendToCustomer;

    public boolean isEnableSendToCustomer() {
        return EnableSendToCustomer;
    }

    public void setEnableSendToCustomer(boolean enableSendToCustomer) {
        EnableSendToCustomer = enableSendToCustomer;
    }

    //问卷附加说明
    private String QuesExplain;

    public String getQuesExplain() {
        return QuesExplain;
    }

    public void setQuesExplain(String quesExplain) {
        QuesExplain = quesExplain;
    }

    //问卷FileRefererId
    private String FileRefererId;

    public String getFileRefererId() {
        return FileRefererId;
    }

    public void setFileRefererId(String fileRefererId) {
        FileRefererId = fileRefererId;
    }

    /**
     * Field-based mappers such as Gson see the name QuestionList_2, while code reaches the list
     * through getQuestionList and setQuestionList.
     */
    private ArrayList<QuestionList> QuestionList_2;

    public ArrayList<QuestionList> getQuestionList() {
        return QuestionList_2;
    }

    public void setQuestionList(ArrayList<QuestionList> questionList) {
        QuestionList_2 = questionList;
    }

    /**
     * An empty constructor for building an instance through its setters; CREATOR goes through the
     * protected Parcel constructor instead.
     */
    public CheckRecord() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.QuesTempID);
        dest.writeString(this.QuesName);
        // Each flag becomes one byte, 1 for true and 0 for false, in the order IsComplete,
        // isCanDo, IsExistSendCustomer, EnableSendToCustomer; the constructor reads them back in
        // that same order, so swapping two writes would silently swap the flags.
        dest.writeByte(this.IsComplete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCanDo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsExistSendCustomer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.EnableSendToCustomer ? (byte) 1 : (byte) 0);
        dest.writeString(this.QuesExplain);
        dest.writeString(this.FileRefererId);
        // A null list is written as -1 and read back as null; otherwise each QuestionList writes
        // itself and the reader rebuilds an ArrayList of the same length.
        dest.writeTypedList(this.QuestionList_2);
    }

    protected CheckRecord(Parcel in) {
        this.QuesTempID = in.readLong();
        this.QuesName = in.readString();
        this.IsComplete = in.readByte() != 0;
        this.isCanDo = in.readByte() != 0;
        this.IsExistSendCustomer = in.readByte() != 0;
        this.EnableSendToCustomer = in.readByte() != 0;
        this.QuesExplain = in.readString();
        this.FileRefererId = in.readString();
        this.QuestionList_2 = in.createTypedArrayList(QuestionList.CREATOR);
    }

    public static final Creator<CheckRecord> CREATOR = new Creator<CheckRecord>() {
        @Override
        public CheckRecord createFromParcel(Parcel source) {
            return new CheckRecord(source);
        }

        @Override
        public CheckRecord[] newArray(int size) {
            return new CheckRecord[size];
        }
    };
}
