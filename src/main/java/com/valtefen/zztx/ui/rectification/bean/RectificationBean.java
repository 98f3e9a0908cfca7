/*
 * Models one rectification record and carries it between Android components as a Parcelable. The
 * record holds ids and integer state values, names and text for the failure, feedback and audit,
 * and three timestamps. writeToParcel flattens all seventeen fields into ints, strings and longs.
 * The protected constructor reads them back in the identical order, and CREATOR exposes that
 * constructor. Each Date becomes its millisecond time, with -1 standing for null, and is turned
 * back the same way on read. Getters and setters do no checks, so any value, including null dates,
 * is accepted.
 */
package com.valtefen.zztx.ui.rectification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class RectificationBean implements Parcelable {

    private int RectificationId;
    private int IntentCustomerId;
    private String CustomerName;
    private String DecorationFullAddress;
    private String FailedContent;
    private String HeaderName;
    private String CreateUserName;
    private Date CreateDate;
    private String FeedbackContent;
    private Date FeedbackDate;
    private String AuditOpinion;
    private int Status;
    private String FeedbackUserName;
    private String AuditUserName;
    private int ExpiredDay;
    private Date RequaireProcessDate;
    private int IntentCustomerState;

    public String getCreateUserName() {
        return CreateUserName;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public Date getFeedbackDate() {
        return FeedbackDate;
    }

    public void setFeedbackDate(Date feedbackDate) {
        FeedbackDate = feedbackDate;
    }

    public int getIntentCustomerState() {
        return IntentCustomerState;
    }

    public void setIntentCustomerState(int intentCustomerState) {
        IntentCustomerState = intentCustomerState;
    }

    public int getIntentCustomerId() {
        return IntentCustomerId;
    }

    public void setIntentCustomerId(int intentCustomerId) {
        IntentCustomerId = intentCustomerId;
    }

    /**
     * ExpiredDay is an int with no bounds check; zero or negative values pass through the parcel
     * unchanged.
     */
    public int getExpiredDay() {
        return ExpiredDay;
    }

    public void setExpiredDay(int expiredDay) {
        ExpiredDay = expiredDay;
    }

    public Date getRequaireProcessDate() {
        return RequaireProcessDate;
    }

    public void setRequaireProcessDate(Date requaireProcessDate) {
        RequaireProcessDate = requaireProcessDate;
    }

    public void setRectificationId(int RectificationId) {
        this.RectificationId = RectificationId;
    }

    public int getRectificationId() {
        return RectificationId;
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


    public void setAuditOpinion(String AuditOpinion) {
        this.AuditOpinion = AuditOpinion;
    }

    public String getAuditOpinion() {
        return AuditOpinion;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getStatus() {
        return Status;
    }

    public void setFeedbackUserName(String FeedbackUserName) {
        this.FeedbackUserName = FeedbackUserName;
    }

    public String getFeedbackUserName() {
        return FeedbackUserName;
    }

    public void setAuditUserName(String AuditUserName) {
        this.AuditUserName = AuditUserName;
    }

    public String getAuditUserName() {
        return AuditUserName;
    }


    /**
     * Leaves every int at 0 and every String and Date null. Parcelling such an instance writes
     * zeros, null string markers and three -1 longs.
     */
    public RectificationBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the parcel format: int, int, five strings, long, string, long,
        // string, int, two strings, int, long, int. Reordering any line here without the same
        // change in the constructor shifts every later read into the wrong field or type.
        dest.writeInt(this.RectificationId);
        dest.writeInt(this.IntentCustomerId);
        dest.writeString(this.CustomerName);
        dest.writeString(this.DecorationFullAddress);
        dest.writeString(this.FailedContent);
        dest.writeString(this.HeaderName);
        dest.writeString(this.CreateUserName);
        // Example: a CreateDate with getTime() 86400000 writes 86400000; a null CreateDate writes
        // -1.
        dest.writeLong(this.CreateDate != null ? this.CreateDate.getTime() : -1);
        dest.writeString(this.FeedbackContent);
        // FeedbackDate uses the same -1 sentinel, so an unset feedback time stays null after the
        // round trip.
        dest.writeLong(this.FeedbackDate != null ? this.FeedbackDate.getTime() : -1);
        dest.writeString(this.AuditOpinion);
        dest.writeInt(this.Status);
        dest.writeString(this.FeedbackUserName);
        dest.writeString(this.AuditUserName);
        dest.writeInt(this.ExpiredDay);
        // Written between ExpiredDay and IntentCustomerState; the constructor reads the same slots
        // in that order.
        dest.writeLong(this.RequaireProcessDate != null ? this.RequaireProcessDate.getTime() : -1);
        dest.writeInt(this.IntentCustomerState);
    }

    /**
     * Mirrors writeToParcel line for line; each temporary long is checked against -1 before a Date
     * is built.
     */
    protected RectificationBean(Parcel in) {
        this.RectificationId = in.readInt();
        this.IntentCustomerId = in.readInt();
        this.CustomerName = in.readString();
        this.DecorationFullAddress = in.readString();
        this.FailedContent = in.readString();
        this.HeaderName = in.readString();
        this.CreateUserName = in.readString();
        long tmpCreateDate = in.readLong();
        // A stored -1 gives null; any other value, for example 86400000, gives new Date(86400000).
        this.CreateDate = tmpCreateDate == -1 ? null : new Date(tmpCreateDate);
        this.FeedbackContent = in.readString();
        long tmpFeedbackDate = in.readLong();
        this.FeedbackDate = tmpFeedbackDate == -1 ? null : new Date(tmpFeedbackDate);
        this.AuditOpinion = in.readString();
        this.Status = in.readInt();
        this.FeedbackUserName = in.readString();
        this.AuditUserName = in.readString();
        this.ExpiredDay = in.readInt();
        long tmpRequaireProcessDate = in.readLong();
        this.RequaireProcessDate = tmpRequaireProcessDate == -1 ? null : new Date(tmpRequaireProcessDate);
        // Last read, matching the last write. If this object is nested in a larger parcel,
        // stopping early here would leave the outer reader misaligned.
        this.IntentCustomerState = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0, since none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<RectificationBean> CREATOR = new Creator<RectificationBean>() {
        @Override
        public RectificationBean createFromParcel(Parcel source) {
            return new RectificationBean(source);
        }

        @Override
        public RectificationBean[] newArray(int size) {
            return new RectificationBean[size];
        }
    };
}
