/*
 * Maps one questionnaire to an ORMLite row, Gson JSON and an Android Parcel. Only the scalar
 * fields are @DatabaseField columns. The two List<Question> fields are carried by JSON and the
 * Parcel but are not stored in this table's row. getQuestionList chooses between QuestionList and
 * QuestionTemplateList depending on which one is null, and setQuestionList clears the template
 * list so that the choice falls on the list it was given. writeToParcel and the Parcel constructor
 * must handle the fields in the same order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

/**
 * 类描述：调查问卷
 */
public class Questionnaire implements Parcelable {

    /**
     * These constants are the column names used by the annotations below, so queries built with
     * them match the schema.
     */
    public static final String COLUMN_QUES_NAIRE_ID = "QuesNaireId";
    public static final String COLUMN_PATROL_DETAIL_ID = "patrol_detail_id";
    public static final String COLUMN_SAVE_STATUS = "save_status";

    @Expose
    @DatabaseField
    private int IntentCustomerId;
    @Expose
    @DatabaseField
    private boolean IsActive;
    @Expose
    @DatabaseField
    private boolean IsDelete;
    @Expose
    @DatabaseField
    private boolean IsRequire;
    @Expose
    @DatabaseField(columnName = COLUMN_QUES_NAIRE_ID)
    private int QuesNaireId;
    @Expose
    @DatabaseField
    private String QuesNaireName;
    @Expose
    @DatabaseField
    private String QuesNaireNo;
    @Expose
    @DatabaseField
    private long QuesNairePicCount;
    @Expose
    @DatabaseField
    private String QuesNaireScore;

    @Expose
    @DatabaseField
    private int QuesNaireTempId;
    @Expose
    @DatabaseField
    private String QuesNaireType;
    @Expose
    private List<Question> QuestionList;
    /**
     * Filled from incoming JSON only, because serialize = false keeps it out of any JSON this
     * object produces.
     */
    @Expose(serialize = false, deserialize = true)
    private List<Question> QuestionTemplateList;

    @Expose
    @DatabaseField
    private int RecordMainId;
    @Expose
    @DatabaseField
    private String Remark;

    /**
     * ORMLite assigns this key on insert. Gson reads it but never writes it.
     */
    @Expose(serialize = false, deserialize = true)
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Stored under the save_status column rather than the field name.
     */
    @Expose(serialize = false, deserialize = true)
    @DatabaseField(columnName = COLUMN_SAVE_STATUS)
    private boolean isSave;

    @Expose(serialize = false, deserialize = true)
    @DatabaseField(columnName = COLUMN_PATROL_DETAIL_ID)
    private int patrolDetailId;

    public Questionnaire() {
    }

    public boolean isRequire() {
        return IsRequire;
    }

    public void setRequire(boolean require) {
        IsRequire = require;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setActive(boolean active) {
        IsActive = active;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public int getQuesNaireId() {
        return QuesNaireId;
    }

    public void setQuesNaireId(int quesNaireId) {
        QuesNaireId = quesNaireId;
    }

    public String getQuesNaireName() {
        return QuesNaireName;
    }

    public void setQuesNaireName(String quesNaireName) {
        QuesNaireName = quesNaireName;
    }

    public String getQuesNaireNo() {
        return QuesNaireNo;
    }

    public void setQuesNaireNo(String quesNaireNo) {
        QuesNaireNo = quesNaireNo;
    }

    public long getQuesNairePicCount() {
        return QuesNairePicCount;
    }

    public void setQuesNairePicCount(long quesNairePicCount) {
        QuesNairePicCount = quesNairePicCount;
    }

    public String getQuesNaireScore() {
        return QuesNaireScore;
    }

    public void setQuesNaireScore(String quesNaireScore) {
        QuesNaireScore = quesNaireScore;
    }

    public int getQuesNaireTempId() {
        return QuesNaireTempId;
    }

    public void setQuesNaireTempId(int quesNaireTempId) {
        QuesNaireTempId = quesNaireTempId;
    }

    public String getQuesNaireType() {
        return QuesNaireType;
    }

    public void setQuesNaireType(String quesNaireType) {
        QuesNaireType = quesNaireType;
    }

    /**
     * Returns the raw template field whether or not QuestionList is also set. The selection logic
     * lives only in getQuestionList.
     */
    public List<Question> getQuestionTemplateList() {
        return QuestionTemplateList;
    }

    public void setQuestionTemplateList(List<Question> questionTemplateList) {
        QuestionTemplateList = questionTemplateList;
    }

    public boolean isSave() {
        return isSave;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    /**
     * Chooses by null checks. With template [a,b] and QuestionList null, it returns [a,b]. With
     * the template null, it returns QuestionList, which may itself be null. With both set, neither
     * branch matches and it returns null, so callers must handle a null result.
     */
    public List<Question> getQuestionList() {
        if (QuestionTemplateList == null)
            return QuestionList;
        if (QuestionList == null)
            return QuestionTemplateList;
        return null;
    }

    public int getRecordMainId() {
        return RecordMainId;
    }

    public void setRecordMainId(int recordMainId) {
        RecordMainId = recordMainId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatrolDetailId() {
        return patrolDetailId;
    }

    public void setPatrolDetailId(int patrolDetailId) {
        this.patrolDetailId = patrolDetailId;
    }

    public void setIntentCustomerId(int intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public void setIsDelete(boolean isDelete) {
        IsDelete = isDelete;
    }

    public void setQuestionList(List<Question> questionList) {
        // Clearing the template first makes getQuestionList take its first branch and return
        // exactly the list passed here.
        QuestionTemplateList = null; //清空当前数据
        QuestionList = questionList;
    }

    public void setIsSave(boolean isSave) {
        this.isSave = isSave;
    }


    @Override
    public String toString() {
        return "Questionnaire{" +
                "IntentCustomerId=" + IntentCustomerId +
                ", IsActive=" + IsActive +
                ", IsDelete=" + IsDelete +
                ", QuesNaireId=" + QuesNaireId +
                ", QuesNaireName='" + QuesNaireName + '\'' +
                ", QuesNaireNo='" + QuesNaireNo + '\'' +
                ", QuesNairePicCount=" + QuesNairePicCount +
                ", QuesNaireScore='" + QuesNaireScore + '\'' +
                ", QuesNaireTempId=" + QuesNaireTempId +
                ", QuesNaireType='" + QuesNaireType + '\'' +
                ", QuestionList=" + QuestionList +
                ", QuestionTemplateList=" + QuestionTemplateList +
                ", RecordMainId=" + RecordMainId +
                ", Remark='" + Remark + '\'' +
                ", id=" + id +
                ", isSave=" + isSave +
                ", patrolDetailId=" + patrolDetailId +
                ", IsRequire=" + IsRequire +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.IntentCustomerId);
        dest.writeByte(this.IsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.QuesNaireId);
        dest.writeString(this.QuesNaireName);
        dest.writeString(this.QuesNaireNo);
        dest.writeLong(this.QuesNairePicCount);
        dest.writeString(this.QuesNaireScore);
        dest.writeInt(this.QuesNaireTempId);
        dest.writeString(this.QuesNaireType);
        // Both lists are written, each with its own null marker, so after unparceling the same one
        // is null and getQuestionList picks the same list as before.
        dest.writeTypedList(this.QuestionList);
        dest.writeTypedList(this.QuestionTemplateList);
        dest.writeInt(this.RecordMainId);
        dest.writeString(this.Remark);
        dest.writeInt(this.id);
        dest.writeByte(this.isSave ? (byte) 1 : (byte) 0);
        dest.writeInt(this.patrolDetailId);
        // IsRequire is written as a full int, unlike the other booleans, and the constructor reads
        // it with readInt. Both sides must keep the same width.
        dest.writeInt(this.IsRequire ? 1 : 0);
    }

    /**
     * Reads in writeToParcel's exact order. It ends with patrolDetailId and then the int-encoded
     * IsRequire.
     */
    protected Questionnaire(Parcel in) {
        this.IntentCustomerId = in.readInt();
        this.IsActive = in.readByte() != 0;
        this.IsDelete = in.readByte() != 0;
        this.QuesNaireId = in.readInt();
        this.QuesNaireName = in.readString();
        this.QuesNaireNo = in.readString();
        this.QuesNairePicCount = in.readLong();
        this.QuesNaireScore = in.readString();
        this.QuesNaireTempId = in.readInt();
        this.QuesNaireType = in.readString();
        // Each list is rebuilt through Question.CREATOR. A null list written on the other side
        // comes back as null here.
        this.QuestionList = in.createTypedArrayList(Question.CREATOR);
        this.QuestionTemplateList = in.createTypedArrayList(Question.CREATOR);
        this.RecordMainId = in.readInt();
        this.Remark = in.readString();
        this.id = in.readInt();
        this.isSave = in.readByte() != 0;
        this.patrolDetailId = in.readInt();
        this.IsRequire = in.readInt() != 0;
    }

    public static final Parcelable.Creator<Questionnaire> CREATOR = new Parcelable.Creator<Questionnaire>() {
        @Override
        public Questionnaire createFromParcel(Parcel source) {
            return new Questionnaire(source);
        }

        @Override
        public Questionnaire[] newArray(int size) {
            return new Questionnaire[size];
        }
    };
}
