/*
 * Represents one question of a questionnaire and serves three paths at once. ORMLite persists the
 * @DatabaseField fields, Gson handles the @Expose fields, and Parcelable carries every field
 * between components. The local id, questionnaire id and patrol detail id are read from JSON but
 * never written back out. The picture and option lists travel through JSON and parcels but have no
 * table column. Options may come from QuesOptionsList or from QuesOptionsTemplateList, and
 * getQuestionOptionsList chooses between them.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

/**
 * 描述：表示一条问题的具体内容
 */

public class Question implements Parcelable {
    /**
     * Only four column names are given explicitly. The other persisted fields use ORMLite's
     * default column name, which is the field name.
     */
    public static final String COLUMN_ID                 = "id";
    public static final String COLUMN_QUESTIONNAIRE_ID   = "questionnaire_id";
    public static final String COLUMN_QUES_ID            = "QuesID";
    public static final String COLUMN_PATROL_DETAIL_ID   = "patrol_detail_id";


    @DatabaseField(columnName = COLUMN_ID, generatedId = true)      @Expose(serialize = false, deserialize = true) private          int            id;
    @DatabaseField(columnName = COLUMN_QUESTIONNAIRE_ID)            @Expose(serialize = false, deserialize = true) private          int            questionnaireId;
    @DatabaseField(columnName = COLUMN_PATROL_DETAIL_ID)            @Expose(serialize = false, deserialize = true) private          int            patrolDetailId;
    @DatabaseField(columnName = COLUMN_QUES_ID)                     @Expose                                        private          int            QuesID;
    @DatabaseField                                                  @Expose                                        private          int            QuesNaireID;
    /**
     * Starts at -1 for objects made with the no-arg constructor. A JSON value, a stored column or
     * a parcel overwrites it.
     */
    @DatabaseField                                                  @Expose                                        private          int            QuesTempID = -1;
    @DatabaseField                                                  @Expose                                        private          String         QuesName;
    @DatabaseField                                                  @Expose                                        private          String         QuesNo;
    @DatabaseField                                                  @Expose                                        private          String         QuesScore;
    @DatabaseField                                                  @Expose                                        private          int            QuesType;
    @DatabaseField                                                  @Expose                                        private          String         QuesRemark;
    @DatabaseField                                                  @Expose                                        private          boolean        IsActive;
    @DatabaseField                                                  @Expose                                        private          boolean        IsDelete;
    /**
     * Stored in the table and read from JSON, but never written out to JSON.
     */
    @DatabaseField                                                  @Expose                    (deserialize = true, serialize = false)                                 private          int    QuestionPicCount;

    @Expose                    private List<PatrolPicture> QuestionPicList;
    @Expose                    private List<QuestionOptions> QuesOptionsList;
    /**
     * Template options are read from JSON but never serialized back. getQuestionOptionsList falls
     * back to them when QuesOptionsList is null.
     */
    @Expose(deserialize = true, serialize = false)
    private List<QuestionOptions> QuesOptionsTemplateList;
    @Expose private String FileRefererId;
    @Expose private String QuesExplain;

    /**
     * Exposed to Gson and parceled, but it has no column, so its value is not kept when a question
     * is reloaded from the database.
     */
    @Expose private boolean isEditPhoto;
    @Expose @DatabaseField
    private boolean IsRequire;
    // 巡检不合格项
    @Expose @DatabaseField
    private String NoQualifiedItems;
    @Expose @DatabaseField
    private String NoQualifiedOptions;
    public Question() {
    }

    public boolean isRequire() {
        return IsRequire;
    }

    public void setRequire(boolean require) {
        IsRequire = require;
    }

    public String getQuesExplain() {return QuesExplain;}

    public void setQuesExplain(String quesExplain) {QuesExplain = quesExplain;}

    public String getFileRefererId() {return FileRefererId;}

    public void setFileRefererId(String fileRefererId) {FileRefererId = fileRefererId;}

    public boolean isEditPhoto() {
        return isEditPhoto;
    }

    public void setEditPhoto(boolean editPhoto) {
        isEditPhoto = editPhoto;
    }

    public int getId() {
        return id;
    }

    public int getPatrolDetailId() {
        return patrolDetailId;
    }

    public int getQuesID() {
        return QuesID;
    }

    public int getQuesNaireID() {
        return QuesNaireID;
    }

    public String getQuesName() {
        return QuesName;
    }

    public String getQuesNo() {
        return QuesNo;
    }

    public String getQuesRemark() {
        return QuesRemark;
    }

    public String getQuesScore() {
        return QuesScore;
    }

    public int getQuesTempID() {
        return QuesTempID;
    }

    public int getQuesType() {
        return QuesType;
    }

    /**
     * setActive and setIsActive both write IsActive, just as setDelete and setIsDelete both write
     * IsDelete.
     */
    public void setActive(boolean active) {
        IsActive = active;
    }

    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public List<QuestionOptions> getQuesOptionsList() {
        return QuesOptionsList;
    }

    public void setQuesOptionsList(List<QuestionOptions> quesOptionsList) {
        QuesOptionsList = quesOptionsList;
    }

    public List<QuestionOptions> getQuesOptionsTemplateList() {
        return QuesOptionsTemplateList;
    }

    public void setQuesOptionsTemplateList(List<QuestionOptions> quesOptionsTemplateList) {
        QuesOptionsTemplateList = quesOptionsTemplateList;
    }

    public String getNoQualifiedItems() {
        return NoQualifiedItems;
    }

    public void setNoQualifiedItems(String noQualifiedItems) {
        NoQualifiedItems = noQualifiedItems;
    }

    public String getNoQualifiedOptions() {
        return NoQualifiedOptions;
    }

    public void setNoQualifiedOptions(String noQualifiedOptions) {
        NoQualifiedOptions = noQualifiedOptions;
    }

    /**
     * Returns whichever list is present when the other is null. If both are null, the result is
     * null. If both are present, the options list is returned and the template list is ignored.
     */
    public List<QuestionOptions> getQuestionOptionsList() {
        // Only null triggers the fallback. For example, with a template of three options and
        // QuesOptionsList set to an empty list, the empty list is returned.
        if (QuesOptionsTemplateList == null) {
            return QuesOptionsList;
        }

        if (QuesOptionsList == null) {
            return QuesOptionsTemplateList;
        }

        return QuesOptionsList;
    }

    public List<PatrolPicture> getQuestionPicList() {
        return QuestionPicList;
    }

    public int getQuestionnaireId() {
        return questionnaireId;
    }

    public boolean isActive() {
        return IsActive;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsActive(boolean IsActive) {
        this.IsActive = IsActive;
    }

    public void setIsDelete(boolean IsDelete) {
        this.IsDelete = IsDelete;
    }

    public void setPatrolDetailId(int patrolDetailId) {
        this.patrolDetailId = patrolDetailId;
    }

    public void setQuesID(int QuesID) {
        this.QuesID = QuesID;
    }

    public void setQuesNaireID(int QuesNaireID) {
        this.QuesNaireID = QuesNaireID;
    }

    public void setQuesName(String QuesName) {
        this.QuesName = QuesName;
    }

    public void setQuesNo(String QuesNo) {
        this.QuesNo = QuesNo;
    }

    public void setQuesRemark(String QuesRemark) {
        this.QuesRemark = QuesRemark;
    }

    public void setQuesScore(String QuesScore) {
        this.QuesScore = QuesScore;
    }

    public void setQuesTempID(int QuesTempID) {
        this.QuesTempID = QuesTempID;
    }

    public void setQuesType(int QuesType) {
        this.QuesType = QuesType;
    }


    /**
     * This sets the same field as setQuesOptionsList and leaves the template list untouched. While
     * a template list is present, getQuestionOptionsList returns the template when the list passed
     * here is null, and the list passed here otherwise.
     */
    public void setQuestionOptionsList(List<QuestionOptions> questionOptionsList) {
        QuesOptionsList = questionOptionsList;
    }

    public void setQuestionPicList(List<PatrolPicture> questionPicList) {
        QuestionPicList = questionPicList;
    }

    public void setQuestionnaireId(int questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public int getQuestionPicCount() {
        return QuestionPicCount;
    }

    public void setQuestionPicCount(int questionPicCount) {
        QuestionPicCount = questionPicCount;
    }

    @Override
    public String toString() {
        // Lists print through List.toString, so each option and picture appears through its own
        // toString. Fields such as patrolDetailId, isEditPhoto and IsRequire are not included in
        // the text.
        return "Question{" +
                "id=" + id +
                ", questionnaireId=" + questionnaireId +
                ", QuesID=" + QuesID +
                ", QuesNaireID=" + QuesNaireID +
                ", QuesTempID=" + QuesTempID +
                ", QuesName='" + QuesName + '\'' +
                ", QuesNo='" + QuesNo + '\'' +
                ", QuesScore='" + QuesScore + '\'' +
                ", QuesType=" + QuesType +
                ", QuesRemark='" + QuesRemark + '\'' +
                ", IsActive=" + IsActive +
                ", IsDelete=" + IsDelete +
                ", QuestionPicList=" + QuestionPicList +
                ", QuesOptionsList=" + QuesOptionsList +
                ", QuesOptionsTemplateList=" + QuesOptionsTemplateList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. The constructor reads the same 23 values, with
        // the same types and in the same sequence, so any field added here must be added at the
        // matching position there.
        dest.writeInt(this.id);
        dest.writeByte(this.IsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
        dest.writeInt(this.QuesID);
        dest.writeInt(this.QuesNaireID);
        dest.writeString(this.QuesName);
        dest.writeString(this.QuesNo);
        dest.writeInt(this.QuestionPicCount);
        // Each typed list is written as a length followed by each element's own writeToParcel
        // output. A null list is written as -1 and read back as null, so a null list and an empty
        // list stay distinct.
        dest.writeTypedList(this.QuesOptionsList);
        dest.writeTypedList(this.QuesOptionsTemplateList);
        dest.writeString(this.QuesRemark);
        dest.writeString(this.QuesScore);
        dest.writeInt(this.QuesTempID);
        dest.writeInt(this.QuesType);
        dest.writeTypedList(this.QuestionPicList);
        dest.writeInt(this.patrolDetailId);
        dest.writeInt(this.questionnaireId);
        // Booleans are parceled as the bytes 1 or 0 and read back with != 0.
        dest.writeByte(this.isEditPhoto ? (byte) 1 : (byte) 0);
        dest.writeString(this.QuesExplain);
        dest.writeString(this.FileRefererId);
        dest.writeByte(this.IsRequire ? (byte) 1 : (byte) 0);
        dest.writeString(this.NoQualifiedItems);
        dest.writeString(this.NoQualifiedOptions);
    }

    /**
     * Rebuilds a question from a Parcel. Every field, QuesTempID included, takes the parceled
     * value, so the -1 default does not apply here.
     */
    protected Question(Parcel in) {
        this.id = in.readInt();
        this.IsActive = in.readByte() != 0;
        this.IsDelete = in.readByte() != 0;
        this.QuesID = in.readInt();
        this.QuesNaireID = in.readInt();
        this.QuesName = in.readString();
        this.QuesNo = in.readString();
        this.QuestionPicCount = in.readInt();
        // The element CREATORs must match the types that were written: QuestionOptions for both
        // option lists and PatrolPicture for the picture list.
        this.QuesOptionsList = in.createTypedArrayList(QuestionOptions.CREATOR);
        this.QuesOptionsTemplateList = in.createTypedArrayList(QuestionOptions.CREATOR);
        this.QuesRemark = in.readString();
        this.QuesScore = in.readString();
        this.QuesTempID = in.readInt();
        this.QuesType = in.readInt();
        this.QuestionPicList = in.createTypedArrayList(PatrolPicture.CREATOR);
        this.patrolDetailId = in.readInt();
        this.questionnaireId = in.readInt();
        this.isEditPhoto = in.readByte() != 0;
        this.QuesExplain = in.readString();
        this.FileRefererId = in.readString();
        this.IsRequire = in.readByte() != 0;
        this.NoQualifiedItems = in.readString();
        this.NoQualifiedOptions = in.readString();
    }

    /**
     * Public CREATOR that Android uses to rebuild Question objects and arrays from a Parcel.
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
