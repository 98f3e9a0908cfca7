/*
 * Holds one visit questionnaire record that is stored in a local table through ORMLite, mapped to
 * and from JSON by Gson, and passed between Android components as a Parcelable. Scalar fields
 * carry both @Expose and @DatabaseField, so they live in the table and in JSON. The two nested
 * lists and PictureSite carry only Gson annotations, so they travel in JSON and parcels but are
 * not columns. writeToParcel and the Parcel constructor must keep one shared field order, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.List;

/**
 * 回访问卷
 */
public class CheckQuestion implements Parcelable {

    public static final String COLUMN_PATROL_TYPE_NAME = "Type";//巡查的类型
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CUSTOMER_ID = "customer_id";//执行客户Id
    public static final String COLUMN_RECORD_MAIN_ID = "RecordMainId";


    /**
     * ORMLite builds objects from rows through a no-argument constructor, so this one must stay
     * even though it does nothing.
     */
    public CheckQuestion() {
    }

    //Id
    @Expose
    @DatabaseField(columnName = COLUMN_RECORD_MAIN_ID)
    private long RecordMainId;

    //执行客户Id
    @Expose
    @DatabaseField(columnName = COLUMN_CUSTOMER_ID)
    private long IntentCustomerId;

    public long getRecordMainId() {
        return RecordMainId;
    }

    public void setRecordMainId(long recordMainId) {
        RecordMainId = recordMainId;
    }

    public long getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(long intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    //表id,会自动生成
    @Expose(deserialize = true, serialize = false)
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    private int id;

    /**
     * id is read from JSON but never written to it (serialize = false), and with generatedId =
     * true ORMLite produces the key itself when the row is inserted.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    //回访主题名字
    @Expose
    @DatabaseField
    private String RecordMainName;

    public String getRecordMainName() {
        return RecordMainName;
    }

    public void setRecordMainName(String recordMainName) {
        RecordMainName = recordMainName;
    }

    //问卷类型
    @Expose
    @DatabaseField(columnName = COLUMN_PATROL_TYPE_NAME)
    private String Type;

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    //执行状态
    @Expose
    @DatabaseField
    private int State;

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    //执行客户编号
    @Expose
    @DatabaseField
    private String CustomerNo;

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerNo(String customerNo) {
        CustomerNo = customerNo;
    }

    //执行客户名称
    @Expose
    @DatabaseField
    private String CustomerName;

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    //经度
    @Expose
    @DatabaseField
    private double Longitude;

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    //     纬度
    @Expose
    @DatabaseField
    private double Latitude;

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    //下次拜访时间
    @Expose
    @DatabaseField
    private String NextAcceptDate;

    public String getNextAcceptDate() {
        return NextAcceptDate;
    }

    public void setNextAcceptDate(String nextAcceptDate) {
        NextAcceptDate = nextAcceptDate;
    }

    //图片数量
    @Expose
    @DatabaseField
    private int RecordPicCount;

    public int getRecordPicCount() {
        return RecordPicCount;
    }

    public void setRecordPicCount(int recordPicCount) {
        RecordPicCount = recordPicCount;
    }

    //问卷信息
    @Expose
    @SerializedName("QuesNaireList")
    private List<Questionnaire> QuesNaireList;

    public List<Questionnaire> getQuesNaireList() {
        return QuesNaireList;
    }

    public void setQuesNaireList(List<Questionnaire> quesNaireList) {
        QuesNaireList = quesNaireList;
    }

    //圖片信息
    @Expose
    @SerializedName("QuestionPicList")
    private List<CheckQuestionPic> QuestionPicList;

    public List<CheckQuestionPic> getQuestionPicList() {
        return QuestionPicList;
    }

    public void setQuestionPicList(List<CheckQuestionPic> questionPicList) {
        QuestionPicList = questionPicList;
    }

    //详细地址
    @Expose
    @SerializedName("PictureSite")
    private String PictureSite;

    public String getAddress() {
        return PictureSite;
    }

    public void setAddress(String address) {
        PictureSite = address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the parcel format: the constructor below reads the same fields in
        // exactly this order, including Longitude, then NextAcceptDate, then Latitude, so adding
        // or moving a field means changing both methods together.
        dest.writeLong(this.RecordMainId);
        dest.writeLong(this.IntentCustomerId);
        dest.writeInt(this.id);
        dest.writeString(this.RecordMainName);
        dest.writeString(this.Type);
        dest.writeInt(this.State);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.CustomerName);
        dest.writeDouble(this.Longitude);
        dest.writeString(this.NextAcceptDate);
        dest.writeDouble(this.Latitude);
        dest.writeInt(this.RecordPicCount);
        // writeTypedList records a null list as -1 and otherwise writes each element through its
        // own writeToParcel; createTypedArrayList with the matching CREATOR turns -1 back into
        // null and a zero-length list into an empty ArrayList.
        dest.writeTypedList(this.QuesNaireList);
        dest.writeTypedList(this.QuestionPicList);
        dest.writeString(this.PictureSite);
    }

    /**
     * Any mismatch with the write order shifts every later read onto the wrong bytes.
     */
    protected CheckQuestion(Parcel in) {
        this.RecordMainId = in.readLong();
        this.IntentCustomerId = in.readLong();
        this.id = in.readInt();
        this.RecordMainName = in.readString();
        this.Type = in.readString();
        this.State = in.readInt();
        this.CustomerNo = in.readString();
        this.CustomerName = in.readString();
        this.Longitude = in.readDouble();
        this.NextAcceptDate = in.readString();
        this.Latitude = in.readDouble();
        this.RecordPicCount = in.readInt();
        this.QuesNaireList = in.createTypedArrayList(Questionnaire.CREATOR);
        this.QuestionPicList = in.createTypedArrayList(CheckQuestionPic.CREATOR);
        this.PictureSite = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparcelling; newArray only allocates an
     * array of the requested size filled with nulls.
     */
    public static final Creator<CheckQuestion> CREATOR = new Creator<CheckQuestion>() {
        @Override
        public CheckQuestion createFromParcel(Parcel source) {
            return new CheckQuestion(source);
        }

        @Override
        public CheckQuestion[] newArray(int size) {
            return new CheckQuestion[size];
        }
    };
}
