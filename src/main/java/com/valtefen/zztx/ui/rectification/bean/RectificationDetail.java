/*
 * Carries one rectification record between screens as a Parcelable: the ids, customer and address
 * text, the inspection's creator and date, the feedback and audit entries with their file keys,
 * the status, questionnaire id, required date, overdue days, a trail list and three picture/file
 * lists. The getters and setters only read and write fields. writeToParcel and the Parcel
 * constructor are the two halves of one format. A Parcel holds no field names, so both must visit
 * the fields in the same order with the same types, and a change to one needs the same change to
 * the other. CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class RectificationDetail implements Parcelable {

    private int RectificationId;
    private int InspectionId;//日常巡检记录ID
    private String CustomerNo;//客户编号
    private String CustomerName;//业主姓名
    private String DecorationFullAddress;//房屋编号
    private String FailedContent;//问题描述
    private String HeaderName;//负责物业顾问
    private String CreateUserName;//日常巡检创建人
    /**
     * Like the other three Date fields, this crosses a Parcel as its millisecond value, with -1
     * standing for null.
     */
    private Date CreateDate;//日常巡检创建日期
    private String FeedbackContent;//反馈内容
    private Date FeedbackDate;//反馈日期
    private String FeedbackUserName;//反馈人
    private String FeedbackFileRefererId;//反馈图片梁键值

    private String AuditUserName;//审核人
    private Date AuditDate;//审核日期
    private String AuditOpinion;//审核意见
    private String AuditFileRefererId;//审核图片梁键值
    /**
     * Copied as a raw int; no value is checked or mapped anywhere in this class.
     */
    private int Status;//整改状态
    private int QuesID;//问卷ID
    private Date RequaireProcessDate;//整改日期
    private int ExpiredDay;//超期天数
    /**
     * Its accessors are getLogDROList and setLogDROList, without the _2 suffix of the field.
     */
    private List<LogDROList> LogDROList_2;//整改/反馈/审核轨迹
    /**
     * Parcelled between the trail list and the inspection pictures, so its writeInt and readInt
     * sit between two typed-list calls.
     */
    private int DailyPictureCount;//巡检照片个数
    private List<PicList> PicList_2;//巡检图片列表
    private List<PicList> FeedbackFiles;//反馈文件列表
    private List<PicList> AuditFiles;//审核文件列表


    public Date getRequaireProcessDate() {
        return RequaireProcessDate;
    }

    public void setRequaireProcessDate(Date requaireProcessDate) {
        RequaireProcessDate = requaireProcessDate;
    }

    public int getExpiredDay() {
        return ExpiredDay;
    }

    public void setExpiredDay(int expiredDay) {
        ExpiredDay = expiredDay;
    }

    public void setRectificationId(int RectificationId) {
        this.RectificationId = RectificationId;
    }

    public int getRectificationId() {
        return RectificationId;
    }

    public void setInspectionId(int InspectionId) {
        this.InspectionId = InspectionId;
    }

    public int getInspectionId() {
        return InspectionId;
    }

    public void setCustomerNo(String CustomerNo) {
        this.CustomerNo = CustomerNo;
    }

    public String getCustomerNo() {
        return CustomerNo;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setDecorationFullAddress(String DecorationFullAddress) {
        this.DecorationFullAddress = DecorationFullAddress;
    }

    public String getDecorationFullAddress() {
        return DecorationFullAddress;
    }

    public void setFailedContent(String FailedContent) {
        this.FailedContent = FailedContent;
    }

    public String getFailedContent() {
        return FailedContent;
    }

    public void setHeaderName(String HeaderName) {
        this.HeaderName = HeaderName;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateDate(Date CreateDate) {
        this.CreateDate = CreateDate;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setFeedbackContent(String FeedbackContent) {
        this.FeedbackContent = FeedbackContent;
    }

    public String getFeedbackContent() {
        return FeedbackContent;
    }

    public void setFeedbackUserName(String FeedbackUserName) {
        this.FeedbackUserName = FeedbackUserName;
    }

    public String getFeedbackUserName() {
        return FeedbackUserName;
    }

    public void setFeedbackFileRefererId(String FeedbackFileRefererId) {
        this.FeedbackFileRefererId = FeedbackFileRefererId;
    }

    public String getFeedbackFileRefererId() {
        return FeedbackFileRefererId;
    }

    public void setAuditUserName(String AuditUserName) {
        this.AuditUserName = AuditUserName;
    }

    public String getAuditUserName() {
        return AuditUserName;
    }

    public Date getFeedbackDate() {
        return FeedbackDate;
    }

    public void setFeedbackDate(Date feedbackDate) {
        FeedbackDate = feedbackDate;
    }

    public Date getAuditDate() {
        return AuditDate;
    }

    public void setAuditDate(Date auditDate) {
        AuditDate = auditDate;
    }

    public void setAuditOpinion(String AuditOpinion) {
        this.AuditOpinion = AuditOpinion;
    }

    public String getAuditOpinion() {
        return AuditOpinion;
    }

    public void setAuditFileRefererId(String AuditFileRefererId) {
        this.AuditFileRefererId = AuditFileRefererId;
    }

    public String getAuditFileRefererId() {
        return AuditFileRefererId;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setQuesID(int QuesID) {
        this.QuesID = QuesID;
    }

    public int getQuesID() {
        return QuesID;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through this object; the other list setters work the same way.
     */
    public void setLogDROList(List<LogDROList> LogDROList_2) {
        this.LogDROList_2 = LogDROList_2;
    }

    public List<LogDROList> getLogDROList() {
        return LogDROList_2;
    }

    public void setDailyPictureCount(int DailyPictureCount) {
        this.DailyPictureCount = DailyPictureCount;
    }

    public int getDailyPictureCount() {
        return DailyPictureCount;
    }

    public void setPicList(List<PicList> PicList_2) {
        this.PicList_2 = PicList_2;
    }

    public List<PicList> getPicList() {
        return PicList_2;
    }

    public void setFeedbackFiles(List<PicList> FeedbackFiles) {
        this.FeedbackFiles = FeedbackFiles;
    }

    public List<PicList> getFeedbackFiles() {
        return FeedbackFiles;
    }

    public void setAuditFiles(List<PicList> AuditFiles) {
        this.AuditFiles = AuditFiles;
    }

    public List<PicList> getAuditFiles() {
        return AuditFiles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.RectificationId);
        dest.writeInt(this.InspectionId);
        dest.writeString(this.CustomerNo);
        dest.writeString(this.CustomerName);
        dest.writeString(this.DecorationFullAddress);
        dest.writeString(this.FailedContent);
        dest.writeString(this.HeaderName);
        dest.writeString(this.CreateUserName);
        // A null date is written as -1 and any other date as Date.getTime(). For example, a null
        // CreateDate becomes -1, which the Parcel constructor turns back into null. A date whose
        // millisecond value is exactly -1 therefore also comes back as null.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeString(this.FeedbackContent);
        dest.writeLong(this.FeedbackDate != null ? this.FeedbackDate.getTime() : -1);
        dest.writeString(this.FeedbackUserName);
        dest.writeString(this.FeedbackFileRefererId);
        dest.writeString(this.AuditUserName);
        dest.writeLong(this.AuditDate != null ? this.AuditDate.getTime() : -1);
        dest.writeString(this.AuditOpinion);
        dest.writeString(this.AuditFileRefererId);
        dest.writeInt(this.Status);
        dest.writeInt(this.QuesID);
        dest.writeLong(this.RequaireProcessDate != null ? this.RequaireProcessDate.getTime() : -1);
        dest.writeInt(this.ExpiredDay);
        // writeTypedList writes the list length and then each LogDROList through its own
        // writeToParcel; a null list is written as a -1 length, which createTypedArrayList turns
        // back into null.
        dest.writeTypedList(this.LogDROList_2);
        dest.writeInt(this.DailyPictureCount);
        dest.writeTypedList(this.PicList_2);
        dest.writeTypedList(this.FeedbackFiles);
        dest.writeTypedList(this.AuditFiles);
    }

    /**
     * Leaves the ints at 0 and every reference null until setters fill them; the Parcel path uses
     * the protected constructor instead.
     */
    public RectificationDetail() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, in the same order. A single read out of step
     * shifts every later field, since a Parcel only hands out values in sequence.
     */
    protected RectificationDetail(Parcel in) {
        this.RectificationId = in.readInt();
        this.InspectionId = in.readInt();
        this.CustomerNo = in.readString();
        this.CustomerName = in.readString();
        this.DecorationFullAddress = in.readString();
        this.FailedContent = in.readString();
        this.HeaderName = in.readString();
        this.CreateUserName = in.readString();
        long tmpCreateDate = in.readLong();
        // Reverses the -1 marker: -1 gives null, and any other value gives a new Date with that
        // millisecond value.
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.FeedbackContent = in.readString();
        long tmpFeedbackDate = in.readLong();
        this.FeedbackDate = tmpFeedbackDate == -1 ? null : new Date(tmpFeedbackDate);
        this.FeedbackUserName = in.readString();
        this.FeedbackFileRefererId = in.readString();
        this.AuditUserName = in.readString();
        long tmpAuditDate = in.readLong();
        this.AuditDate = tmpAuditDate == -1 ? null : new Date(tmpAuditDate);
        this.AuditOpinion = in.readString();
        this.AuditFileRefererId = in.readString();
        this.Status = in.readInt();
        this.QuesID = in.readInt();
        long tmpRequaireProcessDate = in.readLong();
        this.RequaireProcessDate = tmpRequaireProcessDate == -1 ? null : new Date(tmpRequaireProcessDate);
        this.ExpiredDay = in.readInt();
        // Rebuilds the trail as an ArrayList, with each entry made by LogDROList.CREATOR from the
        // current Parcel position.
        this.LogDROList_2 = in.createTypedArrayList(LogDROList.CREATOR);
        this.DailyPictureCount = in.readInt();
        // These three lists share the PicList type, so swapping their order here or in
        // writeToParcel would still compile but would put, for example, feedback files into the
        // inspection pictures.
        this.PicList_2 = in.createTypedArrayList(PicList.CREATOR);
        this.FeedbackFiles = in.createTypedArrayList(PicList.CREATOR);
        this.AuditFiles = in.createTypedArrayList(PicList.CREATOR);
    }

    /**
     * Android finds this static field by its name CREATOR when unparcelling, so it must stay
     * public, static and named as is; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<RectificationDetail> CREATOR = new Creator<RectificationDetail>() {
        @Override
        public RectificationDetail createFromParcel(Parcel source) {
            return new RectificationDetail(source);
        }

        @Override
        public RectificationDetail[] newArray(int size) {
            // Used by Parcel when it needs a typed array of this class; the entries start null.
            return new RectificationDetail[size];
        }
    };
}
