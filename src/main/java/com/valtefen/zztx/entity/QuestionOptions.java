/*
 * Maps one selectable survey option to three forms: an ORMLite table row through @DatabaseField,
 * Gson JSON through @Expose, and an Android Parcel. The lower-case fields id, questionId and
 * patrolDetailId are row-side links. When Gson honors @Expose, these three are read from JSON but
 * never written into it, while the capitalised fields go both ways. The column-name constants are
 * the same strings the annotations use, so query code that uses them matches the schema.
 * writeToParcel and the Parcel constructor carry all thirteen fields in one fixed order.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.j256.ormlite.field.DatabaseField;

/**
 * 类描述：调查选项
 */
public class QuestionOptions implements Parcelable {

    /**
     * Each of these constants appears as a columnName below. Changing a constant renames that
     * column for both the annotation and any query that uses the constant.
     */
    public static final String COLUMN_PATROL_DETAIL_ID = "patrol_detail_id";
    public static final String COLUMN_QUESTION_ID = "question_id";
    public static final String COLUMN_OPTIONS_ID = "OptionsId";
    public static final String COLUMN_ID = "id";

    /**
     * generatedId lets ORMLite assign this key when the row is inserted. With serialize = false,
     * Gson never sends the key out in JSON.
     */
    @Expose(serialize = false, deserialize = true)
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;

    @Expose(serialize = false, deserialize = true)
    @DatabaseField(columnName = COLUMN_QUESTION_ID)
    private int questionId;

    @Expose(serialize = false, deserialize = true)
    @DatabaseField(columnName = COLUMN_PATROL_DETAIL_ID)
    private int patrolDetailId;

    @Expose
    @DatabaseField
    private boolean IsActive;
    @Expose
    @DatabaseField
    private boolean IsCheck;
    @Expose
    @DatabaseField
    private boolean IsDelete;
    @Expose
    @DatabaseField
    private boolean IsQualified;
    /**
     * OptionsId gets an explicit column name so that lookups by option can refer to the
     * COLUMN_OPTIONS_ID constant.
     */
    @Expose
    @DatabaseField(columnName = COLUMN_OPTIONS_ID)
    private int OptionsId;
    @Expose
    @DatabaseField
    private String OptionsName;
    @Expose
    @DatabaseField
    private String OptionsNo;
    @Expose
    @DatabaseField
    private String OptionsScore;
    @Expose
    @DatabaseField
    private int OptionsTempID;
    @Expose
    @DatabaseField
    private int QuesID;

    public QuestionOptions() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getOptionsId() {
        return OptionsId;
    }

    public void setOptionsId(int OptionsId) {
        this.OptionsId = OptionsId;
    }

    public int getOptionsTempID() {
        return OptionsTempID;
    }

    public void setOptionsTempID(int OptionsTempID) {
        this.OptionsTempID = OptionsTempID;
    }

    public int getQuesID() {
        return QuesID;
    }

    public void setQuesID(int QuesID) {
        this.QuesID = QuesID;
    }

    public String getOptionsName() {
        return OptionsName;
    }

    public void setOptionsName(String OptionsName) {
        this.OptionsName = OptionsName;
    }

    public String getOptionsNo() {
        return OptionsNo;
    }

    public void setOptionsNo(String OptionsNo) {
        this.OptionsNo = OptionsNo;
    }

    public String getOptionsScore() {
        return OptionsScore;
    }

    public void setOptionsScore(String OptionsScore) {
        this.OptionsScore = OptionsScore;
    }

    public boolean isCheck() {
        return IsCheck;
    }

    public void setIsCheck(boolean check) {
        IsCheck = check;
    }

    public boolean isQualified() {
        return IsQualified;
    }

    public void setIsQualified(boolean qualified) {
        IsQualified = qualified;
    }

    public boolean isActive() {
        return IsActive;
    }

    public void setIsActive(boolean active) {
        IsActive = active;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    public void setIsDelete(boolean delete) {
        IsDelete = delete;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getPatrolDetailId() {
        return patrolDetailId;
    }

    public void setPatrolDetailId(int patrolDetailId) {
        this.patrolDetailId = patrolDetailId;
    }

    @Override
    public String toString() {
        return "QuestionOptions{" +
                "id=" + id +
                ", questionId=" + questionId +
                ", OptionsId=" + OptionsId +
                ", OptionsTempID=" + OptionsTempID +
                ", QuesID=" + QuesID +
                ", OptionsName='" + OptionsName + '\'' +
                ", OptionsNo='" + OptionsNo + '\'' +
                ", OptionsScore='" + OptionsScore + '\'' +
                ", IsCheck=" + IsCheck +
                ", IsQualified=" + IsQualified +
                ", IsActive=" + IsActive +
                ", IsDelete=" + IsDelete +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is four flag bytes, OptionsId, three strings, OptionsTempID, QuesID, and
        // then the three row-side ints id, patrolDetailId and questionId. The constructor below
        // reads this same order.
        dest.writeByte(this.IsActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCheck ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsQualified ? (byte) 1 : (byte) 0);
        dest.writeInt(this.OptionsId);
        dest.writeString(this.OptionsName);
        dest.writeString(this.OptionsNo);
        dest.writeString(this.OptionsScore);
        dest.writeInt(this.OptionsTempID);
        dest.writeInt(this.QuesID);
        dest.writeInt(this.id);
        dest.writeInt(this.patrolDetailId);
        dest.writeInt(this.questionId);
    }

    /**
     * Mirrors writeToParcel one read per write. Each flag byte is turned back into a boolean by a
     * nonzero test.
     */
    protected QuestionOptions(Parcel in) {
        this.IsActive = in.readByte() != 0;
        this.IsCheck = in.readByte() != 0;
        this.IsDelete = in.readByte() != 0;
        this.IsQualified = in.readByte() != 0;
        this.OptionsId = in.readInt();
        this.OptionsName = in.readString();
        this.OptionsNo = in.readString();
        this.OptionsScore = in.readString();
        this.OptionsTempID = in.readInt();
        this.QuesID = in.readInt();
        // The row-side ids travel through the Parcel even though Gson does not write them, so a
        // copy passed between components keeps its row key and its links.
        this.id = in.readInt();
        this.patrolDetailId = in.readInt();
        this.questionId = in.readInt();
    }

    /**
     * Lets QuestionList and other containers rebuild options through createTypedArrayList.
     */
    public static final Parcelable.Creator<QuestionOptions> CREATOR = new Parcelable.Creator<QuestionOptions>() {
        @Override
        public QuestionOptions createFromParcel(Parcel source) {
            return new QuestionOptions(source);
        }

        @Override
        public QuestionOptions[] newArray(int size) {
            return new QuestionOptions[size];
        }
    };
}
