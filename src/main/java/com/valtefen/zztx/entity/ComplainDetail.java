/*
 * Holds one complaint record with its handling result, its follow-up visit, two picture lists and
 * a chat list, and passes it between Android components through a Parcel. writeToParcel flattens
 * every field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. The nested lists are written by ComplainPicture's and ComPlainChatlogs'
 * own Parcelable code, so their write and read orders must stay matched too. Dates that may be
 * null travel as epoch milliseconds, with -1 standing for null.
 */
package com.valtefen.zztx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * Apart from plain get/set pairs, the only logic is in the parcel methods, and both must be edited
 * together whenever a field is added, removed or reordered.
 */
public class ComplainDetail implements Parcelable {

    /**
     * 投诉id
     **/
    private long Id;
    /**
     * 业主名称
     **/
    private String CustomerName;
    /**
     * 业主手机
     **/
    private String MobileTelephone;
    /**
     * 房间地址
     **/
    private String DecorationFullAddress;
    /**
     * 投诉类型
     **/
    private String ComplainType;
    /**
     * 投诉问题
     **/
    private String Problem;
    /**
     * 投诉图片（复数List）
     **/
    private ArrayList<ComplainPicture> PlainPictures;
    /**
     * 解决期限
     **/
    private String FinishTime;
    /**
     * 投诉时间
     **/
    private String CreateTime;

    //以下为已处理的信息

    /**
     * 处理情况描述
     **/
    private String DealSituation;
    /**
     * 处理情况图片（复数）
     **/
    private ArrayList<ComplainPicture> DealPictures;
    /**
     * 经办人
     **/
    private String ResponsibleUser;
    /**
     * 项目经理处理意见
     **/
    private String AcceptOpinion;
    /**
     * 处理时间
     **/
    private Date AcceptTime;

    /** 回访记录 **/
    /**
     * 用户满意度
     **/
    private String SatisfyDegree;
    /**
     * 回访意见描述
     **/
    private String VisitorOpion;
    /**
     * 回访人员
     **/
    private String VisitorName;
    /**
     * 回访时间
     **/
    private Date VisitorTime;

    /**
     * 聊天列表
     */
    private ArrayList<ComPlainChatlogs> ComPlainChatlogs;

    /**
     * Leaves Id at 0 and every reference field null until the setters fill them.
     */
    public ComplainDetail() {
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object and
     * in any later parcel write.
     */
    public ArrayList<com.valtefen.zztx.entity.ComPlainChatlogs> getComPlainChatlogs() {
        return ComPlainChatlogs;
    }

    public void setComPlainChatlogs(ArrayList<com.valtefen.zztx.entity.ComPlainChatlogs> comPlainChatlogs) {
        ComPlainChatlogs = comPlainChatlogs;
    }

    public String getSatisfyDegree() {
        return SatisfyDegree;
    }

    public void setSatisfyDegree(String satisfyDegree) {
        SatisfyDegree = satisfyDegree;
    }

    public String getVisitorOpion() {
        return VisitorOpion;
    }

    public void setVisitorOpion(String visitorOpion) {
        VisitorOpion = visitorOpion;
    }

    public String getVisitorName() {
        return VisitorName;
    }

    public void setVisitorName(String visitorName) {
        VisitorName = visitorName;
    }

    public Date getVisitorTime() {
        return VisitorTime;
    }

    public void setVisitorTime(Date visitorTime) {
        VisitorTime = visitorTime;
    }

    public String getResponsibleUser() {
        return ResponsibleUser;
    }

    public void setResponsibleUser(String responsibleUser) {
        ResponsibleUser = responsibleUser;
    }

    public String getAcceptOpinion() {
        return AcceptOpinion;
    }

    public void setAcceptOpinion(String acceptOpinion) {
        AcceptOpinion = acceptOpinion;
    }

    public Date getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(Date acceptTime) {
        AcceptTime = acceptTime;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getMobileTelephone() {
        return MobileTelephone;
    }

    public void setMobileTelephone(String mobileTelephone) {
        MobileTelephone = mobileTelephone;
    }

    public String getDecorationFullAddress() {
        return DecorationFullAddress;
    }

    public void setDecorationFullAddress(String decorationFullAddress) {
        DecorationFullAddress = decorationFullAddress;
    }

    public String getComplainType() {
        return ComplainType;
    }

    public void setComplainType(String complainType) {
        ComplainType = complainType;
    }

    public String getProblem() {
        return Problem;
    }

    public void setProblem(String problem) {
        Problem = problem;
    }

    public ArrayList<ComplainPicture> getPlainPictures() {
        return PlainPictures;
    }

    public void setPlainPictures(ArrayList<ComplainPicture> plainPictures) {
        PlainPictures = plainPictures;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getDealSituation() {
        return DealSituation;
    }

    public void setDealSituation(String dealSituation) {
        DealSituation = dealSituation;
    }

    public ArrayList<ComplainPicture> getDealPictures() {
        return DealPictures;
    }

    public void setDealPictures(ArrayList<ComplainPicture> dealPictures) {
        DealPictures = dealPictures;
    }

    /**
     * Returning 0 means the flattened data holds no file descriptors; only longs, strings and
     * typed lists are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel carries no field names, so each value is found only by its position; a write added
     * here without the matching read at the same place in the constructor shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.Id);
        dest.writeString(this.CustomerName);
        dest.writeString(this.MobileTelephone);
        dest.writeString(this.DecorationFullAddress);
        dest.writeString(this.ComplainType);
        dest.writeString(this.Problem);
        // Each entry is written by ComplainPicture's own writeToParcel and later rebuilt by its
        // CREATOR.
        dest.writeTypedList(this.PlainPictures);
        dest.writeString(this.FinishTime);
        dest.writeString(this.CreateTime);
        dest.writeString(this.DealSituation);
        dest.writeTypedList(this.DealPictures);
        dest.writeString(this.ResponsibleUser);
        dest.writeString(this.AcceptOpinion);
        // For example, a time of new Date(86400000) is written as 86400000 and read back as new
        // Date(86400000), while a null date is written as -1 and read back as null.
        dest.writeLong(this.AcceptTime != null ? this.AcceptTime.getTime() : -1);
        dest.writeString(this.SatisfyDegree);
        dest.writeString(this.VisitorOpion);
        dest.writeString(this.VisitorName);
        dest.writeLong(this.VisitorTime != null ? this.VisitorTime.getTime() : -1);
        dest.writeTypedList(this.ComPlainChatlogs);
    }

    /**
     * Rebuilds an instance slot by slot from data produced by writeToParcel; because the
     * constructor is protected, code outside the package and subclasses reaches it through
     * CREATOR.
     */
    protected ComplainDetail(Parcel in) {
        this.Id = in.readLong();
        this.CustomerName = in.readString();
        this.MobileTelephone = in.readString();
        this.DecorationFullAddress = in.readString();
        this.ComplainType = in.readString();
        this.Problem = in.readString();
        this.PlainPictures = in.createTypedArrayList(ComplainPicture.CREATOR);
        this.FinishTime = in.readString();
        this.CreateTime = in.readString();
        this.DealSituation = in.readString();
        this.DealPictures = in.createTypedArrayList(ComplainPicture.CREATOR);
        this.ResponsibleUser = in.readString();
        this.AcceptOpinion = in.readString();
        // Reading into a temporary long first lets the -1 marker be checked before any Date is
        // built from it.
        long tmpAcceptTime = in.readLong();
        this.AcceptTime = tmpAcceptTime == -1 ? null : new Date(tmpAcceptTime);
        this.SatisfyDegree = in.readString();
        this.VisitorOpion = in.readString();
        this.VisitorName = in.readString();
        long tmpVisitorTime = in.readLong();
        this.VisitorTime = tmpVisitorTime == -1 ? null : new Date(tmpVisitorTime);
        // The field and the class share the name ComPlainChatlogs, and in an expression the simple
        // name resolves to the field, so the full package name is needed to reach the class's
        // CREATOR.
        this.ComPlainChatlogs = in.createTypedArrayList(com.valtefen.zztx.entity.ComPlainChatlogs.CREATOR);
    }

    /**
     * Parcel uses createFromParcel to rebuild one instance and newArray to allocate a typed array
     * of nulls of the requested size.
     */
    public static final Creator<ComplainDetail> CREATOR = new Creator<ComplainDetail>() {
        @Override
        public ComplainDetail createFromParcel(Parcel source) {
            return new ComplainDetail(source);
        }

        @Override
        public ComplainDetail[] newArray(int size) {
            return new ComplainDetail[size];
        }
    };
}
