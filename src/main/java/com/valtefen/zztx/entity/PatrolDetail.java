/*
 * Holds one record (customer identity, coordinates, picture and qualification counts, a remark, a
 * type, and nested lists of Questionnaire and PatrolPicture items) that serves three mappings at
 * once. ORMLite's @DatabaseField maps most fields to table columns. Gson's @Expose and
 * @SerializedName decide which fields are read from and written to JSON. Parcelable carries every
 * field, local flags included, through an Android Parcel. A field's reach therefore depends on its
 * annotations: some live in the table and JSON, some only in JSON and parcels, and some only in
 * parcels.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

public class PatrolDetail implements Parcelable {
    public static final String COLUMN_PATROL_TYPE_NAME = "Type";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CUSTOMER_ID = "customer_id";
    public static final String COLUMN_SAVE_STATUS = "save_status";
    public static final String COLUMN_SUBMIT_STATUS = "submit_status";
    public static final String COLUMN_RECORD_MAIN_ID = "RecordMainId";

    /**
     * This is a local key that ORMLite generates on insert, so it stays zero on a record that was
     * never inserted. With serialize = false, a Gson built with
     * excludeFieldsWithoutExposeAnnotation never writes it but still reads it.
     */
    @DatabaseField(generatedId = true, columnName = COLUMN_ID)
    @Expose(serialize = false)
    private int id;
    /**
     * isSave and isSubmit are status flags with their own columns. They are read from JSON when
     * present but never written out by such a Gson.
     */
    @DatabaseField(columnName = COLUMN_SAVE_STATUS)
    @Expose(serialize = false, deserialize = true)
    private boolean isSave;
    @DatabaseField(columnName = COLUMN_SUBMIT_STATUS)
    @Expose(serialize = false, deserialize = true)
    private boolean isSubmit;
    /**
     * 检查记录主键ID
     */
    @DatabaseField(columnName = COLUMN_RECORD_MAIN_ID)
    @Expose
    private int RecordMainId = -1;
    /**
     * ComFrom and the customer fields below are stored in the table and go both ways in JSON;
     * IntentCustomerId sits in the customer_id column.
     */
    @Expose
    @DatabaseField
    private String ComFrom;
    @DatabaseField(columnName = COLUMN_CUSTOMER_ID)
    @Expose
    private int IntentCustomerId;
    @DatabaseField
    @Expose
    private String CustomerName;
    @DatabaseField
    @Expose
    private String CustomerNo;
    private String CreateUser;
    @DatabaseField
    @Expose
    private boolean IsCanSee;
    @DatabaseField
    @Expose
    private boolean IsPicture;
    @DatabaseField
    @Expose
    private double Latitude;
    @DatabaseField
    @Expose
    private double Longitude;
    /**
     * 照片数量
     */
    @DatabaseField
    @Expose(serialize = false, deserialize = true)
    private int PicCount;
    /**
     * 照片地址
     */
    @DatabaseField
    @Expose
    private String PictureSite;
    /**
     * The two qualification counts, like PicCount and UploadCount, are read from JSON and stored
     * in the table but never serialized back by an Expose-filtering Gson.
     */
    @DatabaseField
    @Expose(serialize = false, deserialize = true)
    private int QualifiedFalseCount;
    @DatabaseField
    @Expose(serialize = false, deserialize = true)
    private int QualifiedTrueCount;
    /**
     * 工地名称
     */
    @DatabaseField
    @Expose
    private String RecordMainName;
    /**
     * PDA根据图片类型，图片总数量
     */
    @DatabaseField
    @Expose
    private int RecordPicCount;
    @DatabaseField
    @Expose
    private String Remark;
    /**
     * Type is stored under the column named by COLUMN_PATROL_TYPE_NAME, which is the same string
     * as the field name.
     */
    @DatabaseField(columnName = COLUMN_PATROL_TYPE_NAME)
    @Expose
    private String Type;
    @DatabaseField
    @Expose(serialize = false, deserialize = true)
    private int UploadCount;
    private String CreateDate;
    /**
     * 未整改数量
     */
    @Expose
    private int UnRectificCount;
    /**
     * 分项
     */
    @SerializedName("QuesNaireList")
    @Expose
    private List<Questionnaire> questionnaireList;
    /**
     * 分项下面的图片
     */
    @SerializedName("ConstructionRecordPicList")
    @Expose
    private List<PatrolPicture> patrolPictureList;
    /**
     * ORMLite needs this no-argument constructor to turn rows into objects. It marks a new record
     * as submitted, and the field initializer leaves RecordMainId at -1 until it is set. The
     * Parcel constructor skips this body but reads both values from the parcel anyway.
     */
    public PatrolDetail() {
        isSubmit = true;
    }

    /**
     * setPicture and setIsPicture both write IsPicture, just as setSave and setIsSave, and
     * setSubmit and setIsSubmit, each share one field; either form has the same effect.
     */
    public void setPicture(boolean picture) {
        IsPicture = picture;
    }

    public boolean isCanSee() {
        return IsCanSee;
    }

    public void setCanSee(boolean canSee) {
        IsCanSee = canSee;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    public String getCreateUser() {
        return CreateUser;
    }

    public void setCreateUser(String createUser) {
        CreateUser = createUser;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public int getUnRectificCount() {
        return UnRectificCount;
    }

    public void setUnRectificCount(int unRectificCount) {
        UnRectificCount = unRectificCount;
    }

    public String getComFrom() {
        return ComFrom;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public int getId() {
        return id;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public List<PatrolPicture> getPatrolPictureList() {
        return patrolPictureList;
    }

    public int getPicCount() {
        return PicCount;
    }

    public String getPictureSite() {
        return PictureSite;
    }

    public int getQualifiedFalseCount() {
        return QualifiedFalseCount;
    }

    public int getQualifiedTrueCount() {
        return QualifiedTrueCount;
    }

    public List<Questionnaire> getQuestionnaireList() {
        return questionnaireList;
    }

    public int getRecordMainId() {
        return RecordMainId;
    }

    public String getRecordMainName() {
        return RecordMainName;
    }

    public int getRecordPicCount() {
        return RecordPicCount;
    }

    public String getRemark() {
        return Remark;
    }

    public String getType() {
        return Type;
    }

    public int getUploadCount() {
        return UploadCount;
    }

    public boolean isPicture() {
        return IsPicture;
    }

    public boolean isSave() {
        return isSave;
    }

    public boolean isSubmit() {
        return isSubmit;
    }

    public void setComFrom(String comFrom) {
        ComFrom = comFrom;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntentCustomerId(int intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    public void setIsPicture(boolean picture) {
        IsPicture = picture;
    }

    public void setIsSave(boolean save) {
        isSave = save;
    }

    public void setIsSubmit(boolean submit) {
        isSubmit = submit;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setPatrolPictureList(List<PatrolPicture> patrolPictureList) {
        this.patrolPictureList = patrolPictureList;
    }

    public void setPicCount(int picCount) {
        PicCount = picCount;
    }

    public void setPictureSite(String pictureSite) {
        PictureSite = pictureSite;
    }

    public void setQualifiedFalseCount(int qualifiedFalseCount) {
        QualifiedFalseCount = qualifiedFalseCount;
    }

    public void setQualifiedTrueCount(int qualifiedTrueCount) {
        QualifiedTrueCount = qualifiedTrueCount;
    }

    public void setQuestionnaireList(List<Questionnaire> questionnaireList) {
        this.questionnaireList = questionnaireList;
    }

    public void setRecordMainId(int recordMainId) {
        RecordMainId = recordMainId;
    }

    public void setRecordMainName(String recordMainName) {
        RecordMainName = recordMainName;
    }

    public void setRecordPicCount(int recordPicCount) {
        RecordPicCount = recordPicCount;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setUploadCount(int uploadCount) {
        UploadCount = uploadCount;
    }

    /**
     * Prints every field, including both nested lists, whose elements appear through their own
     * toString.
     */
    @Override
    public String toString() {
        return "PatrolDetail{" +
                "CreateUser='" + CreateUser + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", UnRectificCount=" + UnRectificCount +
                ", ComFrom='" + ComFrom + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", CustomerNo='" + CustomerNo + '\'' +
                ", IntentCustomerId=" + IntentCustomerId +
                ", IsPicture=" + IsPicture +
                ", IsCanSee=" + IsCanSee +
                ", Latitude=" + Latitude +
                ", Longitude=" + Longitude +
                ", PicCount=" + PicCount +
                ", PictureSite='" + PictureSite + '\'' +
                ", QualifiedFalseCount=" + QualifiedFalseCount +
                ", QualifiedTrueCount=" + QualifiedTrueCount +
                ", RecordMainId=" + RecordMainId +
                ", RecordMainName='" + RecordMainName + '\'' +
                ", RecordPicCount=" + RecordPicCount +
                ", Remark='" + Remark + '\'' +
                ", Type='" + Type + '\'' +
                ", UploadCount=" + UploadCount +
                ", id=" + id +
                ", isSave=" + isSave +
                ", isSubmit=" + isSubmit +
                ", patrolPictureList=" + patrolPictureList +
                ", questionnaireList=" + questionnaireList +
                '}';
    }

    /**
     * Writes all twenty-six fields, local flags included, in an order that differs from the
     * declarations. The Parcel constructor reads exactly this order, so both must change together.
     * Booleans go out as bytes 1 and 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CreateUser);
        dest.writeString(this.CreateDate);
        dest.writeInt(this.UnRectificCount);
        dest.writeString(this.ComFrom);
        dest.writeString(this.CustomerName);
        dest.writeString(this.CustomerNo);
        dest.writeInt(this.IntentCustomerId);
        dest.writeByte(this.IsPicture ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsCanSee ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.Latitude);
        dest.writeDouble(this.Longitude);
        dest.writeInt(this.PicCount);
        dest.writeString(this.PictureSite);
        dest.writeInt(this.QualifiedFalseCount);
        dest.writeInt(this.QualifiedTrueCount);
        dest.writeInt(this.RecordMainId);
        dest.writeString(this.RecordMainName);
        dest.writeInt(this.RecordPicCount);
        dest.writeString(this.Remark);
        dest.writeString(this.Type);
        dest.writeInt(this.UploadCount);
        dest.writeInt(this.id);
        dest.writeByte(this.isSave ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSubmit ? (byte) 1 : (byte) 0);
        // The picture list goes before the questionnaire list. A null list is written as a marker
        // that createTypedArrayList turns back into null.
        dest.writeTypedList(this.patrolPictureList);
        dest.writeTypedList(this.questionnaireList);
    }

    /**
     * Zero means no file descriptors are among the parcelled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Restores every field, including id, isSave and isSubmit, so a record keeps its local key and
     * status flags after crossing a Parcel. A non-zero byte reads as true.
     */
    protected PatrolDetail(Parcel in) {
        this.CreateUser = in.readString();
        this.CreateDate = in.readString();
        this.UnRectificCount = in.readInt();
        this.ComFrom = in.readString();
        this.CustomerName = in.readString();
        this.CustomerNo = in.readString();
        this.IntentCustomerId = in.readInt();
        this.IsPicture = in.readByte() != 0;
        this.IsCanSee = in.readByte() != 0;
        this.Latitude = in.readDouble();
        this.Longitude = in.readDouble();
        this.PicCount = in.readInt();
        this.PictureSite = in.readString();
        this.QualifiedFalseCount = in.readInt();
        this.QualifiedTrueCount = in.readInt();
        this.RecordMainId = in.readInt();
        this.RecordMainName = in.readString();
        this.RecordPicCount = in.readInt();
        this.Remark = in.readString();
        this.Type = in.readString();
        this.UploadCount = in.readInt();
        this.id = in.readInt();
        this.isSave = in.readByte() != 0;
        this.isSubmit = in.readByte() != 0;
        // Each list is rebuilt by its element class's CREATOR, so PatrolPicture and Questionnaire
        // must keep their own write and read orders in step.
        this.patrolPictureList = in.createTypedArrayList(PatrolPicture.CREATOR);
        this.questionnaireList = in.createTypedArrayList(Questionnaire.CREATOR);
    }

    /**
     * Android reads this static CREATOR when unparcelling a PatrolDetail; newArray returns an
     * array of nulls.
     */
    public static final Creator<PatrolDetail> CREATOR = new Creator<PatrolDetail>() {
        @Override
        public PatrolDetail createFromParcel(Parcel source) {
            return new PatrolDetail(source);
        }

        @Override
        public PatrolDetail[] newArray(int size) {
            return new PatrolDetail[size];
        }
    };
}
