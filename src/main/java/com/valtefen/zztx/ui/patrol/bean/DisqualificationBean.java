/*
 * Carries one failed inspection item with its responsible worker, its record, its question and
 * answer, its remark and its photos, plus a UI selection flag. Instances arrive inside the Data
 * list of JsonRootBean from the unqualified-data request in PatrolModifyListModel. They can also
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order, because the parcel holds only raw values with no
 * field names.
 */
package com.valtefen.zztx.ui.patrol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.valtefen.zztx.entity.QuestionPic;

import java.util.List;

/**
 * ZZTX
 * 不合格事项列表
 */
public class DisqualificationBean implements Parcelable {
    /**
     * The id and name of the worker responsible for correcting the item.
     */
    private int WorkerPrincipalId;
    private String WorkerPrincipal;
    /**
     * The id of the record the item belongs to, the same value sent as recordMainId when the list
     * is requested.
     */
    private int RecordMainId;
    private String RecordMainName;
    private String QuesNaireName;
    private String QuesName;
    private int QuesID;
    private String OptionsName;
    private String QuesRemark;
    /**
     * Kept as its own field rather than taken from QuestionPicList.size(), so the two can differ
     * if the source supplies different values.
     */
    private int QuestionPicCount;
    private List<QuestionPic> QuestionPicList;

    /**
     * Local selection state for list screens; it still travels through the parcel as a single
     * byte.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setRecordMainId(int RecordMainId) {
        this.RecordMainId = RecordMainId;
    }
    public int getRecordMainId() {
        return RecordMainId;
    }


    public int getWorkerPrincipalId() {
        return WorkerPrincipalId;
    }

    public void setWorkerPrincipalId(int workerPrincipalId) {
        WorkerPrincipalId = workerPrincipalId;
    }

    public String getWorkerPrincipal() {
        return WorkerPrincipal;
    }

    public void setWorkerPrincipal(String workerPrincipal) {
        WorkerPrincipal = workerPrincipal;
    }

    public void setRecordMainName(String RecordMainName) {
        this.RecordMainName = RecordMainName;
    }

    public String getRecordMainName() {
        return RecordMainName;
    }

    public void setQuesNaireName(String QuesNaireName) {
        this.QuesNaireName = QuesNaireName;
    }

    public String getQuesNaireName() {
        return QuesNaireName;
    }

    public void setQuesName(String QuesName) {
        this.QuesName = QuesName;
    }

    public String getQuesName() {
        return QuesName;
    }

    public void setQuesID(int QuesID) {
        this.QuesID = QuesID;
    }

    public int getQuesID() {
        return QuesID;
    }

    public void setOptionsName(String OptionsName) {
        this.OptionsName = OptionsName;
    }

    public String getOptionsName() {
        return OptionsName;
    }

    public void setQuesRemark(String QuesRemark) {
        this.QuesRemark = QuesRemark;
    }

    public String getQuesRemark() {
        return QuesRemark;
    }

    public void setQuestionPicCount(int QuestionPicCount) {
        this.QuestionPicCount = QuestionPicCount;
    }

    public int getQuestionPicCount() {
        return QuestionPicCount;
    }

    public void setQuestionPicList(List<QuestionPic> QuestionPicList) {
        this.QuestionPicList = QuestionPicList;
    }

    public List<QuestionPic> getQuestionPicList() {
        return QuestionPicList;
    }

    public DisqualificationBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.WorkerPrincipalId);
        dest.writeString(this.WorkerPrincipal);
        dest.writeInt(this.RecordMainId);
        dest.writeString(this.RecordMainName);
        dest.writeString(this.QuesNaireName);
        dest.writeString(this.QuesName);
        dest.writeInt(this.QuesID);
        dest.writeString(this.OptionsName);
        dest.writeString(this.QuesRemark);
        dest.writeInt(this.QuestionPicCount);
        // writeTypedList writes only each QuestionPic's own fields, so the reader must supply
        // QuestionPic.CREATOR to rebuild them.
        dest.writeTypedList(this.QuestionPicList);
        // Parcel has no boolean method used here, so true is written as byte 1 and false as byte
        // 0.
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; inserting or moving one field in
     * only one of the two methods shifts every later read.
     */
    protected DisqualificationBean(Parcel in) {
        this.WorkerPrincipalId = in.readInt();
        this.WorkerPrincipal = in.readString();
        this.RecordMainId = in.readInt();
        this.RecordMainName = in.readString();
        this.QuesNaireName = in.readString();
        this.QuesName = in.readString();
        this.QuesID = in.readInt();
        this.OptionsName = in.readString();
        this.QuesRemark = in.readString();
        this.QuestionPicCount = in.readInt();
        // Rebuilds the photos as a new ArrayList using QuestionPic.CREATOR, matching the typed
        // list written earlier.
        this.QuestionPicList = in.createTypedArrayList(QuestionPic.CREATOR);
        // Any non-zero byte reads back as true, so byte 1 restores a checked item.
        this.isCheck = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<DisqualificationBean> CREATOR = new Parcelable.Creator<DisqualificationBean>() {
        @Override
        public DisqualificationBean createFromParcel(Parcel source) {
            return new DisqualificationBean(source);
        }

        @Override
        public DisqualificationBean[] newArray(int size) {
            return new DisqualificationBean[size];
        }
    };
}
